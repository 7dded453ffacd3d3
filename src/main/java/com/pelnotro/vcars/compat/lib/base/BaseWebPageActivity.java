/*
 * Hosts a web page in a WebView and manages its loading, error retry and sharing. onCreate applies
 * WebView settings and clients, then getWebPageData asks for one location fix. The location
 * callback builds the URL from the subclass's appendUrl, adds location, api key, version and
 * vehicle parameters, stores it in fullUrl and loads it. Every page start clears the share fields.
 * For subclasses whose isSupportShare returns true, page finish runs scripts that call back into
 * the JsBridge registered as "shareListener" to fill description, image, link and the share flag.
 * A load error clears loadSucceeded, so the next finish hides the WebView behind the retry view.
 */
package com.pelnotro.vcars.compat.lib.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c.l.a.e.session.VehicleManager;
import log.KLog;
import app.net.ApiCallback;

import com.amap.api.location.AMapLocation;
import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.entity.ShareArgs;
import app.media.helper.LocationHelper;
import com.pelnotro.vcars.compat.lib.view.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web Page页面基类
 * 公共逻辑处理
 */
public abstract class BaseWebPageActivity extends BaseNewActivity {

    // baseUrl+页面附加参数
    public String fullUrl = "";
    public WebView webView;
    // 页面url
    public String baseUrl;
    // 标题
    public String pageTitle;
    // 描述
    public String description;
    /**
     * Set from the same location fix that builds the URL; 0.0 until a fix arrives.
     */
    public double latitude;
    public double longitude;
    // 图片地址
    public String imageUrl;
    /**
     * Filled from the page's shareLink element and cleared on each page start; when empty, sharing
     * falls back to baseUrl.
     */
    public String shareLink;
    // 是否成功访问
    public boolean loadSucceeded = true;
    // 分享dialog
    public ShareDialog shareDialog;
    /**
     * Created once in getWebPageData and reused for every later location request.
     */
    public LocationHelper locationManager;
    // 默认是不支持分享
    public boolean shareEnabled = false;

    static {
        new Handler();
    }

    /**
     * 分享链接显示
     */
    public void showShareDialog(Bundle bundle) {
        // The dialog is reused; if applying new arguments to the existing one throws, a fresh
        // dialog is built with them instead.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.setArguments(bundle);
        } else {
            try {
                shareDialog.applyArguments(bundle);
            } catch (Exception e) {
                shareDialog = new ShareDialog();
                shareDialog.setArguments(bundle);
            }
        }

