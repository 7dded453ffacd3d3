/*
 * Adds nothing to the base bean, so it carries only the inherited response header.
 */
package com.pelnotro.vcars.compat.lib.security.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class SecuritySetSingleResponse extends ApiResponseBean {
}
