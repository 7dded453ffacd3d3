/*
 * Shows the user's fences in a vertical list and sends each row action to another screen. initView
 * wires the RecyclerView, the adapter's four row callbacks and the empty-state image. initData
 * asks the presenter to load fences, and the presenter answers through showAllFences or
 * onFencesRequestFailed. An event-bus subscriber reloads the list when one of three event codes
 * arrives. The options menu and the empty image both open CreateFenceActivity in add mode.
 */
package com.pelnotro.vcars.fence;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.g.fence.contract.AllFencesView;
import c.l.a.g.fence.model.AllFencesModel;

import com.pelnotro.vcars.api.fence.response.AllfencesResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.fence.adapter.AllFenceAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.fence.presenter.FenceListPresenter;

/**
 * 全部围栏列表
 */
public class AllFenceActivity extends BaseMvpActivity<AllFencesModel, AllFencesView, FenceListPresenter>
		implements AllFencesView {

	public RecyclerView recyclerView;
	public ImageView emptyView;
	public AllFenceAdapter adapter;


	@Override
	public void onFencesRequestFailed() {
		// Retries by asking the presenter again; there is no counter or delay here, so each
		// failure report starts one more request.
		presenter.loadFences();
	}

	@Override
	public void initData() {
		presenter.loadFences();
	}
	
	@Override
	public void initView() {
		// showAllFences switches between these two views, so both ids must exist in
		// activity_allfence.
		recyclerView = (RecyclerView) findViewById(R.id.recycler_electronicfence);
		emptyView = (ImageView) findViewById(R.id.iv_nodata);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		// 设置adapter
		adapter = new AllFenceAdapter(this);
		recyclerView.setAdapter(adapter);
		// Item的事件处理
		adapter.setOnItemClickListener(new AllFenceAdapter.OnFenceActionListener() {
			
			@Override
			public void onCarNoClick(View itemView, final String fenceId) {
				FenceSelectCarActivity.start(AllFenceActivity.this, fenceId);
			}

			@Override
			public void onEditClick(View itemView, final String fenceId, final String fenceName, final String fenceNote) {
				// Type 1 puts CreateFenceActivity in edit mode, so it forwards this fenceId
				// instead of an empty one.
				CreateFenceActivity.launch(AllFenceActivity.this, fenceId, fenceName, fenceNote, 1);
			}

			// Asks for confirmation and then deletes the fence. Cancelling does nothing.
			@Override
			public void onDeleteClick(View itemView, final String fenceId) {
				CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
				builder.setTitle("是否删除");
				builder.setConfirmText("确认");
				builder.setCancelText("取消");
				CommonDialogFragment dialog = builder.build();
				dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
					@Override
					public void onConfirmClick(View v) {
						presenter.deleteFence(fenceId);
					}

					@Override
					public void onCancelClick(View v) {
					}
				});
				dialog.show(getSupportFragmentManager(), "dialog");
			}

			// A tap on the row opens the fence display screen.
			@Override
			public void onItemClick(View itemView, String fenceId) {
				FenceShowActivity.start(AllFenceActivity.this, fenceId);

			}
		});
		
		// 添加围栏监听器
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Empty strings with type 0 open CreateFenceActivity in add mode; it then passes
				// an empty id on to FenceEditActivity, which treats that as a new fence.
				CreateFenceActivity.launch(AllFenceActivity.this, "", "", "", 0);
			}
		});
	}

	@Override
	public int onBindLayout() {
		return R.layout.activity_allfence;
	}

	/**
	 * 加载菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_fence_create, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessage msg) {
		// Any of the three listed codes reloads the whole list, and every other code is ignored.
		// ThreadMode.MAIN delivers the event on the UI thread, so the presenter call starts there.
		switch (msg.getCode()) {
		case 28672:
		case 28673:
		case 28675:
			presenter.loadFences();
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_fence_create) {
			CreateFenceActivity.launch(this, "", "", "", 0);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Assumes the create item is the first entry of menu_fence_create; it is made visible each
		// time the menu is prepared.
		MenuItem itemAdd = menu.getItem(0);
		itemAdd.setVisible(true);
		return super.onPrepareOptionsMenu(menu);
	}
	@Override
	public void showAllFences(AllfencesResponse mAllfencesBean) {
		// A null response leaves both views as they were. A null or empty list hides the list and
		// shows the image, which also works as the add button; otherwise the adapter gets the
		// whole list.
		if (mAllfencesBean != null) {
			if (mAllfencesBean.getAllfenceinfo() == null || mAllfencesBean.getAllfenceinfo().size() == 0) {
				recyclerView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				recyclerView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				adapter.setItems(mAllfencesBean.getAllfenceinfo());
			}
		}
	}

	@Override
	public FenceListPresenter createPresenter() {
		return new FenceListPresenter(this);
	}
}