        // Prevents showing the same fragment again while it is visible.
        if (!shareDialog.isVisible()) {
            shareDialog.show(getSupportFragmentManager(), BaseWebPageActivity.class.getSimpleName());
        }
    }

    public void getWebPageData() {
        if (webView == null) {
            return;
        }
        if (locationManager == null) {
            locationManager = new LocationHelper(this, new LocationHelper.LocationCallback() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        StringBuilder builder = new StringBuilder();
                        // The subclass writes the page address and its own parameters; that
                        // result, before the shared parameters are added, becomes baseUrl, the
                        // fallback share link.
                        builder = appendUrl(builder);

                        baseUrl = builder.toString();
                        if (builder.indexOf("?") < 0) {
                            builder.append("?");
                        }
                        builder.append("&apikey=")
                                .append("YOUR_API_KEY")
                                .append("&lat=")
                                .append(aMapLocation.getLatitude())
                                .append("&lng=")
                                .append(aMapLocation.getLongitude());

                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();

                        // 统一供H5使用的参数
                        builder.append("&version=1")
                                .append("&versionname=1.0")
                                .append("&vehicleid=")
                                .append(VehicleManager.getInstance().getVehicleId());
                        // Only spaces are escaped, as %20; no other characters are encoded here.
                        fullUrl = builder.toString().replace(" ", "%20");

                        webView.loadUrl(fullUrl);
                        KLog.debug("BaseWebPage","url:" + fullUrl);
                    }
                }
            });
        }
        // Each call asks for a single fix; the URL is built and loaded only when the callback
        // receives a non-null location.
        locationManager.locateOnce();
    }

    public void isShowCloseButton(WebView view) {
        if (view != null) {
            if (leftButton != null) {
                // The close button is shown only while the WebView has history to go back through.
                if (view.canGoBack()) {
                    leftButton.setVisibility(View.VISIBLE);
                } else {
                    leftButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and finishes the screen only when none is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void onClose() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseNewActivity, so the web layout sits inside the shared base layout and
        // leftButton exists before it is styled below.
        setContentView(R.layout.activity_base_web_page);

        webView = (WebView) findViewById(R.id.wev_abwp_page);
        // Stays visible until the first onPageFinished calls hideLoading.
        showLoading();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // No HTTP cache is used, so every load fetches the content again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode only exists from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Geolocation data is kept in the app-private "database" directory.
        String cacheDir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(cacheDir);
        webView.getSettings().setGeolocationEnabled(true);

        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs only for subclasses that override isSupportShare; each script reads a value
                // from the page and passes it to a JsBridge method.
                if (isSupportShare()) {
                    view.loadUrl
                            ("javascript:window.shareListener.showDescription(document.getElementsByName('description')[0].content);");
                    view.loadUrl("javascript:window.shareListener.showImageUrl(document.getElementById('shareImgUrl').value);");
                    view.loadUrl("javascript:window.shareListener.showShareLink(document.getElementById('shareLink').value);");

                    // 默认支持分享功能
                    shareEnabled = true;
                    // sharingEnabled was just set to true as the default; noShare turns it back
                    // off when the page's noshare element holds a non-empty value.
                    view.loadUrl("javascript:window.shareListener.noShare(document.getElementById('noshare').value);");
                    // showSource ignores the HTML it receives and only rebuilds the options menu,
                    // so the share item follows the final shareEnabled.
                    view.loadUrl("javascript:window.shareListener.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }

                webClientOnPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page starts with sharing off and empty share fields, and the menu is
                // rebuilt so the share item is hidden until the finish scripts report otherwise.
                shareEnabled = false;
                pageTitle = "";
                description = "";
                imageUrl = "";
                shareLink = "";
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String
                    failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webClientOnReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Download links are handed to another app through a VIEW intent instead of being
                // fetched here.
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback cb) {
                // webView允许本页面来源通过定位
                KLog.debug("BaseWebPage","页面请求定位 : " + origin);
                // Location is granted only when the requesting origin has the same scheme and host
                // as fullUrl; false means the decision is not remembered.
                cb.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, cb);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title that appears inside the current URL is skipped, leaving pageTitle empty
                // so sharing uses the fallback title.
                super.onReceivedTitle(view, title);
                // 如果和URL相同，则不读
                if (title != null && !webView.getUrl().contains(title)) {
                    pageTitle = title;
                }
            }
        });

        // Starts the location request; the page itself loads later, from the location callback.
        getWebPageData();

        // The name must match the window.shareListener calls in the page-finish scripts.
        webView.addJavascriptInterface(new JsBridge(), "shareListener");
        // The left button becomes a close icon that finishes the screen through onClose, unlike
        // Back, which goes back through the history.
        leftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_menu_close, 0,
                0, 0);
        leftButton.setPadding(0, 0, 0, 0);
        leftButton.setText("");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Every inflated item follows shareEnabled, which is why page start and showSource rebuild
        // the menu.
        getMenuInflater().inflate(R.menu.menu_universal_share, menu);
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(shareEnabled);
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Blank content is loaded and the view is detached from its parent before destroy() is
        // called on it.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // An empty title, description or link falls back to fixed text or baseUrl; flag 2 is
            // passed to ShareArgs as given.
            showShareDialog(ShareArgs.initBundle(2)
                    .wxBindle(
                            TextUtils.isEmpty(pageTitle) ? "这是我看到的最有意思的文章" : pageTitle,
                            TextUtils.isEmpty(description) ? "畅途-智行天下，智享服务" : description,
                            TextUtils.isEmpty(shareLink) ? baseUrl : shareLink,
                            imageUrl
                    )
                    .build()
            );
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 是否支持分享功能，默认不支持
     *
     * @return 是否支持分享功能
     */
    public boolean isSupportShare() {
        // Subclasses return true to run the share scripts after each page load.
        return false;
    }

    public void webClientOnPageFinished(WebView view, String url) {
        // Shows the page only if no error was reported since the last finish, then resets the flag
        // for the next load.
        if (loadSucceeded) {
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
        }
        loadSucceeded = true;
        hideLoading();
        isShowCloseButton(webView);
    }

    public void webClientOnReceivedError(WebView view,
                                         int errorCode, String description, String failingUrl) {
        KLog.info("BaseWebPage","onReceivedError-->" + errorCode);
        // Retry reloads fullUrl once a URL has been built; otherwise it starts over with a new
        // location fix.
        onNetworkError(new ApiCallback.RetryAction() {
            @Override
            public void retry() {
                showLoading();
                if (!"".equals(fullUrl)) {
                    webView.loadUrl(fullUrl);
                } else {
                    getWebPageData();
                }
            }
        });
        // The finish that follows this error hides the WebView and leaves the retry view in front.
        loadSucceeded = false;
    }

    public abstract StringBuilder appendUrl(StringBuilder builder);

    private boolean isPageOrigin(String origin) {
        // Without both an origin and a built page URL, location is refused.
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(fullUrl)) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        Uri pageUri = Uri.parse(fullUrl);
        return originUri.getScheme() != null
                && originUri.getScheme().equalsIgnoreCase(pageUri.getScheme())
                && originUri.getHost() != null
                && originUri.getHost().equalsIgnoreCase(pageUri.getHost());
    }

    /**
     * Its methods are called from page JavaScript on a WebView background thread, not the main
     * thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void noShare(String noShare) {
            // 如果不为空，则表示不分享
            KLog.debug("share noShare", noShare);
            // Any non-empty value turns sharing off; empty or null keeps it on.
            shareEnabled = !TextUtils.isEmpty(noShare) ? false : true;
        }

        @JavascriptInterface
        public void share(String str) {
            // The JSON needs "flag" as an integer string plus title, content, link and imgurl; a
            // missing key throws JSONException, and then no dialog is shown.
            if (!str.isEmpty()) {
                Bundle bundle = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int splatform = Integer.parseInt(jsonObject.getString("flag"));
                    bundle = ShareArgs.initBundle(splatform).wxBindle(
                            jsonObject.getString("title"), jsonObject.getString("content"),
                            jsonObject.getString("link"), jsonObject.getString("imgurl")
                    ).build();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                showShareDialog(bundle);
            }
        }

        @JavascriptInterface
        public void showDescription(String str) {
            KLog.debug("share description", str);
            // Kept for the share menu item, which uses it in place of the fixed fallback
            // description.
            description = str;
        }

        @JavascriptInterface
        public void showImageUrl(String str) {
            KLog.debug("share imageUrl", str);
            imageUrl = str;
        }

        @JavascriptInterface
        public void showShareLink(String str) {
            KLog.debug("share shareLink", str);
            shareLink = str;
        }

        @JavascriptInterface
        public void showSource(String html) {
            supportInvalidateOptionsMenu();
        }
    }

}
