package app.media.helper;

import android.text.TextUtils;

import c.b.a.q.p.g_2;

public class UrlPath extends g_2 {
    public UrlPath(String url){
        super(url);
    }

    // 去掉URL中的查询参数
    @Override
    public String a() {
        String url = f();
        if(!TextUtils.isEmpty(url) && url.contains("?")){
            // Cuts from the last '?' onward, so "a/b.jpg?t=1" becomes "a/b.jpg". A URL with no
            // '?', or an empty one, comes back unchanged.
            return url.substring(0,url.lastIndexOf("?"));
        }else {
            return url;
        }
    }
}
