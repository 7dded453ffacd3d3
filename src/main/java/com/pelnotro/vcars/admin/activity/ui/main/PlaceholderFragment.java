/*
 * Fragment that gets its PageViewModel when created and gives it the section number from its
 * arguments, then inflates the vehicle location list layout as its view.
 */
package com.pelnotro.vcars.admin.activity.ui.main;

import android.arch.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotro.vcars.admin.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {

    /**
     * Argument key that onCreate reads the section index from.
     */
    private static  final String ARG_SECTION= "section_number";
    public PageViewModel pageViewModel;

    public PlaceholderFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same PageViewModel survives this fragment's
        // configuration changes.
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);

        // Defaults to 1 only when there are no arguments; a bundle without the key gives getInt's
        // default of 0.
        int index = 1;
        if(getArguments()!=null){
            index = getArguments().getInt(ARG_SECTION);
        }
        pageViewModel.setSection(index);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vehicle_location_list, container, false);
    }
}
