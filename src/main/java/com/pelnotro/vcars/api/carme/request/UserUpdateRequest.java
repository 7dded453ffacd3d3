/*
 * Wraps a UserInfo in a request after BaseRequestHeader's constructor runs; the object is stored
 * by reference, so later changes to it show in the request.
 */
package com.pelnotro.vcars.api.carme.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.entity.UserInfo;

/**
 * 更新用户请求
 *
 */
public class UserUpdateRequest extends BaseRequestHeader
{
    /**
     * 用户信息
     */
    public UserInfo user;

    public UserUpdateRequest(UserInfo user)
    {
        super();
        this.user = user;
    }
}
