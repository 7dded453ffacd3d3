/*
 * Holds the description of one fence as attached to an alarm: alarm and drawing types, checking
 * and limit times, the centre point, the polygon points and a radius. It is a plain bean whose
 * public fields can be read or written either directly or through the matching getters and
 * setters, which reach the same storage. It implements Serializable so an instance can pass
 * through Java object serialization.
 */
package com.pelnotro.vcars.api.fence.entity;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization needs nothing beyond the marker
 * interface; int fields read 0 and String fields null until set.
 */
public class AlarmFenceInfo implements Serializable{
/*
*alarmtype	           报警类型
center	               围栏中心点位置
checktime	           检测时间
drawtype	           绘图类型
id	                   围栏ID
limittime	           限制时间
name	                名称
note	                备注
poltype	                围栏类型
polygoninfo	            多边形点位置
        */

        public int alarmtype;
        public String center;
        public String checktime;
        public int drawtype;
        public String id;
        public String limittime;
        public String name;
        public String note;
        public int poltype;
        public String polygoninfo;
        /**
         * Radius is kept as a String here, whereas FenceDetailInfo stores its radius as a float,
         * so values moving between the two types must be converted.
         */
        public String radius;

        public int getAlarmtype() {
        return alarmtype;
        }

        public String getCenter() {
        return center;
        }

        public String getChecktime() {
        return checktime;
        }

        public int getDrawtype() {
        return drawtype;
        }

        public String getId() {
        return id;
        }

        public String getLimittime() {
        return limittime;
        }

        public String getName() {
        return name;
        }

        public String getNote() {
        return note;
        }

        public int getPoltype() {
        return poltype;
        }

        public String getPolygoninfo() {
        return polygoninfo;
        }

        public String getRadius() {
        return radius;
        }

public void setAlarmtype(int alarmtype) {
          this.alarmtype = alarmtype;
          }

public void setCenter(String center) {
          this.center = center;
          }

public void setChecktime(String checktime) {
          this.checktime = checktime;
          }

public void setDrawtype(int drawtype) {
          this.drawtype = drawtype;
          }

public void setId(String id) {
          this.id = id;
          }

public void setLimittime(String limittime) {
          this.limittime = limittime;
          }

public void setName(String name) {
          this.name = name;
          }

public void setNote(String note) {
          this.note = note;
          }

public void setPoltype(int poltype) {
          this.poltype = poltype;
          }

public void setPolygoninfo(String polygoninfo) {
          this.polygoninfo = polygoninfo;
          }

public void setRadius(String radius) {
          this.radius = radius;
          }
          }
