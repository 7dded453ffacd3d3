/*
 * Holds a session's user data as public mutable fields with matching getters and setters, so
 * reading or writing a field directly has the same effect as using its accessor. Nothing is
 * validated, defaulted or copied: the strings and roles stay null and the ints read 0 until they
 * are assigned. Unlike the other holders here, the class does not implement Parcelable, so it
 * cannot be written into a Parcel as it is.
 */
package com.pelnotro.vcars.api.common.entity;

import java.util.List;

public class AppSession {

    public String bindphone;
    public String departmentid;
    public String email;
    public String enterpriseid;
    public String fullname;
    /**
     * Plain int with no range check; like status and version, it reads 0 until setGender or a
     * direct write assigns it.
     */
    public int gender;
    public String headphoto;
    public String nickname;
    /**
     * setRoles keeps the reference it is given and getRoles returns that same reference, so edits
     * made through either handle are visible to every holder.
     */
    public List<Integer> roles;
    public String sessionid;
    public int status;
    public String userid;
    public int version;

    public String getBindphone() {
        return bindphone;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public String getFullname() {
        return fullname;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getNickname() {
        return nickname;
    }

    public List<Integer> getRoles() {
        return roles;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public int getVersion() {
        return version;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoles(List<Integer> roles) {
        this.roles = roles;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
