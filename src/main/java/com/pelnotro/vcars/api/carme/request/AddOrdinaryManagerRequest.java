/*
 * Wraps one ManagerInfo for adding an ordinary manager. The field keeps the passed object itself,
 * so later changes to it show in the request.
 */
package com.pelnotro.vcars.api.carme.request;

import android.support.annotation.NonNull;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;

/**
 * 添加普通管理员请求
 *
 */
public class AddOrdinaryManagerRequest extends BaseRequestHeader
{
    /**
     * 权限信息
     */
    public ManagerInfo manager;

    public AddOrdinaryManagerRequest(@NonNull ManagerInfo manager)
    {
        super();
        this.manager = manager;
    }
}
