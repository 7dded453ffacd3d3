package com.pelnotro.vcars.compat.lib.entity;

/**
 * 此类使用与告诉后台,分享类型 表示
 */

public enum SharedEnum {
    SingleTripYesTrack(1),    // 单程---行车轨迹--有轨迹数据
    SingleTripNoTrack(2),//-单程---行车轨迹--无轨迹数据
    DayTripTrack(3),//-一日行程
    Poi(4),//-兴趣点
    Box(5),//-黑匣子分享
    TourRecord(6),   //分享一个旅行记录
    SharedDef(0),
    SharedTripMoreDay(7),//分享多日行程
    RealTime(8),//分享实时驾驶
    BackMirror(9),//分享回放镜头
    JOURNEY(10) ,  // 分享旅程分享
    BLOG(11),// 游记 分享
    MIRROR(12);// 精彩镜头

    public int type ;

    SharedEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes the shared enum constant, so every later getType on it, anywhere, sees the new
     * value.
     */
    public void setType(int type) {
        this.type = type;
    }
}
