/*
 * A BottomSheetDialog whose content is a single-choice ListView built from SelectorItem names.
 * setItems must run before taps and selectItem, since both look items up by list position or tab.
 * A tap dismisses the sheet first and then reports the tapped item's tab.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing items by name; the current item is checked, and a tap reports the tapped
 * item's tab and closes the sheet.
 */
public class SelectorBottomSheetDialog extends BottomSheetDialog {

    public ListView listView;
    /**
     * Starts empty, so a call to selectItem before setItems checks nothing.
     */
    public List<SelectorItem> items = new ArrayList<>();
    public OnItemSelectedListener listener;

    public SelectorBottomSheetDialog(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    // The position indexes items directly, which holds because the adapter is
                    // built from the same list in the same order.
                    listener.onItemSelected(items.get(position).tab);
                }
            }
        });
        setContentView(listView);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SelectorItem> items) {
        this.items = items;
        List<String> names = new ArrayList<>();
        for (SelectorItem item : items) {
            names.add(item.name);
        }
        // Only name reaches the list rows; tab and description stay in items.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
    }

    /**
     * Opens the sheet at its full height, so the whole list shows.
     */
    public void fitListHeight() {
        // The list's parent is the container BottomSheetDialog wraps the content in; expanding its
        // behavior shows the whole list.
        BottomSheetBehavior.from((View) listView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void selectItem(String tab) {
        // Cleared first so only a matching row stays checked. With several rows sharing that tab,
        // single-choice mode leaves the last one checked; with no match, no row is checked.
        listView.clearChoices();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).tab.equals(tab)) {
                listView.setItemChecked(i, true);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String tab);
    }

    public static class SelectorItem {
        public String tab;
        public String name;
        public String description;

        public SelectorItem(String tab, String name, String description) {
            this.tab = tab;
            this.name = name;
            this.description = description;
        }
    }
}
