// Stand-in for NoHttp's RestRequest (com.yanzhenjie.nohttp.rest), which no registry serves: what
// RequestQueue sends through OkHttp, and how the reply becomes T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public abstract class RestRequest<T> {

    private final String url;
    final RequestMethod method;
    SSLSocketFactory sslSocketFactory;
    HostnameVerifier hostnameVerifier;
    String jsonBody;
    Object cancelSign;

    public RestRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the reply into the result; runs on the network thread. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody);

    public String url() {
        return url;
    }

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public void setDefineRequestBodyForJson(String json) {
        this.jsonBody = json;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }
}
