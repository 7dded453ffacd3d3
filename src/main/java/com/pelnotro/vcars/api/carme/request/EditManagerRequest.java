/*
 * Wraps a ManagerInfo for editing a manager. The empty constructor leaves manager null, so the
 * field has to be assigned directly.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 编辑管理员请求
 *
 */
public class EditManagerRequest extends BaseRequestHeader
{
    /**
     * 权限信息
     */
    public ManagerInfo manager;

    public EditManagerRequest()
    {}
}
