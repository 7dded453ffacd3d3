/*
 * Describes a single alarm event: when it was raised and of what type, the department and vehicle
 * it belongs to, where the vehicle was (lat, lon and position text), and which fence triggered it.
 * The fence is carried twice, as the id in fenceid and as a nested AlarmFenceInfo in fenceinfo, so
 * a record can hold the full fence description alongside its reference. Every field is public and
 * also reached through a getter and setter that read and write it unchanged.
 */
package com.pelnotro.vcars.api.fence.entity;

public class AlarmRecord{


/*
 *alarmrecordtime	    报警时间
 *alarmrecordtype	    报警类型
 *alarmrecordtypename	报警类型名称
 *deptid	                部门ID
 *deptname	            部门名称
 *description	        描述
 *fenceid	            围栏id
 *fenceinfo	            围栏报警信息
 *id	                    ID
 *lat	                纬度
 *lon	                经度
 *platenumber	        车牌号
 *position	            位置
 *vehicleid	            车辆逻辑ID
 *versionid	            业务ID
 *versionname	        业务列名称
 */

public String alarmrecordtime;
public int alarmrecordtype;
public String alarmrecordtypename;
public String deptid;
public String deptname;
public String description;
/**
 * fencealarmtype is a separate int from alarmrecordtype and from the alarmtype inside fenceinfo;
 * nothing here keeps the three in step.
 */
public int fencealarmtype;
public String fenceid;
/**
 * The nested fence object stays null unless set, so code reading fields through fenceinfo must
 * check it for null first.
 */
public AlarmFenceInfo fenceinfo;
public String id;
/**
 * Latitude and longitude are Strings, not numbers, so any distance or map work has to parse them
 * and cope with empty or malformed text.
 */
public String lat;
public String lon;
public String platenumber;
public String position;
public String vehicleid;
/**
 * versionid and versionname pair an identifier with its name; both are plain copies with no lookup
 * between them.
 */
public String versionid;
public String versionname;

public String getAlarmrecordtime() {
return alarmrecordtime;
}

public int getAlarmrecordtype() {
return alarmrecordtype;
}

public String getAlarmrecordtypename() {
return alarmrecordtypename;
}

public String getDeptid() {
return deptid;
}

public String getDeptname() {
return deptname;
}

public String getDescription() {
return description;
}

public int getFencealarmtype() {
return fencealarmtype;
}

public String getFenceid() {
return fenceid;
}

public AlarmFenceInfo getFenceinfo() {
return fenceinfo;
}

public String getId() {
return id;
}

public String getLat() {
return lat;
}

public String getLon() {
return lon;
}

public String getPlatenumber() {
return platenumber;
}

public String getPosition() {
return position;
}

public String getVehicleid() {
return vehicleid;
}

public String getVersionid() {
return versionid;
}

public String getVersionname() {
return versionname;
}

public void setAlarmrecordtime(String alarmrecordtime) {
          this.alarmrecordtime = alarmrecordtime;
          }

public void setAlarmrecordtype(int alarmrecordtype) {
          this.alarmrecordtype = alarmrecordtype;
          }

public void setAlarmrecordtypename(String alarmrecordtypename) {
          this.alarmrecordtypename = alarmrecordtypename;
          }

public void setDeptid(String deptid) {
          this.deptid = deptid;
          }

public void setDeptname(String deptname) {
          this.deptname = deptname;
          }

public void setDescription(String description) {
          this.description = description;
          }

public void setFencealarmtype(int fencealarmtype) {
          this.fencealarmtype = fencealarmtype;
          }

public void setFenceid(String fenceid) {
          this.fenceid = fenceid;
          }

public void setFenceinfo(AlarmFenceInfo fenceinfo) {
          this.fenceinfo = fenceinfo;
          }

public void setId(String id) {
          this.id = id;
          }

public void setLat(String lat) {
          this.lat = lat;
          }

public void setLon(String lon) {
          this.lon = lon;
          }

public void setPlatenumber(String platenumber) {
          this.platenumber = platenumber;
          }

public void setPosition(String position) {
          this.position = position;
          }

public void setVehicleid(String vehicleid) {
          this.vehicleid = vehicleid;
          }

public void setVersionid(String versionid) {
          this.versionid = versionid;
          }

public void setVersionname(String versionname) {
          this.versionname = versionname;
          }
          }
