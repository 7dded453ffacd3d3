/*
 * Shows a web page in the base web-page activity, with the URL, the title and two flags carried as
 * intent extras. startWebH5Page packs the extras, and initData unpacks them into fields before it
 * calls super.initData(). The overridden appendUrl and isSupportShare pass those fields to the
 * base class. After each page load, the header shows either the fixed title or the page's own
 * title, depending on isAlwaysDefaultTitle.
 */
package com.pelnotro.vcars.compat.lib;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebView;

import log.KLog;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

public class WebH5Activity extends BaseWebPageActivity {
    public String urlH5;
    public String title;
    public static final String EXTRA_URL = "extra_h5_url";
    public static final String EXTRA_TITLE = "extra_h5_title";
    public static final String EXTRA_IS_ALWAYS_DEFAULT_TITLE = "extra_h5_is_always_default_title";
    public static final String EXTRA_IS_SHARE = "extra_h5_is_share";

    public boolean isAlwaysDefaultTitle = false;
    public boolean isSupportShare = false;

    /**
     * @param isShare :是否支持 系统分享 选择
     */
    public static void startWebH5Page(@NonNull Context context, String title, boolean isAlwaysDefaultTitle, @NonNull String urlH5, boolean isShare) {
        // The extra keys are the constants above. initData reads both flags back with false as the
        // default, so a launch that omits them gets a page without sharing whose title follows the
        // web page.
        Intent i = new Intent(context, WebH5Activity.class);
        i.putExtra(EXTRA_URL, urlH5);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_IS_ALWAYS_DEFAULT_TITLE, isAlwaysDefaultTitle);
        i.putExtra(EXTRA_IS_SHARE, isShare);
        context.startActivity(i);
    }

    @Override
    public StringBuilder appendUrl(StringBuilder sb) {
        // A null or empty urlH5 appends nothing and leaves sb as the caller built it.
        if (!TextUtils.isEmpty(urlH5)) {
            sb.append(urlH5);
        }

        return sb;
    }

    @Override
    public void initData() {
        // All four fields are set here before super.initData() is called at the end of this
        // method.
        urlH5 = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        isAlwaysDefaultTitle = getIntent().getBooleanExtra(EXTRA_IS_ALWAYS_DEFAULT_TITLE, false);
        isSupportShare = getIntent().getBooleanExtra(EXTRA_IS_SHARE, false);
        if (!TextUtils.isEmpty(title) && null != mTxtTitle) {
            mTxtTitle.setText(title);
        }

        // Unless the title is pinned, a non-empty h5Title from the base class replaces the extra
        // title; for example, title "Help" with h5Title "FAQ" shows "FAQ".
        if (!isAlwaysDefaultTitle && !TextUtils.isEmpty(h5Title) && null != mTxtTitle) {
            mTxtTitle.setText(h5Title);
        }

        super.initData();
    }

    @Override
    public boolean isSupportShare() {
        return isSupportShare;
    }

    @Override
    public void webClientOnPageFinished(WebView view, String url) {
        super.webClientOnPageFinished(view, url);
        KLog.debug("=============================>>> webTitle " + view.getTitle() + " | " + url);
        // The header is rewritten after every page load. Pinned mode shows the extra title or
        // blank; otherwise it shows the WebView's title or blank, so a page with no title clears
        // any earlier text.
        if (isAlwaysDefaultTitle) {
            mTxtTitle.setText(!TextUtils.isEmpty(title) ? title : "");
        } else {
            String webTitle = view.getTitle();
            mTxtTitle.setText(TextUtils.isEmpty(webTitle) ? "" : webTitle);
        }
    }
}
