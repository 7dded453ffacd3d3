/*
 * Lets the user pick maintenance or repair items, chosen by the integer "type" extra (0 or 1), and
 * returns the picks as the "curr_items" parcelable list. initData starts the matching network load
 * and fills selectedOptions and customOptions from the incoming "curr_items". When the load
 * succeeds, renderOptions groups the options by type name and inflates one category block per
 * group, then a last custom block, with one CheckBox per option. Checkbox listeners keep
 * selectedOptions in step by name, and the custom block's "添加新项目" entry opens a dialog whose text
 * becomes a new, pre-checked item. The confirm menu item checks that something is chosen, then
 * finishes with RESULT_OK.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import util.ToastUtils;
import api.VehicleAffairApi;
import app.net.ApiCallback;

import com.pelnotro.vcars.affair.view.TagWrapView;
import com.pelnotro.vcars.affair.view.VehicleAffairItemAddDialog;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.compat.lib.affair.response.MaintainOptResponse;
import com.pelnotro.vcars.compat.lib.affair.response.RepairOptResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MaintainOptionSelectActivity extends BaseActivity {

    /**
     * Receives the scroll view that renderOptions builds off-screen.
     */
    public LinearLayout optionContainer;
    /**
     * Read from the "type" extra. 0 loads maintenance options and 1 loads repair options; any
     * other value loads nothing. Title, toast and dialog hint texts also branch on it.
     */
    public int type;
    /**
     * Last option array from the server; set only when the response holds at least one option.
     */
    public MaintainOption[]        options;
    /**
     * LinkedHashMap keeps the order in which each type name first appears in the server array, so
     * categories render in server order; cleared at the start of each renderOptions call.
     */
    public LinkedHashMap<String, List<MaintainOption>> optionsByType  = new LinkedHashMap<>();
    /**
     * The working selection returned on confirm. All matching against it is by name rather than
     * id, so two options with equal names count as one for check state and removal.
     */
    public ArrayList<MaintainOption>                   selectedOptions = new ArrayList<>();
    /**
     * Holds carried-in items with id -1 followed by the "添加新项目" entry, which initData appends last
     * so the add button ends the custom block.
     */
    public ArrayList<MaintainOption> customOptions = new ArrayList<>();
    public LinearLayout mainLayout;
    /**
     * Built on the first showAddDialog call and reused afterwards, so its callback keeps the
     * container captured on that first call.
     */
    public VehicleAffairItemAddDialog addDialog;

    @Override
    public void initView() {
        optionContainer = findViewById(R.id.layout_maintain_option);
    }

    @Override
    public void initData() {

        // getExtras() must be non-null here, so callers have to pass the "type" extra.
        type = getIntent().getExtras().getInt("type");

        // Both loads are asynchronous, so the selection and custom lists below are filled before
        // anything renders; addCategory reads them when the response arrives.
        if(type == 0) {
            loadMaintainOptions();
        } else if(type == 1) {
            loadRepairOptions();
        }

        try {
            // Every incoming item counts as already selected; those with id -1 are typed entries
            // (the Extend path sets id -1) and are also shown again in the custom block.
            ArrayList<MaintainOption> items = getIntent().getExtras().getParcelableArrayList("curr_items");
            if(items != null && items.size() > 0) {
                selectedOptions.addAll(items);
                for(int i = 0; i < items.size(); i++) {
                    if(items.get(i).getId() == -1) {
                        customOptions.add(items.get(i));
                    }
                }
            }
            customOptions.add(new MaintainOption("添加新项目"));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_maintain_optionselect;
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_affair_confirm, menu);
        // mTxtTitle comes from BaseActivity; any non-zero type gets the repair title.
        mTxtTitle.setText(type == 0 ? "保养项目" : "维修项目");
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_item_confirm) {

            // Confirm is ignored while the base class's loading or network-error view is visible,
            // so no result is returned before options are shown.
            if (mLoadingInitView != null && mLoadingInitView.getVisibility() == View.VISIBLE) {
                return false;
            }
            if (mNetErrorView != null && mNetErrorView.getVisibility() == View.VISIBLE) {
                return false;
            }

            // An empty selection shows a type-specific toast and keeps the screen open.
            if(selectedOptions == null || selectedOptions.size() == 0) {
                ToastUtils.show(type == 0 ? "请选择保养项目" : "请选择维修项目");
                return false;
            }

            Bundle bundle = new Bundle();
            // Uses the same "curr_items" key initData reads, so the caller can pass the result
            // back in to reopen the screen with the same picks, custom id -1 items included.
            bundle.putParcelableArrayList("curr_items", selectedOptions);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Full-width, wrap-height block with a 20-pixel top margin (setMargins takes pixels) to space
     * the category blocks apart.
     */
    public final LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        return params;
    }

    /**
     * retry re-issues the same request. A response with no options renders nothing, leaving
     * optionContainer empty.
     */
    public final void loadMaintainOptions()
    {
        VehicleAffairApi.getMaintainOpt(new ApiCallback<MaintainOptResponse>(MaintainOptionSelectActivity.this, null)
        {
            @Override
            public void retry(int requestId) {
                super.retry(requestId);
                loadMaintainOptions();
            }

            @Override
            public void onSuccess(int requestId, MaintainOptResponse response) {
                if (response != null && response.getOptions() != null && response.getOptions().length > 0) {
                    options = response.getOptions();
                    renderOptions(options);
                }
            }
        }, MaintainOptionSelectActivity.this);
    }

    /**
     * Same flow as loadMaintainOptions for repair items; the repair response also yields
     * MaintainOption objects, so rendering is shared.
     */
    public void loadRepairOptions()
    {
        VehicleAffairApi.getRepairOpt(new ApiCallback<RepairOptResponse>(MaintainOptionSelectActivity.this, null)
        {
            @Override
            public void retry(int requestId) {
                super.retry(requestId);
                loadRepairOptions();
            }

            @Override
            public void onSuccess(int requestId, RepairOptResponse response) {
                if (response != null && response.getOptions() != null && response.getOptions().length > 0) {
                    options = response.getOptions();
                    renderOptions(options);
                }
            }
        }, MaintainOptionSelectActivity.this);
    }

    public final void renderOptions(MaintainOption[] options) {
        if(options == null || options.length == 0) {
            return;
        }
        optionsByType.clear();
        // Example: options with type names A, B, A give {A: [first, third], B: [second]}, rendered
        // as block A then block B.
        for (int i = 0; i < options.length; i++) {
            List<MaintainOption> items = optionsByType.get(options[i].getTypename());
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(options[i]);
            optionsByType.put(options[i].getTypename(), items);
        }

        // 获取布局并添加到主容器中
        ScrollView itemView = (ScrollView) View.inflate(MaintainOptionSelectActivity.this, R.layout.activity_vehicle_maintain_itemshow, null);
        mainLayout = itemView.findViewById(R.id.layout_main);
        // Server categories use Normal style; the custom block that follows uses AddBtn for all
        // its items.
        for (String typeName : optionsByType.keySet()) {
            addCategory(mainLayout, typeName, optionsByType.get(typeName), OptionStyle.Normal);
        }
        // 处理自定义项
        addCategory(mainLayout, "自定义", customOptions, OptionStyle.AddBtn);

        // The whole tree is built off-screen and attached with a single addView.
        optionContainer.addView(itemView);
    }

    /**
     * 添加保养类别
     *
     * @param layout     布局
     * @param category   类别名称
     * @param optionList 该类别中的项目
     */
    public final void addCategory(LinearLayout layout, String category, final List<MaintainOption> optionList, final OptionStyle style) {
        // 获取布局，转换成LinearLayout，并添加到主布局中
        LinearLayout       catLayout = (LinearLayout) View.inflate(MaintainOptionSelectActivity.this, R.layout.item_vehicle_affair_itemshow, null);
        catLayout.setOrientation(LinearLayout.VERTICAL);
        catLayout.setLayoutParams(createItemLayoutParams());
        final TagWrapView twvCategory = catLayout.findViewById(R.id.twv_category);
        TextView          txtCategory = catLayout.findViewById(R.id.txt_title);
        txtCategory.setText(category);

        // 按顺序，将项目添加到动态布局中
        for (int i = 0; i < optionList.size(); i++) {
            // 检查并设置当前CheckBox的选中状态
            boolean isSelected = false;
            // A box starts checked when any selected option has the same name. For example, a
            // carried-in item named X with a different id still checks the server's X.
            if (selectedOptions.size() > 0) {
                for (int j = 0; j < selectedOptions.size(); j++) {
                    if (optionList.get(i).getName().equals(selectedOptions.get(j).getName())) {
                        isSelected = true;
                        break;
                    }
                }
            }
            addOptionCheckBox(twvCategory, optionList.get(i), isSelected, style);
        }

        // Blocks are appended, so they appear in call order.
        layout.addView(catLayout);
    }

    /**
     * 添加项目选择框
     */
    public final void addOptionCheckBox(final TagWrapView container, final MaintainOption option, boolean isChecked, final OptionStyle style) {
        // 创建CheckBox
        final CheckBox checkBox = new CheckBox(MaintainOptionSelectActivity.this);

        // A transparent button drawable hides the default tick, so only the background selector
        // shows the checked state.
        checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkBox.setText(option.getName());
        checkBox.setTextAppearance(MaintainOptionSelectActivity.this, R.style.Text_Checkbox_BlackAndWhite);
        // The check state is set before the listener is attached below, so the initial state does
        // not call updateSelection or open the dialog.
        checkBox.setChecked(isChecked);

        // 将新创建的CheckBox添加到当前容器布局中
        switch (style) {
            case Normal: {
                // 如果是普通选项
                checkBox.setBackgroundResource(R.drawable.selector_checkbox_maintainoptioon);
                container.addView(checkBox);
            }
            break;
            case Extend: {
                // 如果是扩展项
                checkBox.setBackgroundResource(R.drawable.selector_checkbox_maintainoptioon);
                // Dialog-confirmed items are inserted at index 0, ahead of existing tags. They are
                // marked id -1 and added to selectedOptions directly because they start checked
                // without firing the listener.
                container.addView(checkBox, 0);
                option.setId(-1);
                selectedOptions.add(option);
            }
            break;
            case AddBtn: {
                // The add entry is recognised by its name text; it gets a fixed black text colour
                // and a plain background instead of the checkable selector.
                if ("添加新项目".equals(option.getName())) {
                    checkBox.setTextColor(getResources().getColor(R.color.txt_color_black));
                    checkBox.setBackgroundResource(R.drawable.shape_checkbox_bg_normal);
                    container.addView(checkBox);
                } else {
                    checkBox.setBackgroundResource(R.drawable.selector_checkbox_maintainoptioon);
                    container.addView(checkBox);
                }
            }
            break;
        }
        // 向当前CheckBox添加监听器
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (style) {
                    case Normal: {
                        updateSelection(isChecked, checkBox, option);
                    }
                    break;
                    case AddBtn: {
                        // This branch ignores isChecked, so checking or unchecking the add entry
                        // both open the dialog, and the entry itself never enters selectedOptions.
                        if ("添加新项目".equals(option.getName())) {
                            showAddDialog(container);
                        } else {
                            updateSelection(isChecked, checkBox, option);
                        }
                    }
                    break;
                    case Extend: {
                        updateSelection(isChecked, checkBox, option);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Unchecking removes only the first entry with an equal name. Checking resets the option's
     * price to 0.00 and appends it without looking for an existing entry of that name.
     */
    public final void updateSelection(boolean isChecked, CheckBox checkBox, MaintainOption option) {
        // 处理当前选项的选择状态
        if (!isChecked) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (option.getName().equals(selectedOptions.get(i).getName())) {
                    selectedOptions.remove(i);
                    break;
                }
            }
        } else {
            option.setPrice(0.00);
            selectedOptions.add(option);
        }
    }

    public final void showAddDialog(final TagWrapView container) {

        // The hint is computed on every call but only used when the dialog is first built.
        String hint = type == 0 ? "请输入保养项目" : "请输入维修项目";
        if (addDialog == null) {
            addDialog = new VehicleAffairItemAddDialog(hint, new VehicleAffairItemAddDialog.ItemAddCallback() {
                @Override
                public void onConfirm(String content) {
                    // TextUtils.isEmpty rejects null and zero-length text only; text of spaces is
                    // still added as an item.
                    if (!TextUtils.isEmpty(content)) {
                        addOptionCheckBox(container, new MaintainOption(content), true, OptionStyle.Extend);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        addDialog.show(getSupportFragmentManager(), "VehicleAffairItemAddDialog");
    }

    /**
     * Normal is for server options, Extend for items confirmed in the add dialog, and AddBtn for
     * every item in the custom block, carried-in ones included.
     */
    public enum OptionStyle {
        Normal,
        Extend,
        AddBtn
    }
}
