/*
 * Response holding an array of advert entries, reachable both as a public field and through its
 * getter and setter pair.
 */
package com.pelnotro.vcars.api.common.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.AdvertInfo;

public class AdPicListResponse extends BaseResponseHeader {


    /**
     * ads : []
     */
    public AdvertInfo[] ads;

    public AdvertInfo[] getAds() {
        return ads;
    }

    public void setAds(AdvertInfo[] ads) {
        this.ads = ads;
    }
}
