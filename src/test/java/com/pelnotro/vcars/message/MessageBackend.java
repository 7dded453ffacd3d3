package com.pelnotro.vcars.message;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.pelnotro.vcars.admin.FleetBackend;

import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.Messages;

/** The backend stand-in with two users, 张三 ("u1", logged in) and 李四 ("u2"). */
public class MessageBackend extends FleetBackend {

    public MessageBackend() throws Exception {
        user.addProperty("nickname", "张三");
        backend.store.table("users").put("u2", Backend.json("userid", "u2", "nickname", "李四"));
    }

    /** A text message sent through the stand-in by one user to another; returns its id. */
    public String send(String from, String to, String text) {
        Backend.Call call = new Backend.Call();
        call.user = backend.store.table("users").get(from);
        call.body = Backend.json("touserid", to);
        return Messages.send(backend, call, Backend.json("style", 3, "content", text, "img", ""))
                .get("contentid").getAsString();
    }

    /** Taps the confirm button of the dialog shown under this tag. */
    public static void confirm(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper(); // the dialog is gone before the next test
    }
}
