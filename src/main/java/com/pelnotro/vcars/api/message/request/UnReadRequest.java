/*
 * Has no fields of its own, so it carries only what BaseRequestHeader holds.
 */
package com.pelnotro.vcars.api.message.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class UnReadRequest extends BaseRequestHeader {
    public UnReadRequest() {
    }
}
