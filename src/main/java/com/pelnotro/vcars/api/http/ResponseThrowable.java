/*
 * Checked exception that wraps a cause together with an int code, which RxAdapter reads to decide
 * whether to show a toast.
 */
package com.pelnotro.vcars.api.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
