/*
 * Carries one WOCIndexLatest plus a suggestion text, a URL, and a recommendation switch flag with
 * its display name. It has only public fields and the implicit constructor.
 */
package com.pelnotro.vcars.compat.lib.health.response;

import com.pelnotro.vcars.compat.lib.health.entity.WOCIndexLatest;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class IndexLatestResponse extends ApiResponseBean {
    public WOCIndexLatest data;
    public String suggestion;
    public String url;
    public boolean recmdswitch; //推荐开关
    public String switchname; //开关展示名

}
