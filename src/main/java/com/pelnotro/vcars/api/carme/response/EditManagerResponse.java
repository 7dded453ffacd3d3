package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 编辑管理员
 */
public class EditManagerResponse extends BaseResponseHeader {

}
