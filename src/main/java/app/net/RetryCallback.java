/*
 * Lets the network-error view trigger ApiCallback.retry with the failed request's original code.
 */
package app.net;

public class RetryCallback implements ApiCallback.RetryAction {

    final RetryRunnable retryRunnable;

    public RetryCallback(RetryRunnable retryRunnable) {
        this.retryRunnable = retryRunnable;
    }

    @Override
    public void retry() {
        retryRunnable.apiCallback.retry(retryRunnable.code);
    }
};
