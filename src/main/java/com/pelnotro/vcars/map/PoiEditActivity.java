/*
 * Lets the user change a point's display name: startEdit opens the screen with a PoiInfo and a
 * request code, the screen shows the real name read-only and the current name in an editable
 * field, and confirming returns the same PoiInfo with the new name under the "poi" key. initData
 * writes into the views that initView looks up, so it relies on initView running first.
 */
package com.pelnotro.vcars.map;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import util.ToastUtils;

import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.common.base.BaseActivity;

public class PoiEditActivity extends BaseActivity {

    public PoiInfo poiInfo;

    public TextView realnameView;
    public EditText aliasEdit;
    public ImageButton deleteButton;

    @Override
    public int onBindLayout() {
        return R.layout.activity_map_poi_edit;
    }

    @Override
    public void initData() {
        // With no "poi" extra both fields stay empty, and confirming would then have no point to
        // rename.
        poiInfo = getIntent().getParcelableExtra("poi");
        if (poiInfo != null) {
            if (!TextUtils.isEmpty(poiInfo.getRealname())) {
                realnameView.setText(poiInfo.getRealname());
            }
            if (!TextUtils.isEmpty(poiInfo.getName())) {
                aliasEdit.setText(poiInfo.getName());
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the alias field; the real name label is untouched.
                aliasEdit.setText("");
            }
        });
    }

    @Override
    public void initView() {
        realnameView = findViewById(R.id.txt_poi_value);
        aliasEdit = findViewById(R.id.txt_poi_alias_value);
        deleteButton = findViewById(R.id.btn_poi_delete);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_map_confirm) {
            String nameStr = aliasEdit.getText().toString();
            // An empty alias shows a toast and keeps the screen open instead of returning a
            // nameless point.
            if (TextUtils.isEmpty(nameStr)) {
                ToastUtils.show("请输入别名");
                return false;
            }
            Intent intent = new Intent();
            // The entered alias overwrites the name; the real name travels back unchanged.
            poiInfo.setName(nameStr);
            intent.putExtra("poi", poiInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The caller gets the edited point in its onActivityResult with this request code, as
     * MainMapNewActivity does under USECAR_POI_UPDATE.
     */
    public static void startEdit(Activity activity, int requestCode, PoiInfo poiInfo) {
        Intent intent = new Intent(activity, PoiEditActivity.class);
        intent.putExtra("poi", poiInfo);
        activity.startActivityForResult(intent, requestCode);
    }
}
