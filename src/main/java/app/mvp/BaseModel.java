/*
 * Holds the context and the lifecycle provider that subclasses bind their requests to. The
 * provider is set after construction and cleared by close.
 */
package app.mvp;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Model of a presenter: its requests are bound to the lifecycle the presenter hands on.
 */
public class BaseModel {

    public Context context;
    public LifecycleProvider<ActivityEvent> lifecycleProvider;

    public BaseModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void setLifecycleProvider(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public void close() {
        // After close, getLifecycleProvider returns null until a provider is set again.
        lifecycleProvider = null;
    }
}
