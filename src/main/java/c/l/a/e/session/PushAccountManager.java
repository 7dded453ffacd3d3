/*
 * Links and unlinks the signed-in user with the cloud push service so pushes can target that user
 * id. bindAccount reads the id that SpUtils holds under "vcars_user_id" and does nothing when it
 * is missing or empty; unbindAccount needs no id. Both calls are asynchronous, and their callbacks
 * only log the outcome, so callers learn nothing about success or failure.
 */
package c.l.a.e.session;

import android.content.Context;
import android.text.TextUtils;

import log.KLog;
import app.upload.SpUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushAccountManager {

    public static final String TAG = "a";

    public static void bindAccount(Context context) {
        // The stored value is cast to String, with "" as the default when the key is absent.
        final String userid = (String) SpUtils.getSpValue(context, "vcars_user_id", "");
        if (!TextUtils.isEmpty(userid)) {
            PushServiceFactory.getCloudPushService().bindAccount(userid, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    KLog.debug(TAG, new Object[]{"bindAccount succ:" + response + ";userid:" + userid});
                }
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    KLog.debug(TAG, new Object[]{"bindAccount errorCode:" + errorCode + ";errorMessage:" + errorMessage});
                }
            });
        }
    }

    public static void unbindAccount(Context context) {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                KLog.debug(TAG, new Object[]{"unbindAccount succ:" + response});
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                KLog.debug(TAG, new Object[]{"bindAccount errorCode:" + errorCode + ";errorMessage:" + errorMessage});
            }
        });
    }

}
