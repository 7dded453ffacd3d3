/*
 * Response bean carrying an array of OtherOption entries in a public field, with no accessors.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.OtherOption;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class OtherOptResponse extends ApiResponseBean {

    public OtherOption[] options;

}
