/*
 * Collects a fence name and remark, pre-filled from the launch extras, and forwards them to
 * FenceEditActivity, where the shape is drawn. launch packs four extras that initView reads back.
 * The type extra decides whether an empty id (add) or the stored id (edit) is passed on. The
 * screen stays open under the map screen and closes itself when one of three event codes arrives.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.ToastUtils;

import com.pelnotro.vcars.common.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑/创建 界面
 */
public class CreateFenceActivity extends BaseActivity {

	public EditText titleInput;
	public EditText remarkInput;

	public Button nextButton;
	public String fenceId;
	public String fenceName;
	public String fenceNote;
	public int type; // 0添加，1编辑

	@Override
	public void initView() {
		titleInput = (EditText) findViewById(R.id.et_createfence_title);
		remarkInput = (EditText) findViewById(R.id.et_createfence_remark);

		nextButton = (Button) findViewById(R.id.btn_createfence_next);

		// A missing "type" extra defaults to 0, which is add mode.
		type = getIntent().getIntExtra("type", 0);
		fenceId = getIntent().getStringExtra("fenceid");
		fenceName = getIntent().getStringExtra("fencename");
		fenceNote = getIntent().getStringExtra("fencenote");
		// 初始化输入框
		titleInput.setText(fenceName);
		remarkInput.setText(fenceNote);

		// 下一步，添加围栏形状
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only the name is required. An empty remark is passed on as an empty string.
				if (TextUtils.isEmpty(titleInput.getText())) {
					ToastUtils.show("请输入围栏名称");
					return;
				}
				// 添加
				if (type == 0) {

					FenceEditActivity.launch(CreateFenceActivity.this, "", titleInput.getText().toString(),
							remarkInput.getText().toString());
				}
				// 编辑
				else if (type == 1) {
					FenceEditActivity.launch(CreateFenceActivity.this, fenceId, titleInput.getText().toString(),
							remarkInput.getText().toString());
				}
			}
		});
	}

	@Override
	public int onBindLayout() {
		return R.layout.activity_createfence;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage msg) {
		switch (msg.getCode()) {
		case 28672:
		case 28673:
		case 28675:
			// Reacts to the same three codes that make the fence list reload, and closes this
			// screen on any of them.
			finishActivity();
			break;
		}
	}

	/**
	 * 1.编辑围栏；0.添加围栏；
	 */
	public static void launch(Context activity, String fenceId,String fenceName, String fenceNote ,int type) {
		// These keys must match the ones initView reads.
		Intent intent = new Intent(activity, CreateFenceActivity.class);
		intent.putExtra("fenceid",fenceId);
		intent.putExtra("fencename",fenceName);
		intent.putExtra("fencenote", fenceNote);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@Override
	public void initData() {
		
	}

}
