/*
 * Response holding a deadline kept as a plain string, not parsed.
 */
package com.pelnotro.vcars.api.common.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class SendMobileCodeResponse extends BaseResponseHeader {

    public String deadline;

}
