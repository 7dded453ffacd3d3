/*
 * Holds the full detail of one apply record: applicant, driver, vehicle, dates, positions,
 * progress lists and trip figures. Three values arrive as JSON text (destination, insidepassagers
 * and outsidepassagers) and become typed lists only on demand through their matching getters, each
 * caching its result in a public field. Those getters share one pattern: parse only when the cache
 * is null and the text is non-empty, stay null on malformed JSON, and return the cache from then
 * on. The other methods are plain accessors, and several fields, such as userinfo and
 * vehiclemanager, have no getter and are read directly.
 */
package com.pelnotro.vcars.api.bellenia.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.api.bellenia.entity.ApprovalProgress;
import com.pelnotro.vcars.api.bellenia.entity.ApproverInfo;
import com.pelnotro.vcars.api.bellenia.entity.CCProgress;
import com.pelnotro.vcars.api.bellenia.entity.DepartureVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.DispatchVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.DriverEvaluateInfo;
import com.pelnotro.vcars.api.bellenia.entity.InsidePassager;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.entity.Passenger;
import com.pelnotro.vcars.api.bellenia.entity.ReturnCheckInfo;
import com.pelnotro.vcars.api.bellenia.entity.ReturnVehicleInfo;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetAppyDetailResponse extends BaseResponseHeader {
    public int applytype;
    public String applyuserid;
    public SimpleUserInfo userinfo;
    public boolean isneeddriver;
    public SimpleUserInfo vehiclemanager;
    public SimpleUserInfo driver;
    public VehicleInfo vehicleinfo;
    public String reason;
    public List<String> reasonattachement;
    /**
     * Raw JSON text for the destination list; getDestinationNtspPoiEventList parses it into
     * destinationNtspPoiEventList the first time it is called while this text is non-empty.
     */
    public String destination;
    public String startdate;
    public String enddate;
    public String applytime;
    public String startposalias;
    public int applystatus;
    public String startpos;
    public String startposdes;
    public String startaddress;
    /**
     * JSON text for inside passengers, parsed on demand into insidePassagerEventList by
     * getInsidePassagerEventList.
     */
    public String insidepassagers;
    /**
     * JSON text for outside passengers, parsed on demand into outsidePassagerEventList by
     * getOutsidePassagerEventList.
     */
    public String outsidepassagers;
    public List<ApprovalProgress> handleprogress;
    public String tripstartdate;
    public String tripenddate;
    public List<TripSetItem> tripset;
    public ReturnCheckInfo returncheckinfo;
    public DepartureVehicleInfo departurevehicleinfo;
    public ReturnVehicleInfo returnvehicleinfo;
    public DispatchVehicleInfo dispatchvehicleinfo;
    public ApproverInfo currentapprover;
    public DriverEvaluateInfo driverevaluateInfo;
    public float distance;
    public int duration;
    public float averageoil;
    public float fuelbills;
    public List<CCProgress> ccpersons;
    public int mark;
    /**
     * Kept as an array rather than a List and has no getter, so callers read it directly and must
     * allow for null.
     */
    public ButtonEntity[] viewbutton;
    /**
     * Cache for the parsed insidepassagers text; once non-null it is returned as is, so a later
     * change to insidepassagers is not picked up unless this is reset to null.
     */
    public List<InsidePassager> insidePassagerEventList;
    public List<Passenger> outsidePassagerEventList;

    public int getApplystatus() {
        return applystatus;
    }

    public String getStartdate() {
        return startdate;
    }

    public SimpleUserInfo getDriver() {
        return driver;
    }

    public String getStartpos() {
        return startpos;
    }

    public String getStartposdes() {
        return startposdes;
    }

    public String getTripstartdate() {
        return tripstartdate;
    }

    public String getTripenddate() {
        return tripenddate;
    }

    public String getReason() {
        return reason;
    }

    public int getApplytype() {
        return applytype;
    }

    public boolean isIsneeddriver() {
        return isneeddriver;
    }

    public VehicleInfo getVehicleinfo() {
        return vehicleinfo;
    }

    public String getEnddate() {
        return enddate;
    }

    public java.util.List<TripSetItem> getTripset() {
        return tripset;
    }

    public String getApplyuserid() {
        return applyuserid;
    }

    /**
     * Lazily parses destination. For example, text holding a JSON array of two objects yields a
     * two-element NtspPoi list that is kept and returned on later calls, while null or empty text
     * returns null without any parsing.
     */
    public List<NtspPoi> getDestinationNtspPoiEventList() {
        if (destinationNtspPoiEventList == null && !TextUtils.isEmpty(destination)) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which a plain List.class would lose, so Gson builds NtspPoi objects rather than
                // generic maps.
                Type typeOfT = new TypeToken<List<NtspPoi>>() { }.getType();
                // A JsonSyntaxException thrown here skips the assignment and is caught and
                // dropped, so the cache stays null and each later call tries to parse again.
                destinationNtspPoiEventList = new Gson().fromJson(destination, typeOfT);
            } catch (JsonSyntaxException e) {
            }
        }
        return destinationNtspPoiEventList;
    }

    public List<InsidePassager> getInsidePassagerEventList() {
        if (insidePassagerEventList == null && !TextUtils.isEmpty(insidepassagers)) {
            try {
                Type typeOfT = new TypeToken<List<InsidePassager>>() {
                }.getType();
                // Same parse-and-cache step as for destination, here producing InsidePassager
                // entries; a syntax error leaves the cache null.
                insidePassagerEventList = new Gson().fromJson(insidepassagers, typeOfT);
            } catch (JsonSyntaxException e) {
            }
        }
        return insidePassagerEventList;
    }

    public List<Passenger> getOutsidePassagerEventList() {
        if (outsidePassagerEventList == null && !TextUtils.isEmpty(outsidepassagers)) {
            try {
                Type typeOfT = new TypeToken<List<Passenger>>() {
                }.getType();
                // Same parse-and-cache step, producing Passenger entries from the
                // outside-passenger text.
                outsidePassagerEventList = new Gson().fromJson(outsidepassagers, typeOfT);
            } catch (JsonSyntaxException e) {
            }
        }
        return outsidePassagerEventList;
    }

    /**
     * Public cache for the parsed destination list, declared after the getter that fills it;
     * assigning it directly makes the getter return that value and skip parsing.
     */
    public List<NtspPoi> destinationNtspPoiEventList;

    public void setApplytype(int applytype) {
        this.applytype = applytype;
    }

    public void setIsneeddriver(boolean isneeddriver) {
        this.isneeddriver = isneeddriver;
    }

    public void setDriver(SimpleUserInfo driver) {
        this.driver = driver;
    }

    public void setStartpos(String startpos) {
        this.startpos = startpos;
    }

    public List<ApprovalProgress> getHandleprogress() {
        return handleprogress;
    }

    public ApproverInfo getCurrentapprover() {
        return currentapprover;
    }

    public float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public float getAverageoil() {
        return averageoil;
    }

    public float getFuelbills() {
        return fuelbills;
    }

    public List<CCProgress> getCcpersons() {
        return ccpersons;
    }

    public int getMark() {
        return mark;
    }

}
