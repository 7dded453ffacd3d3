/*
 * Provides a common base for screens. On creation it locks portrait orientation, registers with
 * the event bus, injects router arguments and pushes itself onto the activity stack. onDestroy
 * undoes these steps and cancels this activity's network work. setContentView looks up the
 * toolbar, title views, loading view and network error view by fixed IDs, and every later helper
 * checks those fields for null, so a layout without one of them simply turns that feature off. As
 * an ApiCallback loading listener, it shows or hides the loading view and turns the error view
 * into a retry button.
 */
package com.pelnotro.vcars.compat.lib.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import c.l.a.e.activity.ActivityStack;
import util.NetworkUtil;
import app.net.ApiCallback;
import app.net.NetworkManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.view.LoadingView;
import com.pelnotro.vcars.compat.lib.view.NetworkErrorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAppCompatActivity extends RxAppCompatActivity implements ApiCallback.LoadingListener {

    public static final String TAG = BaseAppCompatActivity.class.getSimpleName();

    /**
     * All five view fields are filled by setContentView and initToolbar, and stay null when the
     * layout lacks the matching ID, which is why every user checks them first.
     */
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView subtitleView;
    @Nullable
    public LoadingView loadingView;
    @Nullable
    public NetworkErrorView networkErrorView;

    /**
     * 隐藏输入
     */
    public void hideInputMethod(@Nullable View view) {
        // With no view given, it falls back to the focused view; if nothing has focus, there is no
        // window token and the keyboard is left alone.
        if (view == null) {
            view = getCurrentFocus();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setTitleText(String title) {
        // Needs both the toolbar and a custom title view, and ignores empty titles so the old text
        // stays; the action bar's built-in title is not touched here.
        if (toolbar == null || titleView == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Titles longer than 12 characters are cut to their first 12 and get "..." appended, so a
        // 15-character title shows as 15 characters: 12 plus the ellipsis.
        if (title.length() > 12) {
            title = title.substring(0, 12) + "...";
        }
        titleView.setText(title);
    }

    public void hideKeyboard() {
        hideInputMethod(null);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // EventBus requires a registered subscriber to declare at least one @Subscribe method,
        // which the empty onEvent below provides for every subclass; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        // Pushed here and removed again in onDestroy, so the stack only holds activities that are
        // still alive.
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the network manager to cancel work tied to this activity, before the loading view
        // is hidden and the event bus registration dropped.
        NetworkManager.getInstance().cancel(this);
        hideLoading();
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onNetworkError(final ApiCallback.RetryAction retryAction) {
        if (networkErrorView == null) {
            return;
        }
        // With a retry action, a tap re-runs that request; without one, it falls back to initData,
        // which subclasses override to reload. Taps while offline are ignored, so the error view
        // stays up.
        if (retryAction != null) {
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    networkErrorView.setVisibility(View.GONE);
                    retryAction.retry();
                }
            });

        } else {
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    networkErrorView.setVisibility(View.GONE);
                    initData();
                }
            });
        }
        // Made visible only after the click handler is in place.
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Main-thread catch-all subscriber that does nothing here; subclasses override it to handle
     * events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView == null) {
            return;
        }
        // Copies the activity title into the custom title view only while that view is still
        // empty, so text already set by setTitleText is not overwritten.
        if (TextUtils.isEmpty(titleView.getText()) && !TextUtils.isEmpty(title)) {
            setTitleText(title.toString());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout must be set before the lookups below, since they search the newly set
        // content.
        super.setContentView(layoutResID);
        initToolbar();
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        networkErrorView = (NetworkErrorView) findViewById(R.id.network_err);
    }

    /**
     * 显示键盘
     */
    public void showInputMethod(View view) {
        // Focus is requested first so the keyboard toggled below targets this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Reload hook used by the error view's retry when no retry action was given; empty by default.
     */
    public void initData() {
    }

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        View layoutToolbarTitle = findViewById(R.id.layout_title);
        titleView = (TextView) findViewById(R.id.txt_toolbar_title);
        subtitleView = (TextView) toolbar.findViewById(R.id.txt_toolbar_subtitle);
        // When a custom title view exists, the action bar's own title is turned off so the title
        // is not shown twice.
        if (titleView != null) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // The toolbar's navigation icon behaves like the Back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
