/*
 * Lists the user's conversations, opens one in MessageListActivity on tap, and offers clear and
 * delete on long press. The SessionListPresenter loads pages and calls back into showMessageList,
 * which appends them to the SessionListAdapter; refresh and load-more both go to the presenter. A
 * long press records the session id in the static selectedSessionId and, depending on what the
 * item allows, shows a confirm dialog or a popup offering both actions. Confirming calls the
 * presenter, while cancelling or dismissing the popup clears the adapter's selection. Event-bus
 * codes either refresh at once or set pendingRefresh, which onResume consumes.
 */
package com.pelnotro.vcars.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import log.KLog;
import app.message.contract.MessageListView;
import app.message.model.SessionModel;
import app.message.presenter.SessionListPresenter;
import app.ui.click.ClickHandler;

import com.pelnotro.vcars.api.message.entity.MsgSession;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.message.adapter.SessionListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionListActivity extends BaseRefreshActivity<SessionModel, MessageListView<MsgSession>, SessionListPresenter, MsgSession> implements MessageListView<MsgSession> {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public ClickHandler popupWindow;

    public SessionListAdapter adapter;

    /**
     * Set by event code 24581 so the refresh waits until the screen is next resumed; onResume
     * resets it after refreshing.
     */
    public boolean pendingRefresh = false;

    @Override
    public int onBindLayout() {
        return R.layout.activity_message_session_list;
    }

    @Override
    public void initData() {
        presenter.refreshSessions();
    }

    @Override
    public void initListener() {

        // Uses the adapter and popupWindow that initView creates, so this must run after initView.
        adapter.setListener(new SessionListAdapter.SessionActionListener() {
            @Override
            public void onSessionClick(int type, String id, String title) {
                //跳转到对应的会话界面
                MessageListActivity.launch(SessionListActivity.this, type, id, title);
            }

            @Override
            public void onSessionLongClick(int pos, View itemView, int height, String sessionId, boolean canClear, boolean canDelete) {
                //长按处理
                selectedSessionId = sessionId;
                // When exactly one action is allowed, it goes straight to its confirm dialog; when
                // both are allowed, the popup lets the user choose; when neither is, only the id
                // is recorded.
                if (canClear && !canDelete) {
                    confirmClearSession(sessionId);
                }
                if (!canClear && canDelete) {
                    confirmDeleteSession(sessionId);
                }

                if (canClear && canDelete) {
                    layoutManager.findLastVisibleItemPosition();

                    popupWindow
                            .showAtAnchor(itemView, 2, 0, 0, 0);
                }
           }
        });

        // Only a non-empty id opens the dialog; the popup closes either way, and its dismiss
        // listener clears the selection.
        popupWindow.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除此会话，清空数据

                if (selectedSessionId != null && !TextUtils.isEmpty(selectedSessionId)) {
                    confirmDeleteSession(selectedSessionId);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空会话
                if (selectedSessionId != null && !TextUtils.isEmpty(selectedSessionId)) {
                    confirmClearSession(selectedSessionId);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 删除会话
     */
    public final void confirmDeleteSession(String sessionId) {

        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();

        builder.setConfirmText("确定");
        builder.setCancelText("取消");
        builder.setMessage("请确认是否删除此条会话？");

        // The captured id is sent to the presenter when the user confirms.
        final String id = sessionId;
        CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {

                presenter.deleteSession(id);
            }

            @Override
            public void onCancelClick(View view) {
                // On the direct long-press path there is no popup whose dismissal would clear the
                // selection, so cancel clears it here.
                adapter.clearSelection();
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");

    }

    /**
     * 清空会话内容
     */
    public final void confirmClearSession(String sessionId) {

        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();

        builder.setConfirmText("确定");
        builder.setCancelText("取消");
        builder.setMessage("请确认是否清空会话？");

        final String id = sessionId;
        CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {

                // Confirm asks the presenter to clear this session; cancel resets the selection,
                // as in confirmDeleteSession.
                presenter.clearSessions(id);

            }

            @Override
            public void onCancelClick(View view) {
                adapter.clearSelection();
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Static, so shared across instances; each long press sets it, and the popup actions read it.
     */
    public static String selectedSessionId;


    @Override
    public void initView() {
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        recyclerView = findViewById(R.id.recview_message_session_list);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SessionListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Every way the popup closes, including after the tv_delete and tv_clear taps, clears the
        // adapter's selected row.
        popupWindow = ClickHandler.create()
                .setContentView(this, R.layout.popup_message_index)   //设置PopupWindow布局
                .setFocusable(true)         //设置PopupWindow是否能响应外部点击事件
                .setOnDismissListener(new PopupWindow.OnDismissListener() { //设置PopupWindow的消失监听
                    @Override
                    public void onDismiss() {
                        //清空当前选中的会话

                        adapter.clearSelection();
                    }
                })
                .apply();
    }

    /**
     * Code 24576 refreshes right away; 24581 only marks pendingRefresh for the next onResume;
     * other codes are ignored. Runs on the main thread because refreshing touches the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage sessionEvent) {

        KLog.verbose(TAG,"SessionListActivty onEvent start...");
        //通知更新列表

        if (sessionEvent.getCode() == 24576) {
            //数据更新
            onRefresh();
        } else if (sessionEvent.getCode() == 24581) {
            pendingRefresh = true;
        }


    }



    @Override
    public void onResume() {

        super.onResume();
        // The deferred refresh runs after super.onResume, and the flag is reset so several 24581
        // events cause only one refresh.
        if(pendingRefresh)
        {
            onRefresh();
            pendingRefresh = false;
        }
    }

    @Override
    public void onRefresh() {

        presenter.refreshSessions();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMoreSessions();
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refview_message_session_list;
    }

    @Override
    public void showMessageList(List<MsgSession> newData, String databaseId, boolean isRefresh) {
        // Passes each page straight to adapter.appendItems with its database id and refresh flag.
        adapter.appendItems(newData,databaseId,isRefresh);

    }

    @Override
    public void onDataCleared() {
        // After a clear or delete, the list is reloaded from the start through onRefresh.
        onRefresh();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Drives the base class's refresh spinner directly.
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showError(String errMessage) {
        selectedSessionId = errMessage;
    }


    @Override
    public void hideLoading() {
        // After loading, the list jumps back to the first item.
        recyclerView.scrollToPosition(0);


    }

    /***** MVP *******/
    @Override

    public SessionListPresenter createPresenter() {
        // Creates the presenter that every refresh, load-more, delete and clear above goes
        // through.
        return new SessionListPresenter(this);
   }




}
