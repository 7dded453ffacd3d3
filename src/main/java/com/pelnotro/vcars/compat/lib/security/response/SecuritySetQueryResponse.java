/*
 * Response bean carrying an array of SecuritySet entries alongside the inherited header; the array
 * is set through the constructor or the public field directly.
 */
package com.pelnotro.vcars.compat.lib.security.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.security.entity.SecuritySet;

public class SecuritySetQueryResponse extends ApiResponseBean {
    public SecuritySet[] settings;

    public SecuritySetQueryResponse(SecuritySet[] settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "SecuritySetQueryResponse{" +
                "settings=" + settings +
                '}';
    }

    /**
     * Leaves settings null until it is assigned through the public field.
     */
    public SecuritySetQueryResponse() {
    }
}
