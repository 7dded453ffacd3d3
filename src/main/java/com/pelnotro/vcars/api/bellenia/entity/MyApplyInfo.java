/*
 * Describes one application in a user's list: start and end places and dates, reason, status,
 * vehicle and driver details, the buttons in viewbutton, and a refusal reason. The destination
 * arrives as a JSON string, and getDestinationNtspPoiEventList turns it into NtspPoi objects on
 * first use and caches them in a public field.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import java.util.List;

/**
 * * @Description: 我的申请数据
 */

public class MyApplyInfo {
    /**
     * applyid : applyid1
     * vehicleid : vehicleid
     * startpos : startpos
     * startposalias : startposalias
     * startposdes : startposdes
     * startdate : 2018-01-01 10:00
     * enddate : 2018-01-01 10:00
     * endposdes : endposdes
     * reason : reason
     * status : 1
     * driver : {"userid":"userid","name":"name","headphoto":""}
     * platenumber : 粤B99999
     * brandid : brandid
     * brandname : brandname
     * seriesname : seriesname
     * model : model
     * isneeddriver : false
     */

    public String applyid;
    public String vehicleid;
    public String startpos;
    public String startposalias;
    public String startposdes;
    public String startdate;
    public String enddate;
    public String endposdes;
    public String reason;
    public int status;
    public SimpleUserInfo driver;
    public String platenumber;
    public String brandid;
    public String brandname;
    public String seriesname;
    public String model;
    public boolean isneeddriver;
    public String startaddress;
    //additional fields
    public int type;
    public int dr;
    public String applytime;

    /**
     * Each ButtonEntity here is used as given; nothing in this class filters or orders them.
     */
    public ButtonEntity viewbutton[];
    public String destination;

    public String refusereason;//拒绝原因

    public List<NtspPoi> destinationNtspPoiEventList;

    /**
     * Parses only when no list is cached yet and destination is non-empty. Gson fills NtspPoi by
     * field name, so "[{\"EndLat\":\"22.5\"}]" yields one NtspPoi with EndLat "22.5" and every
     * other field null. Malformed JSON is swallowed and null returned; since nothing is cached
     * then, each later call parses again. After a successful parse, later changes to destination
     * have no effect.
     */
    public List<NtspPoi> getDestinationNtspPoiEventList() {
        if (destinationNtspPoiEventList == null && !TextUtils.isEmpty(destination)) {
            try {
                destinationNtspPoiEventList = new Gson().fromJson(destination, new TypeToken<List<NtspPoi>>() {
                }.getType());
            } catch (JsonSyntaxException ignored) {
            }
        }
        return destinationNtspPoiEventList;
    }


}
