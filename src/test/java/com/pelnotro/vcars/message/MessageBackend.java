package com.pelnotro.vcars.message;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.common.entity.AppSession;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.api.service.ApiClient;
import app.upload.SpUtils;
import backend.Backend;
import backend.Messages;
import c.l.a.e.session.SessionManager;

/** The backend stand-in with two users, 张三 ("u1", logged in) and 李四 ("u2"). */
public class MessageBackend {

    public final Backend backend;

    public MessageBackend() throws Exception {
        backend = new Backend(0, Files.createTempDirectory("backend").toFile());
        System.setProperty("vcars.backend", backend.url);
        JsonObject me = Backend.json("userid", "u1", "nickname", "张三", "enterpriseid", "e1", "roles", new JsonArray());
        backend.store.table("users").put("u1", me);
        backend.store.table("users").put("u2", Backend.json("userid", "u2", "nickname", "李四"));
        backend.store.table("sessions").put("s1", Backend.json("userid", "u1"));
        Application app = RuntimeEnvironment.getApplication();
        ApiClient.instance = null;
        ApiClient.getInstance().setContext(app);
        SpUtils.putSpValue(app, "vcars_session_id", "s1");
        SpUtils.putSpValue(app, "vcars_user_id", "u1");
        AppSession session = Backend.GSON.fromJson(me, AppSession.class);
        session.sessionid = "s1";
        SessionManager.getInstance().setSession(session);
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

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
