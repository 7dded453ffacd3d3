package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 企业注销
 */

public class CompanyDissolveRespone extends BaseResponseHeader {

}
