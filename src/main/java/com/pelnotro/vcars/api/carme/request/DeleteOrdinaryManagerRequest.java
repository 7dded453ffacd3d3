/*
 * Wraps one ManagerInfo for deleting an ordinary manager. The field keeps the passed object
 * itself, not a copy.
 */
package com.pelnotro.vcars.api.carme.request;

import android.support.annotation.NonNull;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 删除普通管理员请求
 *
 */
public class DeleteOrdinaryManagerRequest extends BaseRequestHeader
{
    /**
     * 权限信息
     */
    public ManagerInfo manager;

    public DeleteOrdinaryManagerRequest(@NonNull ManagerInfo manager)
    {
        super();
        this.manager = manager;
    }
}
