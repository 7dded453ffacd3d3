/*
 * Adds an int filetype, required by the only constructor, to the inherited BaseRequestHeader
 * fields.
 */
package com.pelnotro.vcars.api.upload.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class TokenRequest extends BaseRequestHeader {

    /**
     * 文件类型
     */
    public int filetype;

    public TokenRequest(int filetype) {
        this.filetype = filetype;
    }

    public int getFiletype() {
        return filetype;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }
}
