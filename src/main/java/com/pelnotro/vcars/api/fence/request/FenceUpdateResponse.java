/*
 * Response with no fields of its own; it carries only what BaseResponseHeader defines.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class FenceUpdateResponse extends BaseResponseHeader{
}
