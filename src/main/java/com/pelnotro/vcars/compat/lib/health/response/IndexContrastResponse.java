/*
 * Pairs one vehicle's own WOCIndexDetail with an array of WOCIndexDetail entries to compare it
 * against, in an ApiResponseBean subclass. Both can be set through the constructor or field by
 * field after the empty one.
 */
package com.pelnotro.vcars.compat.lib.health.response;

import com.pelnotro.vcars.compat.lib.health.entity.WOCIndexDetail;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.Arrays;

/**
 * <p>Title: 获取指定车辆和平均值最新一条车辆详细数据 </p>
 */
public class IndexContrastResponse extends ApiResponseBean {
    public WOCIndexDetail[] contrastwoc;
    public WOCIndexDetail ownwoc;

    public IndexContrastResponse(WOCIndexDetail[] contrastwoc, WOCIndexDetail ownwoc) {
        this.contrastwoc = contrastwoc;
        this.ownwoc = ownwoc;
    }

    public IndexContrastResponse() {
    }

    @Override
    public String toString() {
        // contrastwoc goes through Arrays.toString so its elements print, while ownwoc uses
        // WOCIndexDetail's own toString.
        return "IndexContrastResponse{" +
                "contrastwoc=" + Arrays.toString(contrastwoc) +
                ", ownwoc=" + ownwoc +
                '}';
    }
}
