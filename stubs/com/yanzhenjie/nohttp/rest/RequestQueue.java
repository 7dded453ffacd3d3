// Stand-in for NoHttp's RequestQueue (com.yanzhenjie.nohttp.rest), which no registry serves: each
// request goes out through OkHttp and the listener hears of it on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.io.IOException;
import java.security.KeyStore;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestQueue {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final RestRequest<T> request, final OnResponseListener<T> listener) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (request.sslSocketFactory != null) {
            builder.sslSocketFactory(request.sslSocketFactory, systemTrustManager());
        }
        if (request.hostnameVerifier != null) {
            builder.hostnameVerifier(request.hostnameVerifier);
        }
        RequestBody body = RequestBody.create(JSON, request.jsonBody == null ? "" : request.jsonBody);
        Request httpRequest = new Request.Builder().url(request.url())
                .method(request.method.name(), body).tag(request.cancelSign).build();
        Call call = builder.build().newCall(httpRequest);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This stub drops the IOException, so the listener gets only code -1 and a null
                // result, whereas NoHttp's own Response carries the failure through
                // getException().
                deliver(call, what, listener, new Response<T>(-1, null, 0), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                long millis = reply.receivedResponseAtMillis() - reply.sentRequestAtMillis();
                try {
                    byte[] bytes = reply.body().bytes();
                    T result = request.parseResponse(new Headers(reply.code(), reply.header("Content-Type")), bytes);
                    deliver(call, what, listener, new Response<T>(reply.code(), result, millis), true);
                } catch (Exception e) {
                    deliver(call, what, listener, new Response<T>(reply.code(), null, millis), false);
                } finally {
                    reply.close();
                }
            }
        });
    }

    /** Drops every request whose cancel sign is sign: its listener hears nothing more. */
    public void cancelBySign(Object sign) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (sign.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (sign.equals(call.request().tag())) call.cancel();
        }
    }

    private <T> void deliver(final Call call, final int what, final OnResponseListener<T> listener,
                             final Response<T> response, final boolean replied) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (replied) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            }
        });
    }

    /** OkHttp wants a trust manager beside the factory; the factory's own one still decides. */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
