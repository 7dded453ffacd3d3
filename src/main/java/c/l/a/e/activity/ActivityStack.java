/*
 * Keeps a process-wide stack of open activities so any code can reach the top one, finish one or
 * all of them, or shut the app down. The stack is a static field created together with the
 * singleton in getInstance. Only push recreates it when it is missing, so getInstance must run
 * before the other methods read it. Activities are added on top and removed by identity, and
 * finishing one also drops it from the stack.
 */
package c.l.a.e.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {

    public static volatile ActivityStack instance;
    public static Stack<Activity> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activities = new Stack<>();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void remove(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public boolean isEmpty() {
        return activities.empty();
    }

    public void finishAllActivities() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * Returns the most recently pushed activity. lastElement throws on an empty stack, and that
     * exception is turned into null.
     */
    public Activity currentActivity() {
        try {
            return activities.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    // Finishes all activities and kills background processes; the VM is exited unless binded is true.
    public void exitApp(Context context, Boolean binded) {
        try {
            finishAllActivities();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getSystemService can return null, in which case the activities are still finished
            // but no background processes are killed.
            if (mActivityManager != null) {
                mActivityManager.killBackgroundProcesses(context.getPackageName());
            }
        } catch (Exception e) {
            if (!binded) {
                System.exit(0);
            }
        } finally {
            if (!binded) {
                System.exit(0);
            }
        }
    }

}
