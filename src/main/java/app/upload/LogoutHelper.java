package app.upload;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.api.provider.ILoginProvider;

public class LogoutHelper {

    /**
     * Ends the session (every open screen is finished) and opens the log-in screen.
     */
    public static void logout(Context context) {
        ((ILoginProvider) ARouter.getInstance().build("/loginout/index").navigation()).loginOut(context);
        ARouter.getInstance().build("/login/activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
    }
}
