/*
 * Abstract activity that shows a web page in a WebView: a subclass supplies the base URL through
 * appendUrl, and getWebPageData either loads it directly or first gets one location fix, then adds
 * session, device, signature and coordinate parameters before loading it. For each page, the
 * WebViewClient clears the share fields when the page starts. When the page finishes and sharing
 * is supported, it injects scripts that call back into JsBridge, registered as "shareListener", to
 * fill those fields and decide whether the share menu item shows. initView must run before
 * initData, because it creates mWebPage and mRxPermissions, which the loading path uses.
 */
package com.pelnotro.vcars.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.media.helper.LocationHelper;
import app.upload.Md5Utils;
import log.KLog;
import util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.compat.lib.entity.ShareArgs;
import com.pelnotro.vcars.compat.lib.view.ShareDialog;

import io.reactivex.functions.Consumer;
import c.l.a.e.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装公共的WebView浏览页面
 */
public abstract class BaseWebPageActivity extends BaseActivity {

    public static Handler handler = new Handler();
    public Button mToolbarBtnLeft;
    public Button mToolbarBtnRight;
    public WebView mWebPage;
    public RxPermissions mRxPermissions;
    public LocationHelper mLocationManager;
    /**
     * When a subclass sets this before initData, the URL is loaded as is; while it is empty,
     * initData builds it. buildWebUrl overwrites it, and isPageOrigin compares against it.
     */
    public String mUrl = "";
    public String h5Title;
    public String shareContent;
    public String shareLink;
    public String shareImgurl;
    /**
     * Null until buildWebUrl first runs; the IMEI callback in initView treats non-null as "URL
     * already built". It holds only the subclass part, without the query parameters added after
     * it.
     */
    public String DEAULT_SHARE_LINK;
    /**
     * Decides whether the share menu item is visible: it is reset to false on page start, set to
     * true on finish, and the page's noshare value may turn it back to false.
     */
    public boolean isNoShare = false;
    /**
     * Set to false by webClientOnReceivedError, then read and reset to true in
     * webClientOnPageFinished, so one failure hides only the page whose load it affected.
     */
    public boolean isLoadingSuccessful = true;
    /**
     * Stays empty until READ_PHONE_STATE is granted and getDeviceId succeeds; it is sent as the
     * first part of mdinfo.
     */
    public String IMEI = "";
    //定位坐标
    public double startLat;
    public double startLng;

    /**
     * 拼接URL字符串
     *
     * @param left 用于拼接的StringBuilder
     * @return 返回拼接后的URL
     */
    public abstract StringBuilder appendUrl(StringBuilder left);

