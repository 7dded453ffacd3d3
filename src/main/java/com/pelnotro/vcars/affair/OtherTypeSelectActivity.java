/*
 * Lets the user pick an "other" record type from the array passed as "otherOptionArray", or type a
 * name, and returns the choice as the "otherOption" extra. initView sets the hint, attaches the
 * row click listener and calls initOptions, which fills the text box from the incoming option,
 * builds the adapter and checks the matching row. Tapping a row returns that option at once. Back
 * returns a new option with id -1 and the trimmed typed name only after the text changes;
 * otherwise it finishes with no result.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.media.helper.ViewFinder;
import app.affair.adapter.ObjectArrayAdapter;

import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherOption;

public class OtherTypeSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public EditText typeNameEdit;
    public TextView hintText;
    public ListView optionList;

    /**
     * Filled only when the extra holds at least one element; otherwise it stays null.
     */
    public OtherOption[] options;
    /**
     * Starts as the incoming option and is replaced by a tapped row or by a typed name.
     */
    public OtherOption selectedOption;
    public OptionAdapter adapter;
    /**
     * Set by the text watcher on any change after initOptions.
     */
    public boolean edited = false;

    @Override
    public int onBindLayout() {
        return R.layout.activity_other_type_select;
    }

    @Override
    public void initView() {
        typeNameEdit = findViewById(R.id.edt_aots_type_name);
        hintText = findViewById(R.id.txt_aots_hint);
        optionList = findViewById(R.id.liv_aots_types);

        // Html.fromHtml applies the font tag, so the bracketed part shows grey.
        hintText.setText(Html.fromHtml("您可以选择以下选项<font color=#909090> (如果下列没有可自行输入)</font>"));
        optionList.setOnItemClickListener(this);

        initOptions();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {

        // Any change counts, even one that restores the original text, and the trimmed name
        // returned may be empty.
        if (edited) {
            String name = typeNameEdit.getText().toString().trim();
            selectedOption = new OtherOption(-1, name);
            Intent intent = new Intent();
            intent.putExtra("otherOption", selectedOption);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked checked before the result is sent back.
        optionList.setItemChecked(position, true);
        selectedOption = options[position];

        // A null element in the array ends the tap with no result.
        if (selectedOption == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("otherOption", selectedOption);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initOptions() {
        // The incoming option both fills the text box and picks the checked row by id.
        selectedOption = (OtherOption) getIntent().getParcelableExtra("otherOption");
        if (selectedOption != null && !TextUtils.isEmpty(selectedOption.name)) {
            typeNameEdit.setText(selectedOption.name);
            // Puts the cursor after the pre-filled text.
            typeNameEdit.setSelection(typeNameEdit.getText().length());
        }
        Parcelable[] optionsArray = getIntent().getParcelableArrayExtra("otherOptionArray");
        if (optionsArray != null && optionsArray.length > 0) {
            // Elements are cast one by one because the array comes back as Parcelable[], which
            // cannot be cast to OtherOption[] as a whole.
            options = new OtherOption[optionsArray.length];
            for (int i = 0; i < optionsArray.length; i++) {
                options[i] = (OtherOption) optionsArray[i];
            }
        }
        adapter = new OptionAdapter(options);
        optionList.setAdapter(adapter);

        // With no incoming option the first row is checked; the text watcher is attached either
        // way, so a typed name is returned on back.
        if (selectedOption == null) {
            optionList.setItemChecked(0, true);
        } else {
            // Rows are matched by id only, so a typed option with id -1 checks a row only if a
            // listed option also has id -1.
            for (int i = 0; i < options.length; i++) {
                OtherOption temp = options[i];
                if (temp != null && temp.id == selectedOption.id) {
                    optionList.setItemChecked(i, true);
                }
            }
        }

        // Attached after the setText above, so pre-filling does not mark the text as edited.
        typeNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edited = true;
            }
        });
    }

    /**
     * Each row shows the option name plus an arrow that appears only on the row the ListView
     * reports as checked.
     */
    public class OptionAdapter extends ObjectArrayAdapter<OtherOption> {
        public OptionAdapter(OtherOption[] objects) {
            super(objects);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the layout is inflated only when there is no view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(OtherTypeSelectActivity.this).inflate(R.layout.item_other_type_selector, parent, false);
            }
            TextView typeNameTxt = (TextView) ViewFinder.findView(convertView, R.id.txt_iots_type_name);
            ImageView arrowImage = (ImageView) ViewFinder.findView(convertView, R.id.imv_iots_arrow);
            OtherOption option = (OtherOption) getItem(position);
            if (option != null) {
                typeNameTxt.setText(option.name);
            }
            // Visibility is set in both branches because a recycled row may still show the arrow
            // from another position.
            if (optionList.isItemChecked(position)) {
                arrowImage.setVisibility(View.VISIBLE);
            } else {
                arrowImage.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
