/*
 * Carries one row of an alarm list for a vehicle: department, plate number, time of the latest
 * alarm, alarm source type, total and unread counts, and business identifiers. Getters and setters
 * read and write the public fields unchanged, so no count is checked or derived here, and nothing
 * keeps unreadcount at or below totalcount.
 */
package com.pelnotro.vcars.api.fence.entity;

public class AlarmListItem {
/*
 * depatname	        部门名称
 * havedevice	        是否有设备
 * lasttime	            最后一条报警时间
 * platenumber	        车牌号
 * sourcetype	        报警类型
 * totalcount	        报警总数
 * unreadcount	        未读数量
 * versionname	        业务列名称
 * vheicleid 			唯一标识
 */
public String depatname;
/**
 * The getter is named isHavedevice rather than getHavedevice, following the bean convention for
 * boolean properties.
 */
public boolean havedevice;
public String lasttime;
public String platenumber;
public int sourcetype;
/**
 * The counts are plain ints that default to 0, so an item built without them reports zero alarms
 * rather than an unknown number.
 */
public int totalcount;
public int unreadcount;
public String versionid;
public String versionname;
public String vheicleid;

public String getDepatname() {
	return depatname;
}


public String getLasttime() {
	return lasttime;
}


public String getPlatenumber() {
	return platenumber;
}


public int getSourcetype() {
	return sourcetype;
}


public int getTotalcount() {
	return totalcount;
}


public int getUnreadcount() {
	return unreadcount;
}


public String getVersionid() {
	return versionid;
}


public String getVersionname() {
	return versionname;
}


public String getVheicleid() {
	return vheicleid;
}

public boolean isHavedevice() {
	return havedevice;
}
public void setDepatname(String depatname) {
	this.depatname = depatname;
}
public void setHavedevice(boolean havedevice) {
	this.havedevice = havedevice;
}
public void setLasttime(String lasttime) {
	this.lasttime = lasttime;
}
public void setPlatenumber(String platenumber) {
	this.platenumber = platenumber;
}
public void setSourcetype(int sourcetype) {
	this.sourcetype = sourcetype;
}
public void setTotalcount(int totalcount) {
	this.totalcount = totalcount;
}
public void setUnreadcount(int unreadcount) {
	this.unreadcount = unreadcount;
}
public void setVersionid(String versionid) {
	this.versionid = versionid;
}
public void setVersionname(String versionname) {
	this.versionname = versionname;
}
public void setVheicleid(String vheicleid) {
	this.vheicleid = vheicleid;
}
}
