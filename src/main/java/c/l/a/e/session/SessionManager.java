/*
 * Holds the in-memory session of the signed-in user and answers role and enterprise questions from
 * it. Each role check walks session.roles and stops at the first matching role code. A missing
 * session or a missing role list counts as holding no role. clearSession is the logout path: it
 * unbinds push, deletes the stored session keys, finishes all activities and resets both this
 * holder and VehicleManager.
 */
package c.l.a.e.session;

import android.content.Context;
import android.text.TextUtils;

import c.l.a.e.activity.ActivityStack;
import app.upload.SpUtils;

import com.pelnotro.vcars.api.common.entity.AppSession;

import java.util.List;

public class SessionManager {

    public static SessionManager instance;
    public AppSession session;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public AppSession getSession() {
        return session;
    }

    public String getEnterpriseId() {
        // With no session this returns an empty string, so hasEnterprise is false both with no
        // session and with a null or empty enterprise id.
        return session != null ? session.enterpriseid : "";
    }

    /**
     * True unless a role from 1 to 4 is present. For example, roles [5, 3] give false, and null
     * roles give true.
     */
    public boolean isPlainUser() {
        boolean plain = true;
        if (session != null) {
            List<Integer> roles = session.roles;
            if (roles != null) {
                for (int role : roles) {
                    if (role == 1 || role == 2 || role == 3 || role == 4) {
                        plain = false;
                        break;
                    }
                }
            }
        }
        return plain;
    }

    public boolean hasEnterprise() {
        return !TextUtils.isEmpty(getEnterpriseId());
    }

    /**
     * Matches only roles 1 or 2, so roles [3, 4] give false.
     */
    public boolean isAdminOrManager() {
        boolean found = false;
        if (session != null) {
            List<Integer> roles = session.roles;
            if (roles != null) {
                for (int role : roles) {
                    if (role == 1 || role == 2) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public boolean hasRoleThree() {
        boolean found = false;
        if (session != null) {
            List<Integer> roles = session.roles;
            if (roles != null) {
                for (int role : roles) {
                    if (role == 3) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public boolean hasRoleOne() {
        boolean found = false;
        if (session != null) {
            List<Integer> roles = session.roles;
            if (roles != null) {
                for (int role : roles) {
                    if (role == 1) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Roles [4] give false here, yet isPlainUser also reports false for them, because role 4 is
     * counted only in that check.
     */
    public boolean hasAnyRoleUpToThree() {
        boolean found = false;
        if (session != null) {
            List<Integer> roles = session.roles;
            if (roles != null) {
                for (int role : roles) {
                    if (role == 1 || role == 2 || role == 3) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public void setSession(AppSession session) {
        this.session = session;
    }

    public void clearSession(Context context) {
        // Push unbinding is only started here and finishes asynchronously after this method
        // returns.
        PushAccountManager.unbindAccount(context);
        SpUtils.removeSpValue(context, "vcars_user_id");
        SpUtils.removeSpValue(context, "vcars_session_id");
        SpUtils.removeSpValue(context, "app_session");
        SpUtils.removeSpValue(context, "enterprise_id");
        SpUtils.removeSpValue(context, "mainindexdialog");
        // Calling getInstance first ensures the shared activity stack exists before it is walked.
        ActivityStack.getInstance().finishAllActivities();
        VehicleManager.getInstance().setVehicle(null);
        SessionManager.getInstance().setSession(null);
    }

}
