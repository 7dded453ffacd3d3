/*
 * Returns the id of the department that was updated.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 更新部门
 */
public class UpdateDepartResponse extends BaseResponseHeader {

    public String departid;      // 部门id

}
