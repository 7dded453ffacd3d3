/*
 * Returns the id of the employee record that was updated.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 更新员工
 */
public class UpdatePersonResponse extends BaseResponseHeader {

    public String id;      // 员工id

}
