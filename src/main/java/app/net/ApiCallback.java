/*
 * Base callback for requests sent by NetworkManager; it shows and hides a loading indicator and
 * filters replies before subclasses see them. NetworkManager calls beforeRequest, which shows
 * loading, and the library then calls onSucceed or onFailed. A valid reply with an accepted error
 * code reaches onSuccess, a 401 logs the user out, and any other failure schedules a retry prompt
 * through RetryRunnable. Both paths end in postFinish, which hides loading after a delay derived
 * from serverDelay.
 */
package app.net;

import android.content.Context;
import android.os.Handler;

import app.upload.LogoutHelper;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;

import log.KLog;
import util.ToastUtils;

public abstract class ApiCallback<T extends ApiResponseBean> implements OnResponseListener<T> {


    public Context context;


    /**
     * 后台响应时长
     */
    public long serverDelay = -1;

    public ApiCallback(Context context) {
        this.context = context;
    }


    public LoadingListener listener;

    public ApiCallback(Context context, LoadingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Start and finish are final and empty, so subclasses cannot hook them; loading is shown in
     * beforeRequest and hidden in postFinish.
     */
    @Override
    public final void onStart(int responseCode) {
    }

    @Override
    public final void onFinish(int responseCode) {
    }

    /**
     * retry action
     */
    public void retry(int responseCode) {

    }

    public interface LoadingListener {
        void showLoading();

        void hideLoading();

        void onNetworkError(RetryAction action);
    }

    public interface RetryAction {
        void retry();
    }

    @SuppressWarnings("unused")
    public void beforeRequest(int code) {
        if (listener != null) listener.showLoading();
    }

    @Override
    public void onFailed(int responseCode, Response<T> response) {
        if (response != null) {
            KLog.warn("http", "onFailed->> " + response.responseCode());
        }
        if (response != null && response.responseCode() == 401) {
            ToastUtils.show("您的登录已失效,请重新登录");
            LogoutHelper.logout(context);
        } else {
            // The delay is 1000 - serverDelay, or 0 once serverDelay exceeds 1000: 300 gives 700
            // ms, and the initial -1 gives 1001 ms. new Handler() needs a Looper on the calling
            // thread.
            new Handler().postDelayed(new RetryRunnable(this, responseCode), //
                    serverDelay > 1000 ? 0 : 1000 - serverDelay);
        }
        postFinish(responseCode);
    }

    @Override
    public void onSucceed(int responseCode, Response<T> response) {
        if (response == null) {
            KLog.error("http", "服务器错误无任何请求响应 response = null");
            ToastUtils.show("服务器连接失败");
            postFinish(responseCode);
            return;
        }

        if (response.responseCode() == 401) {
            ToastUtils.show("您的登录已失效,请重新登录");
            LogoutHelper.logout(context);
        } else if (response.responseCode() == 200) {
            if (response.get() == null) {
                ToastUtils.show("后台返回数据错误 : null");
            } else if (response.get().getNtspheader() == null) {
                ToastUtils.show("后台返回数据格式错误 : ntspheader = null");
            } else {
                serverDelay = response.getNetworkMillis();

                ResponseNtspHeader header = response.get().getNtspheader();
                final int errcode = header.getErrcode();

                // Error codes 0, 106, 10001 and 112301 all count as success; any other code only
                // logs the header and toasts its message.
                if (errcode == 0 || errcode == 106 || errcode == 10001 || errcode == 112301) {
                    onSuccess(responseCode, response.get());
                } else {
                    KLog.warn("http", header.toString());
                    ToastUtils.show(header.getErrmsg());
                }
            }
        } else {
            KLog.error("http", "服务器错误: " + response.responseCode());
        }
        postFinish(responseCode);
    }

    public abstract void onSuccess(int code, T response);

    public void postFinish(int code) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.hideLoading();
            }
        }, serverDelay > 1000 ? 0 : 1000 - serverDelay);
    }

}
