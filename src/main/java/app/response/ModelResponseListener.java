/*
 * Adapts NoHttp's request callbacks to a ResponseListener. Start and finish are forwarded.
 * Failures and unusable replies become onError with an HTTP code or -1, plus the reply's header
 * when present. Only a 200 reply carrying an ntspheader reaches the subclass's onSuccess, and
 * unlike ApiCallback the header's error code is not checked.
 */
package app.response;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import log.KLog;

public abstract class ModelResponseListener<T extends ApiResponseBean> implements OnResponseListener<T> {

    public ResponseListener listener;

    public ModelResponseListener(ResponseListener listener) {
        this.listener = listener;
    }

    public abstract void onSuccess(int responseCode, Response<T> response);


    // 开始请求。
    @Override
    public void onStart(int responseCode) {
        if (listener != null) {
            listener.onStart();
        }
    }


    // 结束请求。
    @Override
    public void onFinish(int responseCode) {
        if (listener != null) {
            listener.onFinish();
        }
    }


    // 请求错误。
    @Override
    public void onFailed(int responseCode, Response<T> response) {
        if (listener != null && response != null) {
            KLog.error("HttpResponseModelListener", "请求失败 >  ResponseCode :" + response.responseCode());
            // A failed reply still passes its header if the body parsed, so the listener can show
            // the server's message.
            listener.onError(response.responseCode(),
                    response.get() != null ? response.get().getNtspheader() : null);
        } else if (listener != null) {
            KLog.error("HttpResponseModelListener", "没有网络响应");
            // -1 marks a failure with no response at all, as NetworkManager reports when offline.
            listener.onError(-1, null);
        }
    }


    // 请求响应：HTTP返回码为200且ntspheader不为空时才交给onSuccess。
    @Override
    public void onSucceed(int responseCode, Response<T> response) {
        // Without a listener, even the subclass's onSuccess is skipped.
        if (listener == null) {
            return;
        }

        if (response == null) {
            listener.onError(-1, null);
        } else if (response.responseCode() != 200) {
            KLog.error("HttpResponseModelListener", "请求异常,Http Response Code : " + response.responseCode());
            listener.onError(response.responseCode(), response.get() != null ? response.get().getNtspheader() : null);
        } else if (response.get() == null) {
            KLog.error("HttpResponseModelListener", "后台返回数据错误 : null");
            listener.onError(response.responseCode(), null);
        } else if (response.get().getNtspheader() == null) {
            KLog.error("HttpResponseModelListener", "后台返回数据格式错误 : ntspheader = null");
            listener.onError(response.responseCode(), null);
        } else {
            // The whole Response is passed, so the subclass reads the body with response.get().
            onSuccess(responseCode, response);
        }
    }
}
