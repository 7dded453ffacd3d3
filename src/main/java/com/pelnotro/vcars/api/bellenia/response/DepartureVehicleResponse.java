/*
 * Carries nothing besides the members inherited from BaseResponseHeader.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class DepartureVehicleResponse extends BaseResponseHeader {

}
