/*
 * Collects a written reason for refusing an application and sends it. The launching intent
 * supplies the application id and a type, 0 or 1. The type picks both the screen title and which
 * presenter call the send menu item makes. A text watcher limits the reason to 500 characters and
 * shows how many remain.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import util.KeyboardUtils;
import util.ToastUtils;
import app.listener.ModuleListener;
import app.bellenia.api.AppointRestoreRefuseApi;
import app.bellenia.presenter.AppointRefusePresenter;

import com.pelnotro.vcars.common.base.BaseMvpActivity;

public class RefuseActivity extends BaseMvpActivity<AppointRestoreRefuseApi, ModuleListener, AppointRefusePresenter>
        implements ModuleListener {

    public EditText reasonEdit;
    public TextView limitText;
    public String applyId;
    public int applyType;

    @Override
    public int onBindLayout() {
        return R.layout.activity_reject_reason;
    }

    /**
     * applyType becomes 0 when the extra is missing, which is handled the same as the first type.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        applyType = intent.getIntExtra("apply_type", 0);
        applyId = intent.getStringExtra("applyid");
    }

    @Override
    public void initView() {
        reasonEdit = findViewById(R.id.et_reason);
        limitText = findViewById(R.id.tv_input_limit);
        reasonEdit.addTextChangedListener(new ReasonTextWatcher());

    }

    @Override
    public AppointRefusePresenter createPresenter() {
        return new AppointRefusePresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_usecar_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The reason is trimmed and the keyboard hidden before sending. Type 0 calls refuseAppoint,
     * type 1 calls restoreRefuse, and any other type sends nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_usecar_reason_send) {
            String reason = reasonEdit.getText().toString().trim();
            KeyboardUtils.hideKeyboard(RefuseActivity.this, getWindow().getDecorView());
            if (applyType == 0) {
                presenter.refuseAppoint(applyId, reason);
            } else if (applyType == 1) {
                presenter.restoreRefuse(applyId, reason);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts the reason's length after every edit and cuts one character when an edit pushes it
     * past 500. For example, 450 characters shows 50 remaining.
     */
    public class ReasonTextWatcher implements TextWatcher {

        /**
         * lastText is the whole text after each change; afterTextChanged counts its length.
         */
        public CharSequence lastText;
        public int selectionStart;
        public int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = reasonEdit.getSelectionStart();
            selectionEnd = reasonEdit.getSelectionEnd();

            // lastText is the text from onTextChanged, which always runs before afterTextChanged.
            // Example: typing at 500 characters gives 501, so the counter shows -1 and one
            // character before the caret is removed. The setText re-runs this watcher, which then
            // shows 0.
            int curLenght = 500 - lastText.length();
            limitText.setText(getString(R.string.use_reason_limit_format, curLenght));
            if (lastText.length() > 500) {
                ToastUtils.show(R.string.use_reason_input_limit);
                s.delete(selectionStart - 1, selectionEnd);
                // Copied to a local because setText runs this watcher again, which overwrites the
                // selection fields before setSelection is called.
                int tempSelection = selectionStart;
                reasonEdit.setText(s);
                reasonEdit.setSelection(tempSelection);
            }
        }
    }

    /**
     * Replaces the title according to applyType; any other type keeps the title given to super.
     * Until initData has read the extra, applyType holds 0, which picks the first title.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (applyType == 0) {
            mTxtTitle.setText("派车拒绝");
        } else if (applyType == 1) {
            mTxtTitle.setText("还车拒绝");
        }

    }

    /**
     * Opens this screen. applyType should be 0 or 1, the two values onOptionsItemSelected and
     * onTitleChanged act on.
     */
    public static void start(Context context, String applyid, int applyType) {
        Intent intent = new Intent(context, RefuseActivity.class);
        intent.putExtra("applyid", applyid);
        intent.putExtra("apply_type", applyType);

        context.startActivity(intent);
    }
}