    /**
     * 构建需要定位的URL路径
     */
    private void buildNeedLocationUrl() {
        //Build.VERSION.SDK_INT >= 23(Android 6.0+). 需要动态权限
        if (mLocationManager == null) {
            // Created once and reused; every fix it reports rebuilds and reloads the URL with
            // coordinates.
            mLocationManager = new LocationHelper(this, new LocationHelper.LocationCallback() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    buildWebUrl(amapLocation);
                }
            });
        }
        // Needs mRxPermissions from initView. If permission is denied, only a toast shows and no
        // URL is loaded.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mLocationManager.locateOnce();
                        } else {
                            ToastUtils.show("请打开定位权限");
                        }
                    }
                });
    }

    /**
     * 构建URL
     */
    private void buildWebUrl(AMapLocation aMapLocation) {
        //构建URL
        StringBuilder sbr = new StringBuilder();
        // Uses the builder that appendUrl returns, which need not be the one passed in.
        sbr = appendUrl(sbr);
        //默认分享链接
        DEAULT_SHARE_LINK = sbr.toString();
        // Because every added parameter starts with '&', a base URL without a query such as "/p"
        // becomes "/p?&apikey=...", while "/p?a=1" becomes "/p?a=1&apikey=...".
        if (sbr.indexOf("?") < 0) {
            sbr.append("?");
        }
        //拼接Session信息
        String sessionid = "";
        String userid = "";
        String sign = "";
        // Without a session, sid and sign are sent empty; otherwise sign is the MD5 of
        // "sessionid@userid".
        AppSession session = SessionManager.getInstance().getSession();
        if (session != null) {
            sessionid = session.getSessionid();
            userid = session.getUserid();
            sign = Md5Utils.md5(sessionid + "@" + userid);
        }
        sbr.append("&apikey=YOUR_API_KEY");
        sbr.append("&sid=").append(sessionid);
        // Gives IMEI|BRAND MODEL|AndroidRELEASE, for example "|google Pixel 5|Android11" while
        // IMEI is still empty; the values are appended without URL encoding.
        sbr.append("&mdinfo=").append(IMEI).append("|").append(android.os.Build.BRAND)
                .append(" ").append(android.os.Build.MODEL)
                .append("|Android").append(android.os.Build.VERSION.RELEASE);
        sbr.append("&sign=").append(sign);
        // The null call from getWebPageData leaves out lat and lng.
        if (aMapLocation != null) {
            sbr.append("&lat=").append(aMapLocation.getLatitude());
            sbr.append("&lng=").append(aMapLocation.getLongitude());
            startLat = aMapLocation.getLatitude();
            startLng = aMapLocation.getLongitude();
        }
        sbr.append("&version=1");
        sbr.append("&versionname=1.0");
        sbr.append("&enterpriseid=").append(SessionManager.getInstance().getEnterpriseId());
        mUrl = sbr.toString();
        // Only spaces are escaped, such as the one between brand and model.
        mUrl = mUrl.replace(" ", "%20");
        mWebPage.loadUrl(mUrl);
        // Logs the subclass base URL, not the full URL with its parameters.
        KLog.debug(TAG, "url:" + DEAULT_SHARE_LINK);
    }

    /**
     * 配置WebView
     */
    private void intSettingWebView() {
        WebSettings webSettings = mWebPage.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage 功能
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许 http 与 https 混合内容
            mWebPage.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The geolocation database is kept in the app-private "database" directory.
        String cacheDirPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        webSettings.setGeolocationEnabled(true);//启用地理定位
        mWebPage.requestFocus();
        mWebPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isSupportShare()) {
                    // Each javascript: URL runs in the loaded page and calls the matching JsBridge
                    // method; if the meta tag or element it reads is missing, that script throws
                    // and its field keeps the empty value set on page start.
                    view.loadUrl("javascript:window.shareListener.showDescription(document.getElementsByName('description')[0].content);");
                    view.loadUrl("javascript:window.shareListener.showImageUrl(document.getElementById('shareImgUrl').value);");
                    view.loadUrl("javascript:window.shareListener.showShareLink(document.getElementById('shareLink').value);");
                    // Set before the noShare script runs, so a page without a noshare element
                    // stays shareable; a page whose noshare value is non-empty turns it back to
                    // false through the bridge.
                    isNoShare = true;
                    view.loadUrl("javascript:window.shareListener.noShare(document.getElementById('noshare').value);");
                    // Injected last; its callback only refreshes the menu, so the item reflects
                    // the isNoShare value the earlier scripts left.
                    view.loadUrl("javascript:window.shareListener.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
                // The subclass hook runs on every finish, whether or not sharing is supported.
                webClientOnPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing here keeps a new page from showing the previous page's share data, and
                // the menu refresh hides the share item until the page finishes.
                isNoShare = false;
                //支持H5 时每次加载页面时都要清空
                h5Title = "";
                shareContent = "";
                shareImgurl = "";
                shareLink = "";
                //刷新菜单
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webClientOnReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        //下载交给系统处理
        mWebPage.setDownloadListener(new DownloadListener() {//监听下载动作
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Hands the download URL to whatever activity handles ACTION_VIEW for it.
                KLog.debug(TAG,"下载 : " + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebPage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                KLog.debug(TAG, "页面请求定位 : " + origin);
                // Grants location only to the origin of the loaded URL; because retain is false,
                // the page is asked again on the next request.
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null && !mWebPage.getUrl().contains(title)) {
                    h5Title = title;
                }
            }
        });
    }

    /**
     * 判断请求定位的来源是否与当前加载的页面地址同源
     */
    private boolean isPageOrigin(String origin) {
        if (origin == null || mUrl == null || "".equals(mUrl)) {
            return false;
        }
        Uri requested = Uri.parse(origin);
        Uri page = Uri.parse(mUrl);
        return requested.getScheme() != null && requested.getScheme().equalsIgnoreCase(page.getScheme())
                && requested.getHost() != null && requested.getHost().equalsIgnoreCase(page.getHost())
                && requested.getPort() == page.getPort();
    }

    /**
     * Does nothing before initView has set mWebPage. The IMEI callback calls it again to reload
     * with the device id.
     */
    public void getWebPageData() {
        if (mWebPage == null) {
            return;
        }
        if (isNeedLocation()) {
            buildNeedLocationUrl();
        } else {
            buildWebUrl(null);
        }
    }

    /**
     * 是否需要定位
     *
     * @return 定位  true
     */
    public boolean isNeedLocation() {
        return false;
    }

    /**
     * 是否支持分享
     * 默认不支持
     *
     * @return true 支持
     * 默认false
     */
    public boolean isSupportShare() {
        return false;
    }

    @Override
    public void initData() {
        showInitLoadView();
        //如果直接传入URL
        if (!"".equals(mUrl)) {
            mWebPage.loadUrl(mUrl);
        } else {
            //拼接URL
            getWebPageData();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        mWebPage = findViewById(R.id.wev_abwp_page);
        mToolbarBtnLeft = findViewById(R.id.toolbar_btn_left);
        mToolbarBtnRight = findViewById(R.id.toolbar_btn_right);
        intSettingWebView();
        // Registers the bridge under the name the injected scripts call.
        mWebPage.addJavascriptInterface(new JsBridge(), "shareListener");
        //获取IMEI
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Must exist before any location request, because buildNeedLocationUrl uses it.
        mRxPermissions = new RxPermissions(this);
        if (telephonyManager != null) {
            mRxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        if (null != telephonyManager) {
                            try {
                                IMEI = telephonyManager.getDeviceId();
                            } catch (SecurityException e) {
                                KLog.debug(TAG, "getDeviceId: " + e.getMessage());
                            }
                            //URL已拼接过时，拿到IMEI后重新拼接加载
                            if (DEAULT_SHARE_LINK != null && !TextUtils.isEmpty(IMEI)) {
                                getWebPageData();
                            }
                        }
                    }
                }
            });
        }
        // The left toolbar button becomes an icon-only close button that finishes the activity.
        mToolbarBtnLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_menu_close, 0, 0, 0);
        mToolbarBtnLeft.setPadding(0, 0, 0, 0);
        mToolbarBtnLeft.setText("");
        mToolbarBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

    }

    public void webClientOnPageFinished(WebView view, String url) {
        // Shows the page unless an error was reported during this load, then resets the flag for
        // the next load.
        if (isLoadingSuccessful) {
            mWebPage.setVisibility(View.VISIBLE);
        } else {
            mWebPage.setVisibility(View.GONE);
        }
        isLoadingSuccessful = true;
        hideInitLoadView();
        isShowCloseButton(mWebPage);
    }

    public void webClientOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        KLog.info(TAG, "onReceivedError-->" + errorCode);
        showNetWorkErrView();
        isLoadingSuccessful = false;
    }

    /**
     * 显示当前的View ，如果能退退回则显示，如果不能退会则不显示
     *
     * @param webView 当前WebView
     */
    public void isShowCloseButton(WebView webView) {
        // The close button is visible only while the WebView has history to go back to.
        if (webView != null && mToolbarBtnLeft != null) {
            if (webView.canGoBack()) {
                mToolbarBtnLeft.setVisibility(View.VISIBLE);
            } else {
                mToolbarBtnLeft.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭当前页面
     */
    public void onClose() {
        finish();
    }

    @Override
    public boolean enableToolbar() {
        return true;
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.common_web_toolbar;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_base_web_page;
    }

    @Override
    public void onBackPressed() {
        // Back moves through web history first and closes the activity only on the first page.
        if (mWebPage != null && mWebPage.canGoBack()) {
            mWebPage.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every inflated item follows isNoShare.
        getMenuInflater().inflate(R.menu.menu_universal_share, menu);
        // isNoShare is true once a page without a noshare field has finished: it may be shared
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(isNoShare);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            ShareDialog shareDialog = new ShareDialog();
            // Uses share style 2. Empty fields fall back to fixed text, and the link falls back to
            // the subclass base URL without the session parameters.
            shareDialog.setArguments(ShareArgs.initBundle(2).wxBindle(
                    TextUtils.isEmpty(h5Title) ? "这是我看到的最有意思的文章" : h5Title,
                    TextUtils.isEmpty(shareContent) ? "畅途-智行天下，智享服务" : shareContent,
                    TextUtils.isEmpty(shareLink) ? DEAULT_SHARE_LINK : shareLink, shareImgurl).build());
            shareDialog.show(getSupportFragmentManager(), BaseWebPageActivity.class.getSimpleName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loads an empty document so the page stops its content after the activity is destroyed.
        mWebPage.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    }

    /**
     * window.shareListener of the page: its share call opens the share sheet of the style ("flag")
     * it names, with its title, content, link and image; the other calls keep the finished page's
     * share fields for the share menu.
     */
    public class JsBridge {
        @JavascriptInterface
        public void share(final String str) {
            // WebView calls bridge methods on a background thread, so the dialog is created and
            // shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The JSON must hold the keys flag, title, content, link and imgurl; a
                        // missing key raises JSONException, which is logged, and no dialog shows.
                        JSONObject jsonObject = new JSONObject(str);
                        ShareDialog shareDialog = new ShareDialog();
                        shareDialog.setArguments(ShareArgs.initBundle(Integer.parseInt(jsonObject.getString("flag"))).wxBindle(
                                jsonObject.getString("title"), jsonObject.getString("content"),
                                jsonObject.getString("link"), jsonObject.getString("imgurl")).build());
                        shareDialog.show(getSupportFragmentManager(), BaseWebPageActivity.class.getSimpleName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void noShare(String noShare) {
            // 如果不为空，则表示不分享
            KLog.debug("share noShare", noShare);
            // A null or empty value means the page may be shared; any other value hides the share
            // item.
            isNoShare = !TextUtils.isEmpty(noShare) ? false : true;
        }

        @JavascriptInterface
        public void showDescription(String str) {
            KLog.debug("share description", str);
            // Read by onOptionsItemSelected, which falls back to fixed text when it is empty.
            shareContent = str;
        }

        @JavascriptInterface
        public void showImageUrl(String str) {
            KLog.debug("share imageUrl", str);
            shareImgurl = str;
        }

        @JavascriptInterface
        public void showShareLink(String str) {
            KLog.debug("share shareLink", str);
            // Replaces the base URL as the shared link when it is not empty.
            shareLink = str;
        }

        @JavascriptInterface
        public void showSource(String html) {
            // The HTML is ignored; the call only triggers onCreateOptionsMenu to apply the current
            // isNoShare.
            supportInvalidateOptionsMenu();
        }
    }

}
