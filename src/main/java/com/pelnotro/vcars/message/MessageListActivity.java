/*
 * Shows one chat conversation and lets the user send text, pick or shoot an image, and copy or
 * delete messages. readIntentExtras takes the peer id, title and type from the launching intent
 * and hands them to the ChatPresenter, which loads, sends, uploads and deletes. The presenter
 * calls back through the MessageView methods (showMessages, showSentMessage, showPeerName,
 * setSessionType) to update the MessageListAdapter and the input. selectedContent is shared state:
 * a long press or showSessionContent sets it, the popup's copy and delete actions read it, and
 * onRefresh clears it. Event-bus codes and the keyboard layout listener feed back into reloading
 * and scrolling.
 */
package com.pelnotro.vcars.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.KeyboardUtils;
import util.PhotoPicker;
import util.ToastUtils;
import app.message.contract.MessageView;
import app.message.model.MessageModel;
import app.message.presenter.ChatPresenter;
import app.ui.click.ClickHandler;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.message.entity.SessionContent;
import com.pelnotro.vcars.api.message.response.MessageListResponse;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.message.adapter.MessageListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh is turned off in initView, so onRefresh here is reached through onEvent, and
 * onLoadMore does nothing.
 */
public class MessageListActivity extends BaseRefreshActivity<MessageModel, MessageView<SessionContent>, ChatPresenter, SessionContent> implements MessageView<SessionContent> {
    public View rootView;
    public RecyclerView recyclerView;
    public CheckBox mediaCheckBox;
    public ImageButton addImageButton;
    public ImageButton addVideoButton;
    public RelativeLayout mediaLayout;
    public EditText contentInput;
    public ImageButton sendButton;

    /**
     * Long-press popup holding the copy (tv_copy) and delete (tv_delete) actions; it is built in
     * initListener and stays null until then.
     */
    public ClickHandler popupWindow;
    /**
     * Static, so it holds one value for every instance of this activity, and each readIntentExtras
     * call overwrites it.
     */
    public static String toId;
    public String title;
    public int sessionType;

    public MessageListAdapter adapter;

    @Autowired(name = "/photo/main")
    public IShowImageProvider imageProvider;

    /**
     * Message the popup actions act on: a long press or showSessionContent sets it, and onRefresh
     * clears it. Copy does nothing while it is null.
     */
    public SessionContent selectedContent;

    /**
     * Target path for the camera shot; it is set just before takePhoto and read back in
     * onActivityResult for request 1002.
     */
    public String imagePath;


    public int screenHeight = 0;
    /**
     * One third of the display height, set in initView. When the root view's bottom drops by more
     * than this, the soft keyboard is taken to have opened.
     */
    public int keyboardThreshold = 0;

    @Override
    public int onBindLayout() {
        return R.layout.activity_message_letter;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.layout_refresh_system;
    }

    @Override
    public void initData() {
        // The first load uses reloadMessages, as onDataCleared does; onRefresh and onAutoLoad use
        // refreshMessages instead.
        presenter.reloadMessages();
    }

