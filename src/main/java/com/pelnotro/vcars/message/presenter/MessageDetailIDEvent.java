/*
 * Plain data holder for a detail click event: public mutable fields carry the IDs, coordinates and
 * plate number for the kind of detail chosen by type. toString prints every field for logging.
 */
package com.pelnotro.vcars.message.presenter;

public class MessageDetailIDEvent {
    public int type;//针对详情类型，做对应点击事件的ID传递
    public String vehicleid;//0：车辆详情（传递vehicleid，若确定不为0，则不需要传递vehicleid，具体再定）
    public String lat; //维度
    public String lon; // 经度
    public String rtripid; // 自由行id
    public String tourid; // 行程id
    public String eventid; // 行程事件id
    public String blogid; //微博数据id
    public int blogtype;//微博数据类型
    public String zjid;// 轨迹标识
    public String applyid; // 申请id
    public String platenumber; // 车牌号

    /**
     * Output is labelled "DetailIDEvent", not the class name, and string fields are single-quoted,
     * so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "DetailIDEvent{" +
                "type=" + type +
                ", vehicleid='" + vehicleid + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", rtripid='" + rtripid + '\'' +
                ", tourid='" + tourid + '\'' +
                ", eventid='" + eventid + '\'' +
                ", blogid='" + blogid + '\'' +
                ", blogtype=" + blogtype +
                ", zjid='" + zjid + '\'' +
                ", applyid='" + applyid + '\'' +
                ", platenumber='" + platenumber + '\'' +
                '}';
    }
}
