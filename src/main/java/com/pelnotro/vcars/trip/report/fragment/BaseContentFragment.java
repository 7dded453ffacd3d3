/*
 * Base for report tab fragments that take one Parcelable from their arguments and bind it to their
 * views. onCreate reads it into content under the key "ContentAnalysis", and onViewCreated passes
 * it to bindContent, so subclasses must look up their views before they call super.onViewCreated.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public abstract class BaseContentFragment<T extends Parcelable> extends Fragment {

    public T content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            content = getArguments().getParcelable("ContentAnalysis");
        }
    }

    public abstract void bindContent(T content);

    // Sets the list height to the summed height of all its items and dividers
    public static void fitListHeightToContent(ListView actionsList){
        // Requires an adapter to be set already; each row is created fresh from the adapter,
        // without recycling, only for measuring.
        Adapter listAdapter = actionsList.getAdapter();
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, actionsList);
            // Both specs are 0, which means UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Dividers lie only between rows; for example 3 rows with a 2 px divider add 2 × 2 = 4 px.
        totalHeight += actionsList.getDividerHeight() * (actionsList.getCount() - 1);
        ViewGroup.LayoutParams params = actionsList.getLayoutParams();
        params.height = totalHeight;
        actionsList.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContent(content);
    }
}
