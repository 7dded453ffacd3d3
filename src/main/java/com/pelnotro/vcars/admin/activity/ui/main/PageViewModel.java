/*
 * Keeps a page's section number as LiveData that setSection sets through setValue, which LiveData
 * requires on the main thread. The constructor also passes that LiveData to Transformations.map
 * with a function that builds greeting text.
 */
package com.pelnotro.vcars.admin.activity.ui.main;

import android.arch.core.util.Function;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    public MutableLiveData<Integer> sectionLiveData = new MutableLiveData<>();

    public PageViewModel(){
        Transformations.map(sectionLiveData, new Function<Integer, String>(){

            @Override
            public String apply(Integer input) {
                return "Hello world from section: "+input;
            }
        });
    }

    public void setSection(int number) {
        sectionLiveData.setValue(number);
    }
}
