package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: the messages users send each other (private letters, session type
 * 1018) and the customer-service account (session type 9999), kept in the table "messages" in the
 * order they were sent; each user's conversations, with their read state, in "msgsessions". A
 * message a user deletes or clears is hidden from that user only.
 */
public class Messages {

    public static final String SERVICE_ID = "00000000-0000-0000-0000-000000001025";
    public static final int PAGE = 20;

    public static void register(Backend backend) {
        backend.store.table("users").computeIfAbsent(SERVICE_ID, id -> Backend.json("userid", id,
                "nickname", "客服小易", "fullname", "客服小易", "bindphone", "", "enterpriseid", "", "roles", new JsonArray()));
        backend.route("/message/session/list", call -> {
            String me = call.user.get("userid").getAsString();
            List<JsonObject> sessions = new ArrayList<>();
            for (JsonObject session : backend.store.table("msgsessions").values()) {
                if (session.get("owner").getAsString().equals(me)) sessions.add(session);
            }
            sessions.sort((a, b) -> b.get("lasttime").getAsString().compareTo(a.get("lasttime").getAsString()));
            int start = 0;
            String startid = string(call.body, "startid");
            for (int i = 0; i < sessions.size(); i++) {
                if (sessions.get(i).get("toid").getAsString().equals(startid)) start = i;
            }
            JsonArray list = new JsonArray();
            for (JsonObject session : sessions.subList(start, Math.min(start + PAGE, sessions.size()))) {
                String other = session.get("toid").getAsString();
                List<JsonObject> messages = conversation(backend, me, other);
                JsonObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
                JsonObject user = backend.store.table("users").get(other);
                list.add(Backend.json("id", other, "toid", other, "toname", name(user), "toheadurl", string(user, "headphoto"),
                        "content", last == null ? "" : last.get("style").getAsInt() == 4 ? "[图片]" : last.get("content").getAsString(),
                        "sessiontype", session.get("sessiontype"), "lasttime", session.get("lasttime"),
                        "status", session.get("status"), "canclear", true, "candelete", true));
            }
            return Backend.json("list", list, "nextid", start + PAGE < sessions.size()
                    ? sessions.get(start + PAGE).get("toid").getAsString() : null);
        });
        backend.route("/message/session/content/list", call -> {
            String me = call.user.get("userid").getAsString();
            String other = call.body.get("toid").getAsString();
            List<JsonObject> messages = conversation(backend, me, other);
            int end = messages.size();
            String startid = string(call.body, "startid");
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).get("id").getAsString().equals(startid)) end = i + 1;
            }
            int start = Math.max(0, end - PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject message : messages.subList(start, end)) {
                list.add(Backend.json("id", message.get("id"), "ppid", message.get("fromid"), "title", message.get("title"),
                        "content", message.get("content"), "img", message.get("img"), "addtime", message.get("addtime"),
                        "style", message.get("style"), "detailtype", message.get("detailtype"), "detailparas", message.get("detailparas")));
            }
            JsonObject session = backend.store.table("msgsessions").get(me + "/" + other);
            if (session != null) session.addProperty("status", 1);
            JsonObject user = backend.store.table("users").get(other);
            return Backend.json("list", list, "nextid", start > 0 ? messages.get(start - 1).get("id").getAsString() : null,
                    "toid", other, "tousername", name(user), "toheadurl", string(user, "headphoto"),
                    "fromusername", name(call.user), "fromheadurl", string(call.user, "headphoto"),
                    "sessiontype", session != null ? session.get("sessiontype").getAsInt() : sessiontype(me, other));
        });
        backend.route("/message/session/content/send", call -> send(backend, call, Backend.json("style", 3,
                "content", call.body.get("content").getAsString(), "img", "")));
        backend.route("/message/session/content/sendimg", call -> send(backend, call, Backend.json("style", 4,
                "content", "", "img", call.body.get("imgurl").getAsString(),
                "width", string(call.body, "width"), "height", string(call.body, "height"))));
        backend.route("/message/session/content/delete", call -> {
            JsonObject message = backend.store.table("messages").get(call.body.get("contentid").getAsString());
            String me = call.user.get("userid").getAsString();
            if (message == null || !(message.get("fromid").getAsString().equals(me) || message.get("toid").getAsString().equals(me))) {
                throw new Backend.Refusal(3001, "消息不存在");
            }
            message.getAsJsonArray("hidden").add(me);
            return null;
        });
        backend.route("/message/session/content/clear", call -> {
            String me = call.user.get("userid").getAsString();
            for (JsonObject message : conversation(backend, me, call.body.get("toid").getAsString())) {
                message.getAsJsonArray("hidden").add(me);
            }
            return null;
        });
        backend.route("/message/session/delete", call -> {
            String me = call.user.get("userid").getAsString();
            String other = call.body.get("toid").getAsString();
            for (JsonObject message : conversation(backend, me, other)) {
                message.getAsJsonArray("hidden").add(me);
            }
            backend.store.table("msgsessions").remove(me + "/" + other);
            return null;
        });
        backend.route("/message/unread", call -> {
            boolean unread = false;
            for (JsonObject session : backend.store.table("msgsessions").values()) {
                unread |= session.get("owner").getAsString().equals(call.user.get("userid").getAsString())
                        && session.get("status").getAsInt() == 0;
            }
            return Backend.json("existunread", unread);
        });
    }

    /** Stores a message from the caller to touserid and marks the conversation unread for the receiver. */
    public static JsonObject send(Backend backend, Backend.Call call, JsonObject message) {
        String me = call.user.get("userid").getAsString();
        String other = call.body.get("touserid").getAsString();
        if (!backend.store.table("users").containsKey(other)) {
            throw new Backend.Refusal(3002, "收信人不存在");
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int type = sessiontype(me, other);
        String id = Store.newId();
        message.addProperty("id", id);
        message.addProperty("fromid", me);
        message.addProperty("toid", other);
        message.addProperty("addtime", time);
        message.addProperty("detailtype", 0);
        message.add("hidden", new JsonArray());
        backend.store.table("messages").put(id, message);
        backend.store.table("msgsessions").put(me + "/" + other,
                Backend.json("owner", me, "toid", other, "sessiontype", type, "status", 1, "lasttime", time));
        backend.store.table("msgsessions").put(other + "/" + me,
                Backend.json("owner", other, "toid", me, "sessiontype", type, "status", 0, "lasttime", time));
        return Backend.json("contentid", id, "time", time);
    }

    /** The messages between two users that the first has not deleted, in the order they were sent. */
    public static List<JsonObject> conversation(Backend backend, String me, String other) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : backend.store.table("messages").values()) {
            String from = message.get("fromid").getAsString();
            String to = message.get("toid").getAsString();
            if ((from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me))
                    && !message.getAsJsonArray("hidden").contains(Backend.GSON.toJsonTree(me))) {
                messages.add(message);
            }
        }
        return messages;
    }

    public static int sessiontype(String me, String other) {
        return SERVICE_ID.equals(me) || SERVICE_ID.equals(other) ? 9999 : 1018;
    }

    public static String name(JsonObject user) {
        String fullname = string(user, "fullname");
        return fullname.isEmpty() ? string(user, "nickname") : fullname;
    }

    public static String string(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }
}
