package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the backend stand-in: SMS check codes (printed to the log, as an SMS gateway would
 * deliver them), log-in by phone number and code, the session query and log-out.
 */
public class Login {

    public static final long CODE_LIFETIME = 5 * 60 * 1000;
    public static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend backend) {
        backend.open("/system/other/sendmobilecode", call -> {
            String mobile = call.body.get("mobile").getAsString();
            if (!mobile.matches("1\\d{10}")) {
                throw new Backend.Refusal(1001, "手机号码格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            long deadline = System.currentTimeMillis() + CODE_LIFETIME;
            backend.store.table("codes").put(mobile + "/" + call.body.get("functiontype").getAsInt(),
                    Backend.json("code", code, "deadline", deadline));
            Backend.LOG.info("SMS to " + mobile + ": 您的验证码是 " + code);
            return Backend.json("deadline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(deadline)));
        });
        backend.open("/system/user/mobilelogin", call -> {
            String mobile = call.body.get("mobile").getAsString();
            checkCode(backend, mobile, 1001, call.body.get("checkcode").getAsString());
            JsonObject user = null;
            for (JsonObject one : backend.store.table("users").values()) {
                if (mobile.equals(one.get("bindphone").getAsString())) user = one;
            }
            if (user == null) {
                user = Backend.json("userid", Store.newId(), "bindphone", mobile, "nickname", mobile,
                        "enterpriseid", "", "departmentid", "", "roles", new JsonArray());
                backend.store.table("users").put(user.get("userid").getAsString(), user);
            }
            String sessionid = Store.newId();
            backend.store.table("sessions").put(sessionid, Backend.json("userid", user.get("userid")));
            return Backend.json("session", session(user, sessionid));
        });
        backend.route("/system/user/session", call -> Backend.json("session", session(call.user, call.sessionid)));
        backend.route("/system/user/logout", call -> {
            backend.store.table("sessions").remove(call.sessionid);
            return null;
        });
    }

    /** Refuses a code that is not the last one sent to this number for this function, or is too old; a code serves once. */
    public static void checkCode(Backend backend, String mobile, int functiontype, String code) {
        JsonObject sent = backend.store.table("codes").get(mobile + "/" + functiontype);
        if (sent == null || !sent.get("code").getAsString().equals(code)) {
            throw new Backend.Refusal(1002, "验证码错误");
        }
        backend.store.table("codes").remove(mobile + "/" + functiontype);
        if (sent.get("deadline").getAsLong() < System.currentTimeMillis()) {
            throw new Backend.Refusal(1003, "验证码已过期");
        }
    }

    /** The app's session (AppSession): the user's own fields and the session id. */
    public static JsonObject session(JsonObject user, String sessionid) {
        JsonObject session = user.deepCopy();
        session.addProperty("sessionid", sessionid);
        return session;
    }
}
