/*
 * Posted by ApiCallback.onFailed; when run, it hands the listener's onNetworkError a RetryCallback
 * for this callback and code, or does nothing if there is no listener.
 */
package app.net;

public class RetryRunnable implements Runnable {

    final ApiCallback apiCallback;
    final int code;

    public RetryRunnable(ApiCallback apiCallback, int code) {
        this.apiCallback = apiCallback;
        this.code = code;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (apiCallback.listener != null)
            apiCallback.listener.onNetworkError(new RetryCallback(this));
    }
}
