// Stand-in for NoHttp's Response (com.yanzhenjie.nohttp.rest), which no registry serves.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final int responseCode;
    private final T result;
    private final long networkMillis;

    public Response(int responseCode, T result, long networkMillis) {
        this.responseCode = responseCode;
        this.result = result;
        this.networkMillis = networkMillis;
    }

    /** The HTTP code, -1 when no reply came. */
    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }
}
