// Stand-in for Alibaba Cloud Push's CloudPushService: no push host is here, so binding only keeps
// the account, and the stand-in shows no notifications of its own to clear.
package com.alibaba.sdk.android.push;

public class CloudPushService {

    private String account;

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        String unbound = account;
        account = null;
        callback.onSuccess(unbound);
    }

    public void clearNotifications() {
    }
}
