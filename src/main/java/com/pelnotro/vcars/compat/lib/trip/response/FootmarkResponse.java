/*
 * Carries the array of footmarks returned by the API as one public field.
 */
package com.pelnotro.vcars.compat.lib.trip.response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.entity.Footmark;

public class FootmarkResponse extends ApiResponseBean {
    /**
     * 足迹
     */
    public Footmark[] footmarks;
}
