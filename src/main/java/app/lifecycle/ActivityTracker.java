/*
 * Tracks the app's activities through the application's lifecycle callbacks, which the constructor
 * registers on the shared instance. Created activities go onto a stack, resumed ones become the
 * weakly held current activity and move to the top, and destroyed ones leave the stack. A count of
 * started activities tells foreground from background. When that count climbs back from zero, the
 * stored user session is queried from the server and replaced if its version changed, and
 * listeners are notified over EventBus.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.upload.SpUtils;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import com.pelnotro.vcars.compat.lib.event.UserSessionChangedEvent;
import c.l.a.e.session.SessionManager;
import log.KLog;

import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.common.request.UserSessionQueryRequest;
import com.pelnotro.vcars.api.common.response.UserSessionQueryResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.common.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 通过registerActivityLifecycleCallbacks()方法来跟踪页面生命周期
 */

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    //典型的单例模式，通过getInstance()方法可以获取到实例
    public static ActivityTracker instance = null;

    //用来保存当前Activity
    public WeakReference<Activity> currentActivity = null;

    //定义一个Activity栈
    public Stack<Activity> activityStack = null;

    //当前处于started状态的Activity数量
    public int startedCount = 0;

    //标记当前在前台
    public boolean isForeground = true;

    /**
     * Application context, used to read and write stored values in refreshUserSession.
     */
    public Context        appContext;
    /**
     * Created on the first session refresh and reused for later ones.
     */
    public CommonApi sessionApi;

    //将当前实例注册到BaseApplication中
    public ActivityTracker() {
        // Registration happens here, so only the first getInstance call hooks the tracker into the
        // application.
        appContext = BaseApplication.getInstance();
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(this);
    }

    //在本类中会存在一个实例，而且该实例是在类中进行实例化的
    public static ActivityTracker getInstance() {
        // Lazily created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    //返回当前Activity
    public Activity getCurrentActivity() {
        if (currentActivity != null) {
            // The weak reference lets a finished activity be collected, so this can return null
            // even after an activity was set.
            return currentActivity.get();
        } else {
            return null;
        }
    }

    //以弱引用保存当前Activity
    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    //栈不为空时将activity移至栈顶
    public void bringActivityToTop(Activity activity) {
        // Does nothing while the stack is null or empty. search counts from the top starting at 1,
        // so 1 means already on top. For a stack A,B,C with C on top, resuming A gives 3, so A is
        // removed and pushed, leaving B,C,A.
        if (activityStack != null && activityStack.size() > 0) {
            if (activityStack.search(activity) == -1) {
                activityStack.push(activity);
            } else if (activityStack.search(activity) != 1) {
                activityStack.remove(activity);
                activityStack.push(activity);
            }
        }
    }

    //Activity创建时调用
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        //将当前activity添加到栈中
        addActivity(activity);
    }

    //Activity销毁时调用
    @Override
    public void onActivityDestroyed(Activity activity) {

        // Keeps destroyed activities off the stack, so finishAll and bringActivityToTop no longer
        // see them.
        removeActivity(activity);
    }

    //监听到当前Activity在前台
    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        bringActivityToTop(activity);
    }

    //监听Activity在启动时需要做的事情
    @Override
    public void onActivityStarted(Activity activity) {
        //并存数+1
        startedCount++;
        // isForeground starts true, so the first launch sends no refresh; this branch runs only
        // after a stop has dropped the count to zero. Android starts the next activity before
        // stopping the previous one, so moving between the app's own screens keeps the count above
        // zero.
        if (!isForeground) {
            isForeground = true;
            KLog.error("AppLifecycle", "app into forground ");
            refreshUserSession();
            EventBus.getDefault().post(new EventMessage(8209));
        }
    }

    //监听Activity在停止时时需要做的事情
    @Override
    public void onActivityStopped(Activity activity) {
        //并存数-1
        startedCount--;
        //判断是否还有并存的activity，如果没有就说明处于后台
        if (!hasStartedActivities()) {
            // The count reached zero, so the next onActivityStarted treats the app as coming back
            // to the foreground.
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    //将启动的activity添加到栈中
    public final void addActivity(Activity activity) {
        if (activityStack == null)
            activityStack = new Stack<Activity>();

        // Skips activities already present, so the stack holds each activity at most once.
        if (activityStack.search(activity) == -1) {
            activityStack.push(activity);

        }
    }

    //判断是否还有活着的activity，大于0代表还有被动态的activity
    public final boolean hasStartedActivities() {
        return startedCount > 0;
    }

    //将实例从栈中移除
    public final void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0) {
            // Stack.remove drops the first equal element; an activity that is not present leaves
            // the stack unchanged.
            activityStack.remove(activity);
        }
    }

    public void finishAll() {
        if (activityStack == null)
            return;

        // Only calls finish; entries leave the stack later through onActivityDestroyed, not in
        // this loop.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 刷新用户会话
     */
    public final void refreshUserSession() {
        // Stored values come back as Object and are cast; a missing key yields the empty-string
        // default.
        final String userId = (String) SpUtils.getSpValue(appContext, "vcars_user_id", "");
        final String sessionId = (String) SpUtils.getSpValue(appContext, "vcars_session_id", "");

        // Without both a stored user id and a session id there is nothing to refresh, so no
        // request is sent.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionId)) {
            return;
        }

        if (null == sessionApi) {
            sessionApi = ApiClient.getInstance().getCommonApi();
        }

        // The request is sent with no fields set, and both RxAdapter transformers are applied
        // before the observer below receives the result.
        sessionApi.querySession(new UserSessionQueryRequest())
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Observer<UserSessionQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSessionQueryResponse response) {
                        // Only a response whose header errcode is 0 is acted on; any other
                        // response changes nothing.
                        if (response.getNtspheader().errcode == 0) {
                            AppSession session = SessionManager.getInstance().getSession();
                            // The session is replaced only when none is held yet or its version
                            // differs, so an unchanged session posts no event.
                            if (session == null || session.version != response.session.version) {
                                SessionManager.getInstance().setSession(response.session);
                                // Keeps the stored enterprise id in step with the newly set
                                // session.
                                SpUtils.putSpValue(
                                        appContext,
                                        "enterprise_id", response.session.enterpriseid
                                );
                                EventBus.getDefault().post(new UserSessionChangedEvent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
