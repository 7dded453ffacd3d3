/*
 * Base holder that inflates its own root view and looks up child views in it, while subclasses
 * supply the layout and may record whether data has loaded.
 */
package app.trip.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class TripItemHolder
        implements View.OnClickListener {

    public View rootView;
    public Context context;
    public boolean dataLoaded = false;

    /**
     * createView runs inside this constructor, before subclass field initializers, so any subclass
     * field it reads still holds its default.
     */
    public TripItemHolder(Context context) {
        this.context = context;
        this.rootView = createView(LayoutInflater.from(this.context));
    }

    public abstract View createView(LayoutInflater inflater);

    public View getRootView() {
        return rootView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {

    }
}
