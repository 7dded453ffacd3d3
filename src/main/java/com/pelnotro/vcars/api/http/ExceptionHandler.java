package com.pelnotro.vcars.api.http;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Wraps a failed request's throwable with a code: 1006 when the network could not be reached, the
 * HTTP status for an error answer, 1000 for anything else.
 */
public class ExceptionHandler {

    public static ResponseThrowable handleException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return new ResponseThrowable(throwable, ((HttpException) throwable).code());
        }
        if (throwable instanceof IOException) {
            return new ResponseThrowable(throwable, 1006);
        }
        return new ResponseThrowable(throwable, 1000);
    }
}
