package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 删除员工
 */
public class DeletePersonResponse extends BaseResponseHeader {

}
