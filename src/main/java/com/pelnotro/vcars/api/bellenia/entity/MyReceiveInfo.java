/*
 * Holds one application record with every field of MyApplyInfo except reason and refusereason. It
 * adds the applicant's userid, username, headphoto and departname, plus taskid, vehiclecondition,
 * ismanagerapproval, tripstartdate and tripenddate. getDestinationNtspPoiEventList turns the
 * destination JSON string into NtspPoi objects on demand, the same way MyApplyInfo does.
 */
package com.pelnotro.vcars.api.bellenia.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import java.util.List;

public class MyReceiveInfo {

    /**
     * applyid : applyid
     * vehicleid : vehicleid
     * startpos : startpos
     * startposalias : startposalias
     * startposdes : startposdes
     * startdate : 2018-01-01 10:00
     * enddate : 2018-01-01 10:00
     * endposdes : endposdes
     * status : 1
     * driver : {"userid":"userid","name":"name","headphoto":""}
     * isneeddriver : false
     * type : 1
     * dr : 1
     * applytime : 2018-01-01 10:00
     * platenumber : 粤B99999，粤B99995，粤B99993,粤B99994,粤B99999，粤B99995，粤B99993,粤B99994
     * brandname : brandname
     * seriesname : seriesname
     * model : model
     * brandid : brandid
     * viewbutton : [{"id":1,"key":"abandon","name":"拒绝"},{"id":2,"key":"agree","name":"同意"}]
     * taskid: "taskid"
     * vehiclecondition: "车况描述"
     * userid: "userid"
     * username: "userName"
     * departname: "部门名称"
     * ismanagerapproval: true
     * tripstartdate: "2018-01-01 10:00"
     * tripenddate: "2018-01-01 10:00"
     */

    public int dr;
    public String applyid;
    public String vehicleid;
    public boolean isneeddriver;
    public SimpleUserInfo driver;
    public int type;
    public int status;
    public String startposdes;
    public String destination;
    public List<NtspPoi> destinationNtspPoiEventList;
    public String brandid;
    public String brandname;
    public String enddate;
    /**
     * The sample above shows several plates in one string, separated by both full-width and ASCII
     * commas, so code that splits it has to handle both separators.
     */
    public String platenumber;
    public String taskid;
    public String vehiclecondition;
    public String userid;
    public String username;
    public String headphoto;
    public String departname;
    public boolean ismanagerapproval;
    public String tripstartdate;
    public String endposdes;
    public String tripenddate;
    /**
     * The sample shows each button as an object with id, key and name, such as id 1 with key
     * abandon.
     */
    public ButtonEntity[] viewbutton;
    public String startdate;
    public String model;
    public String seriesname;
    public String startaddress;
    public String applytime;
    public String startpos;
    public String startposalias;

    /**
     * For destination "[{\"alias\":\"A\"},{\"alias\":\"B\"}]", the first call yields two NtspPoi
     * with aliases A and B and caches them. An empty or null destination returns the field
     * unchanged, which is null unless assigned directly. On a JsonSyntaxException nothing is
     * cached, so each later call retries the parse.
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
