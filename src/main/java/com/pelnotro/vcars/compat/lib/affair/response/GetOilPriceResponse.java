/*
 * Response bean holding an int oil type code beside one OilPrice value, each with a plain getter
 * and setter.
 */
package com.pelnotro.vcars.compat.lib.affair.response;

import com.pelnotro.vcars.compat.lib.affair.entity.OilPrice;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

public class GetOilPriceResponse extends ApiResponseBean {

    /**
     * This is a primitive int, so it reads 0 when never set, not null.
     */
    public int oiltype;

    public OilPrice oilprice;

    public OilPrice getOilprice() {
        return oilprice;
    }

    public int getOiltype() {
        return oiltype;
    }

    public void setOilprice(OilPrice oilprice) {
        this.oilprice = oilprice;
    }

    public void setOiltype(int oiltype) {
        this.oiltype = oiltype;
    }
}
