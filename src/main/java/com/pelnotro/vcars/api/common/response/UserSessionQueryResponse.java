/*
 * Response holding one public app session field, the same shape as the login response.
 */
package com.pelnotro.vcars.api.common.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.AppSession;

public class UserSessionQueryResponse extends BaseResponseHeader {
    /**
     * appsession
     */
    public AppSession session;
}
