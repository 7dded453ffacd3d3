/*
 * Returns the logged-in enterprise's organization structure as a single OrganizationItem, together
 * with a link to the enterprise avatar.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;

/**
 * 获取当前登录的企业组织架构 (人事结构)
 */

public class GetOrganizationResponse extends BaseResponseHeader {

    public OrganizationItem organization;
    public String enterpimage;                 // 企业头像链接

}
