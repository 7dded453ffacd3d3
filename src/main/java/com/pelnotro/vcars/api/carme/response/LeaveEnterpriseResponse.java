package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 员工离开企业
 */
public class LeaveEnterpriseResponse extends BaseResponseHeader {

}
