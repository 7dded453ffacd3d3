/*
 * Request adding no fields; it carries only what the inherited header holds.
 */
package com.pelnotro.vcars.api.common.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class VehicleVersionRequest extends BaseRequestHeader {
}
