/*
 * Exposes one boolean flag; with no setter, it is filled by direct field writes and reads false by
 * default.
 */
package com.pelnotro.vcars.api.message.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class UnReadResponse extends BaseResponseHeader {
    public boolean existunread;

    public UnReadResponse() {
    }

    public boolean isExistunread() {
        return this.existunread;
    }
}
