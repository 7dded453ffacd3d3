/*
 * Pairs one FenceVehInfo with two flags, ischeck_in and ischeck_out, that are independent and
 * false until set, so a vehicle can have both, either or neither marked.
 */
package com.pelnotro.vcars.api.fence.entity;

public class FenceSelectCarBean {

    public FenceVehInfo fenceVehInfo;
    public boolean ischeck_in;
    public boolean ischeck_out;

    public FenceVehInfo getFenceVehInfo() {
        return fenceVehInfo;
    }

    public boolean isIscheck_in() {
        return ischeck_in;
    }

    public boolean isIscheck_out() {
        return ischeck_out;
    }

    public void setFenceVehInfo(FenceVehInfo fenceVehInfo) {
        this.fenceVehInfo = fenceVehInfo;
    }

    public void setIscheck_in(boolean ischeck_in) {
        this.ischeck_in = ischeck_in;
    }

    public void setIscheck_out(boolean ischeck_out) {
        this.ischeck_out = ischeck_out;
    }
}
