/*
 * Carries a single approver as a UserInfo, exposed through a getter but with no setter, so it is
 * filled by direct field assignment.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.entity.UserInfo;

public class GetApproverResponse extends BaseResponseHeader {

    public UserInfo approver;

    public UserInfo getApprover() {
        return approver;
    }
}
