/*
 * Supplies reusable RxJava 2 transformers for network streams: thread switching, error handling
 * and lifecycle binding, each applied with compose. exceptionTransformer chains
 * ResponseErrorToaster and ThrowableToErrorMapper, so header errors are toasted and failures leave
 * as ResponseThrowable. Both toast paths take their context from the ApiClient singleton.
 */
package com.pelnotro.vcars.api.http;

import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.api.service.ApiClient;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxAdapter {

    /**
     * Subscribes upstream on Schedulers.io() and delivers items and errors on the Android main
     * thread, so subscribers may touch views.
     */
    @SuppressWarnings("unchecked")
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Single counterpart of schedulersTransformer, with the same io subscription and main-thread
     * delivery.
     */
    @SuppressWarnings("unchecked")
    public static SingleTransformer singleSchedulersTransformer() {
        return new SingleTransformer() {
            @Override
            public SingleSource apply(Single upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Map runs before onErrorResumeNext, so an exception thrown inside ResponseErrorToaster is
     * also caught and converted by ThrowableToErrorMapper.
     */
    @SuppressWarnings("unchecked")
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.map(new ResponseErrorToaster())
                        .onErrorResumeNext(new ThrowableToErrorMapper());
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static SingleTransformer singleExceptionTransformer() {
        return new SingleTransformer() {
            @Override
            public SingleSource apply(Single upstream) {
                return null;
            }
        };
    }

    /**
     * Completes the stream at ActivityEvent.DESTROY, so nothing is delivered after the activity is
     * destroyed; a null provider fails at once with IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilEvent(LifecycleProvider lifecycle) {
        if (lifecycle == null) {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }
        return lifecycle.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Turns any Throwable into a ResponseThrowable through ExceptionHandler and re-emits it as the
     * error, so errors leaving exceptionTransformer arrive as that type.
     */
    public static class ThrowableToErrorMapper<T> implements Function<Throwable, Observable<T>> {

        @Override
        public Observable<T> apply(Throwable throwable) {
            ResponseThrowable responseThrowable = ExceptionHandler.handleException(throwable);
            // Only code 1006 shows a toast; the error is propagated either way.
            if (responseThrowable.code == 1006) {
                Toast.makeText(ApiClient.getInstance().context, "网络不给力哦！", Toast.LENGTH_SHORT).show();
            }
            return Observable.error(responseThrowable);
        }
    }

    /**
     * Pass-through map step: a header with a nonzero errcode shows its errmsg, but the item is
     * never dropped or turned into an error, so subscribers still see it.
     */
    public static class ResponseErrorToaster implements Function<Object, Object> {
        @Override
        public Object apply(Object object) throws Exception {
            if (object instanceof BaseResponseHeader) {
                if (((BaseResponseHeader) object).getNtspheader().errcode != 0)
                    Toast.makeText(ApiClient.getInstance().context,
                            ((BaseResponseHeader) object).getNtspheader().errmsg,
                            Toast.LENGTH_SHORT).show();
            }
        return object;
        }
    }
}
