package com.pelnotro.vcars.realtime.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import util.ToastUtils;
import log.KLog;
import app.share.ui.ShareView;
import app.share.ui.ShareDialogView;
import app.share.ui.ShareDialogPresenter;

import com.pelnotro.vcars.compat.lib.view.ShareDialog;
import com.pelnotro.vcars.compat.lib.view.TypeSelectorFragment;
import com.pelnotro.vcars.realtime.R;

public class RealTimeShareCreateFragment extends Fragment  implements ShareDialogView,View.OnClickListener{
    public static String logTag = RealTimeShareCreateFragment.class.getSimpleName();
    public ShareDialog shareDialog=null;
    public TypeSelectorFragment passwordSelector;
    public TypeSelectorFragment expireSelector;
    public InputPasswordFragment passwordFragment;

    public ShareDialogPresenter presenter;
    public ShareView host;
    public EditText titleEdit;
    public TextView passwordText;
    public TextView expireText;
    public Switch startTimeSwitch;
    public LinearLayout expireLayout;
    public LinearLayout passwordLayout;
    public Button shareButton;
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id == R.id.layout_realtime_share_exprise){//有效期
            presenter.onExpireClick(expireText.getText().toString());
        }else if(id== R.id.layout_realtime_share_pwd){//密码
            presenter.onAccessClick(passwordText.getText().toString());
        }else if(id==R.id.btn_realtime_share){
            //分享
            Fragment fragment=getFragmentManager().findFragmentByTag(host.getTitleText());
            if(fragment !=null && fragment instanceof RealTimeShareReadFragment
                    && ((RealTimeShareReadFragment) fragment).getItemCount()==10){
                ToastUtils.show("最多可创建10条");
                return;
            }
            // The access value stored by setAccessText lives in the tag, not the visible text;
            // only a String tag is passed on as the real password, otherwise null.
            Object pswObj=passwordText.getTag();
            String realPwd=null;
            if(pswObj !=null && pswObj instanceof String){
                realPwd=(String) pswObj;
            }
            presenter.createShare(titleEdit.getText().toString(),expireText.getText().toString(),passwordText.getText().toString(),realPwd,startTimeSwitch.isChecked());
        }
   }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement ShareView, or the cast fails; vid stays null when no
        // arguments were supplied.
        host=(ShareView) activity;
        String vid=null;
        if(getArguments() !=null){
            Bundle args=getArguments();
            vid=args.getString("vid");
        }
        KLog.verbose(logTag,"vid:"+vid);
        presenter =new ShareDialogPresenter(vid,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_realtime_share_create,container,false);
    }

    /**
     * Null checks allow a call before the view exists; the switch is reset to on, not off.
     */
    public void resetForm(){
        if (titleEdit != null) {
            titleEdit.setText("");
        }
        if (startTimeSwitch != null) {
            startTimeSwitch.setChecked(true);
        }
    }
    public RealTimeShareCreateFragment() {
        // Required empty public constructor
    }

    @Override
    public void showPasswordInput() {
        // Created once; confirming passes the password to the presenter, and cancelling asks it to
        // reset the access choice.
        if(passwordFragment ==null){
            passwordFragment=new InputPasswordFragment("设置密码", new InputPasswordFragment.PasswordInputListener(){

                @Override
                public void onConfirm(String password) {
                    presenter.onPasswordConfirm(password);
                }

                @Override
                public void onCancel() {
                    presenter.resetAccess();
                }
            });
        }
        passwordFragment.show(getFragmentManager(),"InputPasswordFragment");
    }

    @Override
    public void showAccessChoices(int seletedIndex, String... items) {
        // On first creation the list starts at index 0 and the items are fixed; later calls only
        // update the selected index and ignore new items.
        if(passwordSelector ==null){
            passwordSelector =new TypeSelectorFragment(getActivity().getApplicationContext(), 0,items);
            passwordSelector.listener=new TypeSelectorFragment.ItemSelectListener() {
                @Override
                public void onItemSelected(String data) {
                    presenter.onAccessChosen(data);
                }
            };
        }else{
            passwordSelector.setSelectedIndex(seletedIndex);
        }
        passwordSelector.show(getFragmentManager(),"mPasswordDialog");
    }

    @Override
    public void showCreating() {

    }

    @Override
    public void showExpireChoices(int seletedIndex, String... items) {
        if(expireSelector ==null){
            // Starts at index 3 on first creation; the chosen text is written straight into the
            // expiry field, which the share button reads back.
            expireSelector =new TypeSelectorFragment(getActivity().getApplicationContext(), 3,items);
            expireSelector.listener=new TypeSelectorFragment.ItemSelectListener() {
                @Override
                public void onItemSelected(String data) {
                    expireText.setText(data);
                }
            };
        }else{
            expireSelector.setSelectedIndex(seletedIndex);
        }
        expireSelector.show(getFragmentManager(),"mExpireDialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter =null;
    }

    @Override
    public void openShare(Bundle args) {
        if(shareDialog ==null){
            shareDialog =new ShareDialog();
            shareDialog.setArguments(args);
        }else{
            // If the existing dialog rejects the new arguments, it is replaced by a fresh one; the
            // dialog is shown only when not already visible.
            try{
                shareDialog.applyArguments(args);
            }catch(Exception e){
                shareDialog =new ShareDialog();
                shareDialog.setArguments(args);
            }
        }
        if(!shareDialog.isVisible()){
            shareDialog.show(getFragmentManager(),"mShareDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleEdit = (EditText) view.findViewById(R.id.txt_realtime_share_title);
        expireText = (TextView)view.findViewById(R.id.txt_realtime_share_exprise);
        passwordText =(TextView) view.findViewById(R.id.txt_realtime_share_pwd);
        startTimeSwitch = (Switch) view.findViewById(R.id.switch_realtime_starttime);
        expireLayout = (LinearLayout) view.findViewById(R.id.layout_realtime_share_exprise);
        passwordLayout = (LinearLayout) view.findViewById(R.id.layout_realtime_share_pwd);
        shareButton = (Button) view.findViewById(R.id.btn_realtime_share);

        expireLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }
    @Override
    public void setAccessText(String access) {
        if(passwordText!=null) {
            passwordText.setTag(access);
        }
    }

    @Override
    public void setExpireText(String expire) {
        if(passwordText!=null){
            passwordText.setText(expire);
        }
    }
}
