// Stand-in for NoHttp's OnResponseListener (com.yanzhenjie.nohttp.rest), which no registry serves.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** Any HTTP reply, whatever its code. */
    void onSucceed(int what, Response<T> response);

    /** No HTTP reply: the connection or the parsing failed. */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
