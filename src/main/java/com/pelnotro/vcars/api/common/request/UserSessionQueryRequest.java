package com.pelnotro.vcars.api.common.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

/**
 * 接口名称：查询个人信息<br>
 * 用户获取个人所属组织，车辆等相关信息<br>
 */
public class UserSessionQueryRequest extends BaseRequestHeader {
}
