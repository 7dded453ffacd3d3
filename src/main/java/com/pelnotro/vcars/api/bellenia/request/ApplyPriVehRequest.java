/*
 * Holds an application for a vehicle: approvers and ccpersons, inside passengers as a list but
 * outside passengers as one string, start and end times, start place, destination, reason and
 * reason attachments. Only two fields have getters; the rest are read straight off the public
 * fields. ApplyPubVehRequest and, through it, DirectAppVehRequest extend this class, so a field
 * change here reaches both.
 */
package com.pelnotro.vcars.api.bellenia.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

import java.util.List;

public class ApplyPriVehRequest extends BaseRequestHeader {
    /**
     * Person id lists are held by reference: the setters store the caller's list without copying
     * it, so later changes to that list show up in this request.
     */
    public List<String> approvalpersons;
    public List<String> ccpersons;
    public String destination;
    public String driverid;
    /**
     * starttime and endtime are free strings; this class neither parses them nor checks that the
     * start comes first.
     */
    public String endtime;
    public List<String> insidepassagers;
    public String outsidepassagers;
    public String reason;
    public List<String> reasonattachement;
    public String startaddress;
    public String startpos;
    public String startposalias;
    public String startposdes;
    public String starttime;
    public String vehicleid;

    public List<String> getApprovalpersons() {
        return approvalpersons;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public void setApprovalpersons(List<String> approvalpersons) {
        this.approvalpersons = approvalpersons;
    }

    public void setCcpersons(List<String> ccpersons) {
        this.ccpersons = ccpersons;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setInsidepassagers(List<String> insidepassagers) {
        this.insidepassagers = insidepassagers;
    }

    public void setOutsidepassagers(String outsidepassagers) {
        this.outsidepassagers = outsidepassagers;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonattachement(List<String> reasonattachement) {
        this.reasonattachement = reasonattachement;
    }

    public void setStartaddress(String startaddress) {
        this.startaddress = startaddress;
    }

    public void setStartpos(String startpos) {
        this.startpos = startpos;
    }

    public void setStartposalias(String startposalias) {
        this.startposalias = startposalias;
    }

    public void setStartposdes(String startposdes) {
        this.startposdes = startposdes;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }


}
