package com.pelnotro.vcars.common.provider;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 图片查看Provider
 */
public interface IShowImageProvider extends IProvider {
    /**
     * 查看图片
     *
     * @param activity 上下文
     * @param index    从零开始
     * @param strings  查看数据
     */
    void showImages(@NonNull Activity activity, int index, @NonNull String... strings);

    /**
     * 查看图片
     *
     * @param activity 上下文
     * @param url      图片地址
     */
    void showImage(@NonNull Activity activity, @NonNull String url);
}
