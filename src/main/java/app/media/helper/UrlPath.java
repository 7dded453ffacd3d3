/*
 * Gives Glide a cache key without the query string, so URLs that differ only after the last
 * question mark share one cached entry.
 */
package app.media.helper;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class UrlPath extends GlideUrl {
    public UrlPath(String url){
        super(url);
    }

    // 去掉URL中的查询参数
    @Override
    public String getCacheKey() {
        String url = toStringUrl();
        if(!TextUtils.isEmpty(url) && url.contains("?")){
            return url.substring(0,url.lastIndexOf("?"));
        }else {
            return url;
        }
    }
}
