/*
 * Collects a free-text rejection reason and submits it with the apply and task ids that came with
 * the launching Intent. start() packs the ids under "applyid" and "taskId", initData reads them
 * back, and the send menu item trims the text, hides the keyboard and calls presenter.refuse. On
 * the onClose callback, an EventMessage with code 8195 carrying the task id is posted on the
 * EventBus before the screen finishes. A text watcher keeps a remaining-character counter against
 * a 500-character cap.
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

import app.bellenia.api.RefuseApi;
import app.listener.CloseListener;
import app.bellenia.presenter.RefusePresenter;
import util.KeyboardUtils;
import util.ToastUtils;

import com.pelnotro.vcars.common.base.BaseMvpActivity;

import org.greenrobot.eventbus.EventBus;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

public class RejectReasonActivity extends BaseMvpActivity<RefuseApi, CloseListener, RefusePresenter> implements CloseListener {
    public  String taskId;
    public  String applyId;
    public EditText reasonInput;
    public TextView limitText;
    @Override
    public void onClose() {
        // The event is posted before finish() so that subscribers learn which task was refused.
        EventBus.getDefault().post(new EventMessage(8195,taskId));
        finish();
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        // The key is lowercase "applyid", matching what start() writes; any other spelling would
        // leave applyId null.
        applyId = intent.getStringExtra("applyid");
    }

    @Override
    public void initView() {
        reasonInput = findViewById(R.id.et_reason);
        limitText = findViewById(R.id.tv_input_limit);
        reasonInput.addTextChangedListener(new ReasonTextWatcher());
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_reject_reason;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_usecar_send, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.menu_usecar_reason_send) {
            String reason = reasonInput.getText().toString().trim();
            KeyboardUtils.hideKeyboard(this,getWindow().getDecorView());
            presenter.refuse(applyId,taskId,reason);
        }
        return super.onOptionsItemSelected(item);
    }
    public static void start(Context context, final String applyId, final String taskId) {
        Intent intent = new Intent(context, RejectReasonActivity.class);
        intent.putExtra("applyid",applyId);
        intent.putExtra("taskId",taskId);
        context.startActivity(intent);
    }

    @Override
    public RefusePresenter createPresenter() {
        return new RefusePresenter(this);
    }
    public class ReasonTextWatcher implements TextWatcher {
        public CharSequence lastText;
        public int selectionStart;
        public int selectionEnd;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = reasonInput.getSelectionStart();
            selectionEnd = reasonInput.getSelectionEnd();
            // The counter shows 500 minus the current length, so 480 characters shows 20 and 501
            // briefly shows -1 until the trimming below reruns the watcher.
            limitText.setText(getString(R.string.use_reason_limit_format,500-lastText.length()));
            // Input over the 500-character limit is cut back at the cursor
            if(lastText.length() > 500){
                ToastUtils.show(R.string.use_reason_input_limit);
                // This removes the character just before the cursor plus any selected span; typing
                // a 501st character at the end gives a cursor of 501, so the range deleted is 500
                // to 501.
                s.delete(selectionStart - 1,selectionEnd);
                // The cursor is saved first because setText resets the selection.
                int temp = selectionStart;
                // setText re-enters this watcher with the shortened text, and that second pass
                // updates the counter to the trimmed length.
                reasonInput.setText(s);
                reasonInput.setSelection(temp);
            }
        }
    }
}
