/*
 * Response bean wrapping an array of OtherItem entries; the getter returns and the setter stores
 * the same array reference.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.OtherItem;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetOthersResponse extends ApiResponseBean {

    public OtherItem[] items;

    public OtherItem[] getItems() {
        return items;
    }

    public void setItems(OtherItem[] items) {
        this.items = items;
    }
}
