/*
 * Drives the create-share dialog. It holds the fixed expiry and access option labels and answers
 * the view's clicks by showing choice lists or a password prompt. createShare checks the title,
 * then fills a SharedRealTime with the lock, password and expiry time. It serializes that with
 * Gson and wraps it in a share Bundle for the view to open. The view-facing methods need an
 * attached view, since detachView sets it to null.
 */
package app.share.ui;

import android.os.Bundle;
import android.text.TextUtils;

import app.media.helper.DateUtils;
import util.ToastUtils;
import log.KLog;

import com.google.gson.Gson;
import com.pelnotro.vcars.compat.lib.entity.ShareArgs;
import com.pelnotro.vcars.compat.lib.entity.SharedEnum;
import com.pelnotro.vcars.compat.lib.entity.SharedRealTime;

public class ShareDialogPresenter implements ShareTag {
  public static String TAG = "d";
  public ShareDialogView view;
  public String vehicleId;

  public String[] expireOptions = {"1小时后", "3小时后", "12小时后", "1天后", "3天后", "7天后", "长期"};
  public String[] accessOptions = {"免密访问", "密码访问"};

  public ShareDialogPresenter(String vehicleId, ShareDialogView view) {
    this.view = view;
    this.vehicleId = vehicleId;
  }

  /**
   * 创建共享
   *
   * @param expireText       expire option text
   * @param accessText       access text
   * @param password         access's password
   */
  public void createShare(String shareTiile, String expireText, String accessText, String password, boolean isFromNotifyShop) {
    view.showCreating();

    if (TextUtils.isEmpty(shareTiile)) {
      ToastUtils.show("请输入共享名称");
      return;
    }

    SharedRealTime realTimeCommon = new SharedRealTime();
    realTimeCommon.setTitle(shareTiile);
    // Only the first access label means no password; any other text, including an empty one, locks
    // the share with the given password.
    if (accessOptions[0].equals(accessText)) {
      realTimeCommon.setLock(false);
    } else {
      realTimeCommon.setLock(true);
      realTimeCommon.setPwd(password);
    }

    // The expiry label maps to hours from now. For example, the fourth option (index 3) gives 24,
    // and text matching none of the first six options leaves 0.
    int expire = 0;
    if (expireOptions[0].equals(expireText)) {
      expire = 1;
    } else if (expireOptions[1].equals(expireText)) {
      expire = 3;
    } else if (expireOptions[2].equals(expireText)) {
      expire = 12;
    } else if (expireOptions[3].equals(expireText)) {
      expire = 24;
    } else if (expireOptions[4].equals(expireText)) {
      expire = 72;
    } else if (expireOptions[5].equals(expireText)) {
      expire = 168;
    }
    String laterTime = DateUtils.formatHoursFromNow(expire);
    // The last, long-term option replaces the computed time with a fixed far-future timestamp.
    if (expireOptions[6].equals(expireText)) {
      laterTime = "2099-12-31 23:59:59";
    }
    KLog.debug(TAG, "laterTime:" + laterTime);
    realTimeCommon.setExpires(laterTime);
    realTimeCommon.setIsfromshare(isFromNotifyShop);
    String json = new Gson().toJson(realTimeCommon);
    // locked shares carry the password, which stays out of the log
    if (accessOptions[0].equals(accessText)) {
      KLog.debug(TAG, "data:" + json);
    }
    // The JSON is carried inside the share Bundle, together with the vehicle id and the real-time
    // share type.
    Bundle data = ShareArgs.initBundle(2)
        .wxRequestBundle(SharedEnum.RealTime.getType(),
            null, vehicleId, json, "", "")
        .build();
    view.openShare(data);
  }

  public void resetAccess() {
    view.setExpireText(accessOptions[0]);
    view.setAccessText("");
  }

  /**
   * An empty password shows a toast and leaves the view's access text unchanged.
   */
  public void onPasswordConfirm(String password) {
    if (TextUtils.isEmpty(password)) {
      ToastUtils.show("请输入密码");
      return;
    }
    view.setAccessText(password);
  }

  public void onAccessChosen(String access) {
    view.setExpireText(access);
    if (accessOptions[1].equals(access))
      view.showPasswordInput();
    else
      view.setAccessText("");
  }


  public void onAccessClick(String accessText) {
    int checkedItem = accessIndexOf(accessText);
    view.showAccessChoices(checkedItem, accessOptions);
  }

  public void onExpireClick(String expireText) {
    int checkedItem = expireIndexOf(expireText);
    view.showExpireChoices(checkedItem, expireOptions);
  }

  public void detachView() {
    view = null;
  }

  /**
   * Unknown access text falls back to index 0, the password-free option.
   */
  public final int accessIndexOf(String accessText) {
    for (int i = 0; i < accessOptions.length; i++) {
      if (accessOptions[i].equals(accessText)) {
        return i;
      }
    }
    return 0;
  }

  public final int expireIndexOf(String expireText) {
    for (int i = 0; i < expireOptions.length; i++) {
      if (expireOptions[i].equals(expireText)) {
        return i;
      }
    }
    // Unknown expiry text preselects index 3, the one-day option.
    return 3;
  }
}
