/*
 * Tests the overlays of BaseActivity through Screen, a minimal subclass that counts its initData
 * calls. The network error view reloads and hides itself only when the connectivity manager
 * reports a connection. The create-company prompt appears at most once however often it is
 * requested, and it can be shown again after it is cancelled.
 */
package com.pelnotro.vcars.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.common.view.CommonDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The overlays every screen of the app stands on: the network error retry and the one prompt. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        /**
         * Counts initData calls; setup makes the first one.
         */
        int loads;

        public int onBindLayout() {
            return R.layout.view_no_car;
        }

        public void initView() {
        }

        public void initData() {
            loads++;
        }
    }

    @Test
    public void networkErrorRetriesOnlyOnceOnline() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        screen.showNetWorkErrView();
        screen.mNetErrorView.performClick();
        assertEquals(View.VISIBLE, screen.mNetErrorView.getVisibility());
        // Offline, the click neither reloads nor hides the view, so loads is still the 1 from
        // setup.
        assertEquals(1, screen.loads);

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.mNetErrorView.performClick();
        assertEquals(View.GONE, screen.mNetErrorView.getVisibility());
        // Online, the same click reloads once more and hides the view.
        assertEquals(2, screen.loads);
    }

    @Test
    public void createCompanyPromptIsNotStacked() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showCreateCompanyDialog();
        screen.showCreateCompanyDialog();
        // DialogFragment commits asynchronously, so the looper is idled before the fragments are
        // counted; two requests leave one fragment.
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());

        cancel(screen);
        screen.showCreateCompanyDialog();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        cancel(screen);
    }

    /**
     * Cancels the prompt tagged "dialog" and idles the looper, so the prompt is gone before the
     * next show.
     */
    static void cancel(Screen screen) {
        CommonDialogFragment prompt = (CommonDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        prompt.getDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
    }
}
