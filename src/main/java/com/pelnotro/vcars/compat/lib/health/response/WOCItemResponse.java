/*
 * Its only added field is an ArrayList of WOCItem entries, which stays null until assigned because
 * no constructor sets it.
 */
package com.pelnotro.vcars.compat.lib.health.response;

import com.pelnotro.vcars.compat.lib.health.entity.WOCItem;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.ArrayList;

public class WOCItemResponse extends ApiResponseBean {
    public ArrayList<WOCItem> data;
}
