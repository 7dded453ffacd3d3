/*
 * Holds the full definition of one fence: its centre, edge coordinates, radius, type, name,
 * remark, status and creation time. FenceAddRequest and FenceUpdateRequest each wrap one instance,
 * so the same shape is used both to create and to change a fence. Fields are public and mirrored
 * by plain getters and setters.
 */
package com.pelnotro.vcars.api.fence.entity;

public class FenceDetailInfo {
    /*
    *   center	围栏中心坐标点
        creattime	创建时间
        fencetype	围栏类型
        geomcolinfo	围栏边点坐标
        pid	围栏id
        pname	围栏名称
        radius	圆形围栏半径
        remark	备注
        status	状态
     */
    public String center;
    public String creattime;
    public String fencetype;
    /**
     * The edge points arrive as one String; this class neither splits nor validates them.
     */
    public String geomcolinfo;
    public String pid;
    public String pname;
    /**
     * Radius is a float defaulting to 0.0f, so an unset radius cannot be told apart from an
     * explicit zero.
     */
    public float radius;
    public String remark;
    public int status;

    public String getCenter() {
        return center;
    }

    public String getCreattime() {
        return creattime;
    }

    public String getFencetype() {
        return fencetype;
    }

    public String getGeomcolinfo() {
        return geomcolinfo;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public float getRadius() {
        return radius;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public void setFencetype(String fencetype) {
        this.fencetype = fencetype;
    }

    public void setGeomcolinfo(String geomcolinfo) {
        this.geomcolinfo = geomcolinfo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
