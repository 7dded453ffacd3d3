package app.response;

import app.view.BaseView;

import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;

/**
 * Callbacks for a model request. onError does nothing unless overridden. The BaseView argument
 * is not kept.
 */
public abstract class ResponseListener<T> {

    public ResponseListener(BaseView owner) {
    }

    public ResponseListener() {
    }

    public abstract void onStart();

    public abstract void onSuccess(T body);

    public void onError(int result, ResponseNtspHeader header) {

    }

    public abstract void onFinish();
}
