/*
 * Response bean adding a public String id; both driver responses extend it.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class ApplyResponse extends ApiResponseBean {

    public String id;
}
