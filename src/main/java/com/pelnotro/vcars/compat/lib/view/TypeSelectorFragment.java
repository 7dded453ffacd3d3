/*
 * Shows a list of strings as a full-screen dialog and reports the tapped string to an
 * ItemSelectListener before closing. The three-argument constructor supplies the context, items
 * and preselected index. onCreateView sizes the list and applies the optional title, and
 * onViewCreated attaches the inner ItemAdapter, which reads the fragment's fields through static
 * accessors. The current selection is marked with an image unless a title is shown, and the cancel
 * text closes the dialog without a callback.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;

import com.pelnotro.vcars.compat.lib.R;

/**
 * 类型选择器
 */
public class TypeSelectorFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    public RelativeLayout titleLayout;
    public TextView titleText;
    public ListView listView;
    public TextView cancelText;

    public String title;
    public String[] items;
    /**
     * -1 means no row is marked; any negative value hides every mark.
     */
    public int selectedIndex = -1; //已经选择的序号
    /**
     * Cleared in onCreateView when a title is set, so titled lists never mark the selection.
     */
    public boolean showSelectedMark = true;//默认显示系选择的标记
    public ItemSelectListener listener;

    public ItemAdapter adapter;

    public TypeSelectorFragment() {
    }

    public Context context;

    /**
     * The system recreates fragments through the no-argument constructor, which leaves context,
     * items and selectedIndex at their defaults.
     */
    @SuppressLint("ValidFragment")
    public TypeSelectorFragment(Context context, int currentIndex, String[] keys) {
        this.context = context;
        selectedIndex = currentIndex;
        items = keys;
    }

    public interface ItemSelectListener {
        void onItemSelected(String item);
    }

    /**
     * These static accessors give ItemAdapter the fields of the fragment passed in, reading the
     * live values on each call.
     */
    public static String[] getItems(TypeSelectorFragment fragment) {
        return fragment.items;
    }

    public static Context getFragmentContext(TypeSelectorFragment fragment) {
        return fragment.context;
    }

    public static int getSelectedIndex(TypeSelectorFragment fragment) {
        return fragment.selectedIndex;
    }

    public static boolean isShowSelectedMark(TypeSelectorFragment fragment) {
        return fragment.showSelectedMark;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background, so only the layout's own backgrounds are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_color_selector, container, false);
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        // A title makes the title row visible; without one the row keeps the visibility the layout
        // gives it.
        if(!TextUtils.isEmpty(title)){
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
            showSelectedMark = false; //有标题就不显示已经选择标记
        }
        listView = (ListView) view.findViewById(R.id.liv_dcs_colors);
        // Up to four items the list gets dp2px(36) per row, so three items give three times
        // dp2px(36) and an empty array gives height 0; with more than four the layout height
        // applies.
        if (items != null && items.length <= 4) {
            int height = DensityUtil.dp2px(36.0F) * items.length;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            listView.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the string, not the index; selectedIndex is updated after it runs,
        // just before the dialog closes.
        if (listener != null) {
            listener.onItemSelected(items[position]);
        }
        setSelectedIndex(position);
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.liv_dcs_colors);
        cancelText = (TextView) view.findViewById(R.id.txt_dcs_cancel);
        // The adapter reads the items array on each call, so replacing items before the view is
        // created is enough to change the rows.
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeSelectorFragment.this.dismiss();
            }
        });
    }

    /**
     * Its getItem and getItemId return fixed values, so the chosen row is identified by position
     * in onItemClick.
     */
    public class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            String[] items = getItems(TypeSelectorFragment.this);
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call without reusing the recycled view, using the
            // context field set only by the three-argument constructor.
            View itemView = View.inflate(getFragmentContext(TypeSelectorFragment.this), R.layout.item_vehicle_affair_selector, null);
            TextView text = (TextView) itemView.findViewById(R.id.txt_select_value);
            ImageView defalultImage = (ImageView) itemView.findViewById(R.id.img_select_default);
            text.setText(getItems(TypeSelectorFragment.this)[i]);

            // A row shows the mark only when selectedIndex is not negative, equals this row and
            // showSelectedMark is true: with selectedIndex 2 and no title, only row 2 is marked.
            if (getSelectedIndex(TypeSelectorFragment.this) > -1) {
                if (getSelectedIndex(TypeSelectorFragment.this) == i && isShowSelectedMark(TypeSelectorFragment.this)) {
                    defalultImage.setVisibility(View.VISIBLE);
                } else {
                    defalultImage.setVisibility(View.GONE);
                }
            } else {
                defalultImage.setVisibility(View.GONE);
            }
            return itemView;
        }
    }

}
