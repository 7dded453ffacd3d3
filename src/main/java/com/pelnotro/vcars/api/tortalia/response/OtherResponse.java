/*
 * Response with one OtherView in other and an array of OtherInfo in items. OtherInfo comes from
 * the compat lib package.
 */
package com.pelnotro.vcars.api.tortalia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.api.tortalia.entity.OtherView;

public class OtherResponse extends BaseResponseHeader {

    public OtherView other;

    public OtherInfo[] items;

    /**
     * The getters return stored references unchanged.
     */
    public OtherInfo[] getItems() {
        return items;
    }

    public OtherView getOther() {
        return other;
    }

    public void setItems(OtherInfo[] items) {
        this.items = items;
    }

    public void setOther(OtherView other) {
        this.other = other;
    }
}