    @Override
    public void initListener() {

        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Both bottoms must be non-zero, which skips the first layout pass where oldBottom
                // is still 0. Example: a 1920 display gives a threshold of 640; a bottom falling
                // from 1920 to 1100 drops by 820, so hideProgress scrolls the newest message back
                // into view above the keyboard.
                if(oldBottom!=0 && bottom!=0 && (oldBottom-bottom)>keyboardThreshold){
                    //软件盘弹出
                    hideProgress();
                }else if(oldBottom!=0 && bottom!=0 && (oldBottom-bottom)<keyboardThreshold){
                    //软件盘隐藏
                }
            }
        });


        mediaCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The checkbox toggles the image/camera panel; tapping the input unchecks it,
                // which hides the panel again.
                mediaLayout.setVisibility(isChecked?View.VISIBLE:View.GONE);
            }
        });

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1001 routes the album result in onActivityResult to the branch that
                // reads the selected list.
                PhotoPicker.pickFromAlbum(MessageListActivity.this,1,1001);
            }
        });

        addVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转照相机
                imagePath = PhotoPicker.createImagePath(MessageListActivity.this);
                // The path is stored before launching so onActivityResult (code 1002) can upload
                // the file at that path.
                PhotoPicker.takePhoto(MessageListActivity.this,imagePath,1002);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button and the keyboard actions handled below both go through
                // sendMessage, which validates the text before the presenter sees it.
                sendMessage(contentInput.getText().toString());

            }
        });

        // Sets the input hint from the type read out of the intent; setSessionType keeps the first
        // non-empty hint it sets.
        setSessionType(sessionType);

        // Dismissing only logs and does not clear selectedContent, so the last long-pressed
        // message stays selected.
        popupWindow = ClickHandler.create()
                .setContentView(this, R.layout.popup_message_letter)   //设置PopupWindow布局
                .setFocusable(true)         //设置PopupWindow是否能响应外部点击事件
                .setOnDismissListener(new PopupWindow.OnDismissListener() { //设置PopupWindow的消失监听
                    @Override
                    public void onDismiss() {
                        Log.e(TAG, "onDismiss: mEasyPopup");
                    }
                })
                .apply();

        popupWindow.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the selected message's text to the clipboard as plain text and closes the
                // popup; with nothing selected, the tap is ignored and the popup stays open.
                if(selectedContent!=null)
                {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", selectedContent.getContent()));

                    popupWindow.dismiss();
                }

            }
        });

        // This listener does not close the popup itself; showDeleteDialog dismisses it after the
        // confirmation is shown.
        popupWindow.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除此次点击的消息
                showDeleteDialog();
            }
        });

        contentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Handles the IME send, done and search actions and a hardware Enter key-down;
                // keyEvent is null for pure IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent !=null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    sendMessage(contentInput.getText().toString());
                }
                // Reports every action as consumed, handled or not, so the editor's default
                // handling never runs.
                return true;
            }
        });

        contentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaCheckBox.setChecked(false);
            }
        });
    }

    @Override
    public void initView() {

        rootView =  findViewById(R.id.layout_root);
        recyclerView =  findViewById(R.id.recview_system);
        mediaCheckBox =  findViewById(R.id.btn_add_media);
        addImageButton = findViewById(R.id.btn_add_img);
        addVideoButton = findViewById(R.id.btn_add_video);
        mediaLayout = findViewById(R.id.layout_media);
        contentInput = findViewById(R.id.txt_private_letter_content);
        sendButton = findViewById(R.id.txt_private_letter_send);


        setRefreshEnabled(false);

        // Needs the presenter to exist already, because it passes the id and type on to it.
        readIntentExtras();

        setupRecyclerView();

        // Display height in pixels; a third of it (800 for a 2400 display) becomes the
        // keyboard-detection threshold.
        screenHeight =getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight/3;

    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A non-empty title from the intent replaces whatever the base class just applied;
        // otherwise showPeerName may fill the title later.
        if (!TextUtils.isEmpty(this.title)) {
            mTxtTitle.setText(this.title);
        }
    }

    public final void readIntentExtras() {
        toId = getIntent().getStringExtra("mToid");
        title = getIntent().getStringExtra("title");
        // The keys must match launch(). A missing type reads as -1, which gets no hint in
        // setSessionType because only values above 0 set one.
        sessionType = getIntent().getIntExtra("mSessionType", -1);

        // The presenter keeps the id and type; a missing id (null) or a missing type (-1) is
        // passed on unchanged.
        presenter.setSessionId(toId);
        presenter.setListType(sessionType);
    }

    public final void setupRecyclerView() {
        // Messages run top to bottom in a plain linear list, which is why hideProgress scrolls to
        // getItemCount()-1 to reach the newest.
        adapter = new MessageListAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        adapter.setListener(new MessageListAdapter.MessageActionListener() {
            // A style-4 item with a non-empty image opens it full size through the injected
            // imageProvider. Otherwise, a non-zero detailtype hands its detailparas to the
            // presenter, and any other tap does nothing.
            @Override
            public void onItemClick(View itemView, MessageListResponse messageList, SessionContent content) {
                    //当列表被点击
                    if(content.getStyle()== 4 && !TextUtils.isEmpty(content.getImg()))
                    {
                        //查看图片大图
                        imageProvider.showImage(MessageListActivity.this,content.getImg());
                    }else if(content.getDetailtype()!=0)
                    {
                        presenter.dispatchEvent(content.detailparas);
                    }


            }

            @Override
            public void onItemLongClick(View itemView, SessionContent content) {
                // Remembers the pressed message for the popup's copy and delete actions, then
                // shows the popup at that item.
                selectedContent = content;
                //显示内容的弹出窗口
                popupWindow.showAtAnchor(itemView, 1, 0, 0, 0);
            }

            @Override
            public void onItemAction(int pos, String msgid) {

                // Deletes by the msgid the adapter supplies, unlike showDeleteDialog, which uses
                // selectedContent; cancel does nothing.
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();

                builder.setConfirmText("确定");
                builder.setCancelText("取消");
                builder.setMessage("请确认是否删除此条信息？");

                CommonDialogFragment dialog = builder.build();
                dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        //删除指定消息
                        presenter.deleteMessage(msgid);
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                });
                dialog.show(getSupportFragmentManager(),"dialog");

            }

            @Override
            public void onItemInserted(final int position) {

                // Keeps a newly inserted message in view by scrolling to its adapter position.
                recyclerView.scrollToPosition(position);
            }
        });
    }

    public final void showDeleteDialog() {
        // There is nothing to delete when no message has been long-pressed.
        if (selectedContent == null) {
            return;
        }
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();

        builder.setConfirmText("确定");
        builder.setCancelText("取消");
        builder.setMessage("请确认是否删除此条信息？");

       // Captured now, so a later long press or refresh that changes selectedContent does not
       // change which message the confirm button deletes.
       final SessionContent content = selectedContent;
       CommonDialogFragment dialog = builder.build();
       dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
           @Override
           public void onConfirmClick(View view) {
               //删除指定消息
               presenter.deleteMessage(content.getId());
           }

           @Override
           public void onCancelClick(View view) {

           }
       });
       dialog.show(getSupportFragmentManager(),"dialog");
       // The popup closes right after the dialog is shown, leaving only the dialog on screen.
       popupWindow.dismiss();
    }

    /**
     * Opens the chat for one peer; listType is stored under mSessionType and comes back as
     * sessionType, which drives the input hint.
     */
    public static void launch(Context context, int listType, String toId, String title) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("mToid", toId);
        intent.putExtra("mSessionType", listType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code: 1002 is the camera shot started by the video button and
        // 1001 the album pick. Any other code is ignored, and a cancelled result uploads nothing.
        if (requestCode != 1001) {
            if (requestCode == 1002) {
                String log = "img path:" + imagePath;
                // Uploads the file at the path chosen before takePhoto, but only on success and
                // only when a path was set.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(imagePath)) {
                    presenter.uploadImage(imagePath);
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Only the first selected path is uploaded; a null or empty list uploads nothing.
            List<String> selected = data.getStringArrayListExtra("select_image_result");
            if (selected != null && selected.size() > 0) {
                presenter.uploadImage(selected.get(0));
            }
        }
    }

    public final void sendMessage(String message) {
        // Checks run in order: empty, whitespace-only, then over 500 characters. Example: "   "
        // passes the first check, trims to empty and gets the second toast; a 501-character text
        // is rejected while exactly 500 is sent. The untrimmed text is what reaches the presenter.
        if (TextUtils.isEmpty(message)) {

            ToastUtils.show("请输入内容");
            return;
        }
        if (TextUtils.isEmpty(message.trim())) {
            ToastUtils.show("不能发送空白消息");
            return;
        }

        if (message.length() > 500) {

            ToastUtils.show("内容不能超过500字");

            return;
        }

        // 把消息发送到会话
        presenter.sendMessage(message);
    }

    @Override
    public void showSentMessage(SessionContent sessionContent) {
        //清空输入框，更新列表
        KeyboardUtils.hideKeyboard(this,sendButton);
        // The input is cleared here, on the presenter's callback, and not when send is pressed.
        contentInput.setText("");

        adapter.addMessage(sessionContent);

        // Also collapses the media panel, so it is closed after any send.
        mediaCheckBox.setChecked(false);

    }

    @Override
    public void showPeerName(String name) {
        // Only fills an empty title, so this never replaces a title taken from the intent; a null
        // or empty name sets an empty string.
        if (TextUtils.isEmpty(mTxtTitle.getText())) {
            mTxtTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }

    /**
     * Hands the loaded page, with its response, database id and refresh flag, to adapter.setData
     * unchanged.
     */
    @Override
    public void showMessages(List<SessionContent> newData, MessageListResponse response, String databaseId, boolean isRefresh) {
        //更新列表
        adapter.setData(newData, response, databaseId, isRefresh);

    }


    @Override
    public void setSessionType(int type) {
        sessionType = type;
        // Once a hint is set, it is kept: later calls still update sessionType but leave the hint
        // alone. Example: type 1018 with title Ann gives the hint @Ann; 1018 with no title sets an
        // empty hint, so a later call can still set one; types of 0 or below set none.
        if (!TextUtils.isEmpty(contentInput.getHint())) {
            return;
        }
        if (sessionType > 0) {
            if (sessionType == 1018) {
                contentInput.setHint(TextUtils.isEmpty(title) ? "" : "@" + title);
            } else {
                contentInput.setHint("如需帮助请发送h");
            }
        }
    }

    @Override
    public void showSessionContent(SessionContent sessionContent) {
        // Lets the presenter choose the message the popup actions target, the same field a long
        // press sets.
        selectedContent = sessionContent;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDataCleared() {
        // After the data is cleared, the whole conversation is loaded again, as on first open.
        presenter.reloadMessages();
    }

    /**
     * Also drops the selection, so popup actions after a refresh act on nothing until the next
     * long press.
     */
    @Override
    public void onRefresh() {
        //新刷新数据
        presenter.refreshMessages();

        //请求完成后，将选中的记录清空
        selectedContent = null;

    }

    /**
     * Uses the same refreshMessages call as onRefresh but keeps selectedContent.
     */
    @Override
    public void onAutoLoad() {
        //更新更多的旧聊天记录
        presenter.refreshMessages();


    }

    @Override
    public void hideProgress() {
        //滚动到最新消息
        if(adapter!=null && adapter.getItemCount()>0){
            // The guards skip the scroll before setupRecyclerView has created the adapter, and
            // when the list is empty, where the last index would be -1.
            recyclerView.scrollToPosition(adapter.getItemCount()-1);
        }
    }

    /**
     * The codes that went out as MessageEvent reload the list; others, such as the 4096 of this
     * screen's first load, do not. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        int code = messageEvent.getCode();
        if (code == 20480 || code == 20483 || code == 20484 || code == 20485
                || code == 20487 || code == 20488 || code == 20496) {
            onRefresh();
        }
    }

    /***** MVP *******/
    @Override

    public ChatPresenter createPresenter() {
        // Creates the ChatPresenter that every load, send, upload and delete above goes through.
        return new ChatPresenter(this);
    }


}
