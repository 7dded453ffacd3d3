/*
 * Pairs the inherited BaseResponseHeader fields with a list of Fenceinfo entries, readable through
 * the public field or its getter and setter.
 */
package com.pelnotro.vcars.api.fence.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.entity.Fenceinfo;

import java.util.List;

public class AllfencesResponse extends BaseResponseHeader {
    public List<Fenceinfo> allfenceinfo;

    public List<Fenceinfo> getAllfenceinfo() {
        return allfenceinfo;
    }

    public void setAllfenceinfo(List<Fenceinfo> allfenceinfo) {
        this.allfenceinfo = allfenceinfo;
    }
}
