package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 删除部门
 */
public class DeleteDepartResponse extends BaseResponseHeader {

}
