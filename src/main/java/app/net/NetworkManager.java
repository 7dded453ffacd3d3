/*
 * Sends JSON POST requests through one shared NoHttp request queue. requestWithType first lets an
 * ApiCallback show its loading state and fails at once when the device is offline. It then builds
 * a GsonRequest to the base URL plus the path and applies SslConfig. Finally it serializes the
 * parameter map to the JSON body and queues the request under an optional cancel sign that cancel
 * later matches.
 */
package app.net;

import android.support.annotation.NonNull;

import app.upload.SslConfig;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import com.google.gson.Gson;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.Map;

import javax.net.ssl.SSLContext;

import log.KLog;
import util.NetworkUtil;

public class NetworkManager {

    public static NetworkManager instance;
    public RequestQueue client;

    /**
     * The instance is created lazily under the class lock, so concurrent first calls share one
     * instance and one queue.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public NetworkManager() {
        client = NoHttp.newRequestQueue();
    }

    public <T extends ApiResponseBean> void request(String url, @NonNull Map<String, Object> params, Class<T> tClass, OnResponseListener<T> responseHandler, Object tag) {
        // The fixed what value 1 comes back as responseCode in every callback, so callers cannot
        // tell these requests apart by it.
        requestWithType(1, url, params, tClass, responseHandler, tag, true);
    }

    public <T extends ApiResponseBean> void request(String url, @NonNull Map<String, Object> params, Class<T> tClass, OnResponseListener<T> responseHandler, Object tag, boolean isShowLoading) {
        requestWithType(1, url, params, tClass, responseHandler, tag, isShowLoading);
    }

    public <T extends ApiResponseBean> void requestWithType(int requestType, String url, @NonNull Map<String, Object> params, Class<T> tClass, final OnResponseListener<T> responseHandler, Object tag, boolean isShowLoading) {

        if (responseHandler instanceof ApiCallback) {
            ((ApiCallback) responseHandler).beforeRequest(requestType);
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            // When offline, the handler is called synchronously with a null response and nothing
            // is queued; ApiCallback turns that into a retry prompt and hides loading.
            responseHandler.onFailed(requestType, null);
            return;
        }
        // url is a path appended to the base URL; the system property vcars.backend points it at
        // the backend stand-in (README).
        GsonRequest<T> request = new GsonRequest<T>(System.getProperty("vcars.backend", "https://service.example/") + url, tClass);

        SSLContext sslContext = SslConfig.createSslContext();
        // When SslConfig gives no context, no socket factory is set. The hostname verifier is set
        // in every case.
        if (sslContext != null) {
            request.setSSLSocketFactory(sslContext.getSocketFactory());
        }

        request.setHostnameVerifier(SslConfig.hostnameVerifier);

        // 将参数转换成JSON串，发送到服务器。
        String jsonString = new Gson().toJson(params);
        KLog.debug("http", "Request->> " + request.url());
        KLog.debug("http", jsonString);
        request.setDefineRequestBodyForJson(jsonString);

        if (tag != null) {
            // Without a tag no cancel sign is set, so neither cancel nor BasePresenter.destroy can
            // stop the request.
            request.setCancelSign(tag);
        }
        // 传入what，实际上是区别请求的意思。
        client.add(requestType, request, responseHandler);
    }

    public void cancel(Object tag) {
        client.cancelBySign(tag);
    }
}
