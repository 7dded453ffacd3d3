package com.pelnotro.vcars.me;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.admin.FleetBackend;
import com.pelnotro.vcars.common.view.CommonDialogFragment;

import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/**
 * The stand-in for the me tests: user u1 (张三) logged in with the given roles in enterprise e1
 * (易行科技), which also has the member u2 (李四) in department d1 (车队).
 */
public class MeStand extends FleetBackend {

    public final JsonObject colleague;

    public MeStand(Integer... roles) throws Exception {
        super(roles);
        user.addProperty("fullname", "张三");
        user.addProperty("bindphone", "13800000001");
        backend.store.table("enterprises").put("e1", Backend.json("id", "e1", "name", "易行科技", "industry", "物流", "area", "上海"));
        backend.store.table("departments").put("d1", Backend.json("id", "d1", "pid", "e1", "name", "车队", "enterpriseid", "e1"));
        colleague = Backend.json("userid", "u2", "fullname", "李四", "bindphone", "13800000002", "email", "lisi@example.com",
                "enterpriseid", "e1", "departmentid", "d1", "roles", new JsonArray());
        backend.store.table("users").put("u2", colleague);
    }

    /** Makes the stand-in refuse this path as it refuses a user without an enterprise. */
    public void refuse(String path) {
        backend.route(path, call -> { throw new Backend.Refusal(100311, "您当前不属于任何企业"); });
    }

    /** Taps the confirm button of the dialog shown under this tag. */
    public static void confirm(FragmentManager manager, String tag) {
        ShadowLooper.idleMainLooper();
        ((CommonDialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(R.id.btn_dialog_confirm).performClick();
    }

    /** Taps the row at this position of a list. */
    public static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
