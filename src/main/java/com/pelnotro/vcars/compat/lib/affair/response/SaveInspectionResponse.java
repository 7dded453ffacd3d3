/*
 * Response bean adding one public String id to ApiResponseBean.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class SaveInspectionResponse extends ApiResponseBean {

    public String id;

}
