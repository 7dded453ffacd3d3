/*
 * Request with no fields of its own; all it carries comes from BaseRequestHeader.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class AllfencesRequest extends BaseRequestHeader{
}
