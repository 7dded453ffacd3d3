/*
 * Holds a nextid string and a list of VehicleUseStatus entries as public fields with no accessors,
 * so callers read the fields directly.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.VehicleUseStatus;

import java.util.List;

public class GetUseStatusListResponse extends BaseResponseHeader {
    public String nextid;
    public List<VehicleUseStatus> statuslist;
}
