package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the "me" screens. Users (table "users": the session's fields, plus
 * fullname, email, headphoto, isdriver, drivinglicenseup/down), their enterprise (table
 * "enterprises": id, name, industry, area, introduce, enterpimage and the use-car rules) and its departments (table
 * "departments": id, pid, name, enterpriseid, leaderid; the enterprise itself is the root, and a
 * member without a department sits there), roles (1 main admin, 2 admin, 3 public-car leader, 4
 * private-car leader), the enterprise's vehicles (no userid) and users' own ones (userid; "authusers"
 * and table "auths" are whom they are shared with), their boxes (known when the telematics file
 * names them), licences (table "licenses") and the client version (table "versions", by version
 * code). Creating an enterprise needs an activation code bought in a shop; its check is the
 * licence server's, which this stand-in is not: every code is refused, so no enterprise is created.
 */
public class Me {

    public static final String[] RULES = {"allowapprovalnull", "allowselfapproval", "allowdriverevaluate", "onlymanagerdistribution"};

    public static void register(Backend backend) {
        backend.route("/organization/verifyactivationcode", call -> {
            throw new Backend.Refusal(100201, "激活码无效");
        });
        backend.route("/organization/createenterprise", call -> {
            throw new Backend.Refusal(100201, "激活码无效");
        });
        backend.route("/system/user/query", call -> {
            String id = Trip.text(call.body, "userid");
            JsonObject user = id.isEmpty() ? call.user : member(backend, call, id);
            String enterprise = Trip.text(user, "enterpriseid");
            boolean vehicles = false, privates = false;
            for (JsonObject v : backend.store.table("vehicles").values()) {
                vehicles |= !enterprise.isEmpty() && enterprise.equals(Trip.text(v, "enterpriseid")) && Trip.text(v, "userid").isEmpty();
                privates |= Trip.text(user, "userid").equals(Trip.text(v, "userid"));
            }
            return Backend.json("userinfo", userInfo(backend, user), "havevehicle", vehicles, "haveprivatevehicle", privates,
                    "haveperson", !enterprise.isEmpty() && members(backend, enterprise).size() > 1,
                    "hasdriverlicence", licence(user));
        });
        backend.route("/system/user/update", call -> {
            JsonObject user = call.body.getAsJsonObject("user");
            for (String key : new String[]{"nickname", "fullname", "email", "headphoto"}) {
                if (user.has(key) && !user.get(key).isJsonNull()) call.user.add(key, user.get(key));
            }
            return null;
        });
        backend.route("/organization/getenterprise", call -> enterprise(backend, call));
        backend.route("/organization/updateenterprise", call -> {
            JsonObject enterprise = enterprise(backend, admin(call));
            for (String key : new String[]{"name", "industry", "area", "introduce", "enterpimage"}) {
                enterprise.addProperty(key, Trip.text(call.body, key));
            }
            return null;
        });
        backend.route("/organization/deregisterenterprise", call -> {
            JsonObject enterprise = enterprise(backend, role(call, 1));
            String id = Trip.text(enterprise, "id");
            for (JsonObject user : members(backend, id)) leave(user);
            backend.store.table("vehicles").values().removeIf(v -> id.equals(Trip.text(v, "enterpriseid")) && Trip.text(v, "userid").isEmpty());
            backend.store.table("departments").values().removeIf(d -> id.equals(Trip.text(d, "enterpriseid")));
            backend.store.table("enterprises").remove(id);
            return null;
        });
        backend.route("/organization/leaveenterprise", call -> {
            enterprise(backend, call);
            if (roles(call.user).contains(1)) throw new Backend.Refusal(100301, "主管理员请先转让主管理员");
            leave(call.user);
            return null;
        });
        backend.route("/organization/get", call -> {
            JsonObject enterprise = enterprise(backend, call);
            return Backend.json("organization", organization(backend, Trip.text(enterprise, "id"), enterprise),
                    "enterpimage", Trip.text(enterprise, "enterpimage"));
        });
        backend.route("/organization/getmanagers", call -> {
            String id = Trip.text(enterprise(backend, call), "id");
            JsonArray managers = new JsonArray();
            int admins = 0, drivers = 0;
            for (JsonObject user : members(backend, id)) {
                for (int role : roles(user)) {
                    if (role == 2) admins++;
                    else managers.add(Backend.json("userid", user.get("userid"), "enterpriseid", id, "username", Messages.name(user),
                            "role", role, "headphoto", Trip.text(user, "headphoto")));
                }
                if (flag(user, "isdriver")) drivers++;
            }
            return Backend.json("managers", managers, "ordinarymanagerscount", admins, "drivercount", drivers);
        });
        // The main admin hands the role on; a leader role moves to its new holder.
        backend.route("/organization/editmanager", call -> {
            JsonObject user = member(backend, role(call, 1), Trip.text(call.body.getAsJsonObject("manager"), "userid"));
            setRole(call.user, 1, false);
            setRole(user, 1, true);
            return null;
        });
        backend.route("/organization/updatevehiclemanager", call -> {
            JsonObject manager = call.body.getAsJsonObject("manager");
            int role = manager.get("role").getAsInt();
            if (role != 3 && role != 4) throw new Backend.Refusal(100302, "角色无效");
            JsonObject user = member(backend, admin(call), Trip.text(manager, "userid"));
            for (JsonObject other : members(backend, Trip.text(call.user, "enterpriseid"))) setRole(other, role, false);
            setRole(user, role, true);
            return null;
        });
        backend.route("/organization/getordinarymanagers", call -> {
            JsonArray managers = new JsonArray();
            String id = Trip.text(enterprise(backend, call), "id");
            for (JsonObject user : members(backend, id)) {
                if (roles(user).contains(2)) managers.add(Backend.json("userid", user.get("userid"), "enterpriseid", id,
                        "username", Messages.name(user), "role", 2, "headphoto", Trip.text(user, "headphoto")));
            }
            return Backend.json("managers", managers);
        });
        backend.route("/organization/addordinarymanager", call -> {
            setRole(member(backend, role(call, 1), Trip.text(call.body.getAsJsonObject("manager"), "userid")), 2, true);
            return null;
        });
        backend.route("/organization/deleteordinarymanager", call -> {
            setRole(member(backend, role(call, 1), Trip.text(call.body.getAsJsonObject("manager"), "userid")), 2, false);
            return null;
        });
        backend.route("/organization/drivers", call -> {
            JsonArray drivers = new JsonArray();
            for (JsonObject user : members(backend, Trip.text(enterprise(backend, call), "id"))) {
                if (flag(user, "isdriver")) drivers.add(simpleUser(backend, user));
            }
            return Backend.json("drivers", drivers);
        });
        backend.route("/organization/adddriver", call -> {
            member(backend, admin(call), Trip.text(call.body, "userid")).addProperty("isdriver", true);
            return null;
        });
        backend.route("/organization/deletedriver", call -> {
            member(backend, admin(call), Trip.text(call.body, "userid")).addProperty("isdriver", false);
            return null;
        });
        backend.route("/organization/updatedepart", call -> {
            String enterprise = Trip.text(enterprise(backend, admin(call)), "id");
            String name = Trip.text(call.body, "name"), pid = Trip.text(call.body, "parentdepartid");
            if (name.isEmpty()) throw new Backend.Refusal(100303, "部门名称不能为空");
            if (!pid.equals(enterprise)) department(backend, enterprise, pid);
            String leader = Trip.text(call.body, "leaderid");
            if (!leader.isEmpty()) member(backend, call, leader);
            String id = Trip.text(call.body, "id");
            JsonObject department = id.isEmpty() ? Backend.json("id", Store.newId(), "enterpriseid", enterprise)
                    : department(backend, enterprise, id);
            for (String p = pid; !p.equals(enterprise); p = Trip.text(department(backend, enterprise, p), "pid")) {
                if (p.equals(department.get("id").getAsString())) throw new Backend.Refusal(100304, "上级部门不能是本部门或其下级");
            }
            department.addProperty("name", name);
            department.addProperty("pid", pid);
            department.addProperty("leaderid", leader);
            backend.store.table("departments").put(department.get("id").getAsString(), department);
            return null;
        });
        backend.route("/organization/deletedepart", call -> {
            String enterprise = Trip.text(enterprise(backend, admin(call)), "id");
            String id = Trip.text(department(backend, enterprise, Trip.text(call.body, "id")), "id");
            for (JsonObject d : backend.store.table("departments").values()) {
                if (id.equals(Trip.text(d, "pid"))) throw new Backend.Refusal(100305, "请先删除下级部门");
            }
            for (JsonObject user : members(backend, enterprise)) {
                if (id.equals(Trip.text(user, "departmentid"))) throw new Backend.Refusal(100306, "请先移出部门成员");
            }
            backend.store.table("departments").remove(id);
            return null;
        });
        // A new member is the user of that phone number (a new one when none has it yet).
        backend.route("/organization/updateperson", call -> {
            String enterprise = Trip.text(enterprise(backend, admin(call)), "id");
            String phone = Trip.text(call.body, "phone"), depart = Trip.text(call.body, "departid");
            if (!phone.matches("1\\d{10}")) throw new Backend.Refusal(1001, "手机号码格式不正确");
            if (!depart.equals(enterprise)) department(backend, enterprise, depart);
            JsonObject holder = byPhone(backend, phone);
            String id = Trip.text(call.body, "id");
            JsonObject user = id.isEmpty() ? holder : member(backend, call, id);
            if (holder != null && holder != user) throw new Backend.Refusal(100307, "该手机号已被使用");
            if (user == null) {
                user = Backend.json("userid", Store.newId(), "roles", new JsonArray());
                backend.store.table("users").put(user.get("userid").getAsString(), user);
            } else if (!Trip.text(user, "enterpriseid").isEmpty() && !enterprise.equals(Trip.text(user, "enterpriseid"))) {
                throw new Backend.Refusal(100308, "该用户已属于其他企业");
            }
            user.addProperty("enterpriseid", enterprise);
            user.addProperty("departmentid", depart);
            user.addProperty("departmentname", departmentName(backend, user));
            user.addProperty("bindphone", phone);
            user.addProperty("fullname", Trip.text(call.body, "username"));
            user.addProperty("email", Trip.text(call.body, "email"));
            user.addProperty("isdriver", call.body.has("isdriver") && call.body.get("isdriver").getAsBoolean());
            return null;
        });
        backend.route("/organization/deleteperson", call -> {
            JsonObject user = member(backend, admin(call), Trip.text(call.body, "id"));
            if (roles(user).contains(1)) throw new Backend.Refusal(100309, "不能删除主管理员");
            leave(user);
            return null;
        });
        backend.route("/organization/getusevehicleconfig", call -> Backend.json("config", config(enterprise(backend, call))));
        backend.route("/organization/setusevehicleconfig", call -> {
            JsonObject enterprise = enterprise(backend, admin(call));
            for (String key : RULES) enterprise.addProperty(key, call.body.getAsJsonObject("config").get(key).getAsInt());
            return null;
        });

        backend.route("/system/enterprise/vehicle/querylist", call -> {
            String enterprise = Trip.text(enterprise(backend, call), "id");
            JsonArray list = new JsonArray();
            for (JsonObject v : backend.store.table("vehicles").values()) {
                if (enterprise.equals(Trip.text(v, "enterpriseid")) && Trip.text(v, "userid").isEmpty()) list.add(v);
            }
            return Backend.json("addable", isAdmin(call.user), "vehicle", list);
        });
        backend.route("/system/enterprise/vehicle/queryitem", call -> Backend.json("vehicle", seen(backend, call, Trip.text(call.body, "vehicleid"))));
        backend.route("/system/enterprise/vehicle/add", call -> {
            JsonObject vehicle = Backend.json("vehicleid", Store.newId(), "enterpriseid", Trip.text(enterprise(backend, admin(call)), "id"),
                    "vehicletype", 1, "devices", new JsonArray());
            return Backend.json("vehicle", save(backend, call, vehicle));
        });
        backend.route("/system/enterprise/vehicle/update", call -> {
            admin(call);
            return Backend.json("vehicle", save(backend, call, enterpriseVehicle(backend, call, Trip.text(call.body.getAsJsonObject("vehicle"), "vehicleid"))));
        });
        backend.route("/system/enterprise/vehicle/delete", call -> {
            backend.store.table("vehicles").remove(Trip.text(enterpriseVehicle(backend, admin(call), Trip.text(call.body, "vehicleid")), "vehicleid"));
            return null;
        });
        // A box bound to another car moves only with the SMS code sent to the caller's phone.
        backend.route("/system/enterprise/vehicle/device/update", call -> {
            JsonObject vehicle = enterpriseVehicle(backend, admin(call), Trip.text(call.body, "vehicleid"));
            String serial = Trip.text(call.body.getAsJsonObject("device"), "deviceid");
            JsonObject other = box(backend, serial);
            if (other != null && other != vehicle) {
                if (Trip.text(call.body, "checkcode").isEmpty()) throw new Backend.Refusal(110908, "设备号已绑定在其他车辆上");
                Login.checkCode(backend, Trip.text(call.body, "mobile"), 1002, Trip.text(call.body, "checkcode"));
                other.add("devices", new JsonArray());
            }
            bind(vehicle, serial);
            return null;
        });
        backend.route("/system/enterprise/vehicle/device/delete", call -> {
            enterpriseVehicle(backend, admin(call), Trip.text(call.body, "vehicleid")).add("devices", new JsonArray());
            return null;
        });
        backend.route("/system/enterprise/vehicle/getauth", call -> {
            String id = Trip.text(owned(backend, call, Trip.text(call.body, "vehicleid")), "vehicleid");
            JsonArray list = new JsonArray();
            for (JsonObject auth : backend.store.table("auths").values()) {
                if (id.equals(Trip.text(auth, "vehicleid"))) list.add(auth);
            }
            return Backend.json("authusers", list);
        });
        backend.route("/system/enterprise/vehicle/inviteauth", call -> {
            JsonObject vehicle = owned(backend, call, Trip.text(call.body, "vehicleid"));
            String phone = Trip.text(call.body, "mobile");
            if (!phone.matches("1\\d{10}")) throw new Backend.Refusal(1001, "手机号码格式不正确");
            JsonObject user = byPhone(backend, phone);
            if (user == null) {
                user = Backend.json("userid", Store.newId(), "bindphone", phone, "nickname", phone, "enterpriseid", "",
                        "departmentid", "", "roles", new JsonArray());
                backend.store.table("users").put(user.get("userid").getAsString(), user);
            }
            if (user == call.user) throw new Backend.Refusal(110905, "不能授权给自己");
            if (!vehicle.has("authusers")) vehicle.add("authusers", new JsonArray());
            if (vehicle.getAsJsonArray("authusers").contains(user.get("userid"))) throw new Backend.Refusal(110906, "已授权给该用户");
            vehicle.getAsJsonArray("authusers").add(user.get("userid"));
            JsonObject auth = Backend.json("authid", Store.newId(), "vehicleid", vehicle.get("vehicleid"), "userid", user.get("userid"),
                    "username", Trip.text(call.body, "username"), "mobile", phone, "headphoto", Trip.text(user, "headphoto"),
                    "viewhistory", call.body.has("viewhistory") && call.body.get("viewhistory").getAsBoolean());
            backend.store.table("auths").put(auth.get("authid").getAsString(), auth);
            return null;
        });
        backend.route("/system/enterprise/vehicle/cancelauth", call -> {
            JsonObject auth = backend.store.table("auths").get(Trip.text(call.body, "authid"));
            if (auth == null) throw new Backend.Refusal(110909, "授权不存在");
            unshare(backend, owned(backend, call, Trip.text(auth, "vehicleid")), Trip.text(auth, "userid"));
            return null;
        });
        backend.route("/system/enterprise/vehicle/cancelbeauth", call -> {
            unshare(backend, seen(backend, call, Trip.text(call.body, "vehicleid")), Trip.text(call.user, "userid"));
            return null;
        });

        backend.route("/system/private/vehicle/querylist", call -> {
            boolean shared = !call.body.has("includepublicvehicle") || call.body.get("includepublicvehicle").getAsBoolean();
            JsonArray list = new JsonArray();
            for (JsonObject v : backend.store.table("vehicles").values()) {
                int type = Fleet.belongtypes(v, call.user).contains(1) ? 1 : shared && Fleet.belongtypes(v, call.user).contains(2) ? 2 : 0;
                if (type == 0) continue;
                JsonObject item = v.deepCopy();
                item.addProperty("authtype", type);
                list.add(item);
            }
            return Backend.json("addable", true, "vehicle", list);
        });
        backend.route("/system/private/vehicle/queryitem", call -> {
            JsonObject vehicle = seen(backend, call, Trip.text(call.body, "vehicleid")).deepCopy();
            vehicle.addProperty("authtype", Fleet.belongtypes(vehicle, call.user).contains(1) ? 1 : 2);
            return Backend.json("vehicle", vehicle);
        });
        backend.route("/system/private/vehicle/add", call -> Backend.json("vehicle", save(backend, call,
                Backend.json("vehicleid", Store.newId(), "userid", call.user.get("userid"), "enterpriseid", "",
                        "vehicletype", 2, "authtype", 1, "devices", new JsonArray()))));
        backend.route("/system/private/vehicle/update", call -> Backend.json("vehicle",
                save(backend, call, owned(backend, call, Trip.text(call.body.getAsJsonObject("vehicle"), "vehicleid")))));
        backend.route("/system/private/vehicle/delete", call -> {
            String id = Trip.text(owned(backend, call, Trip.text(call.body, "vehicleid")), "vehicleid");
            backend.store.table("vehicles").remove(id);
            backend.store.table("auths").values().removeIf(auth -> id.equals(Trip.text(auth, "vehicleid")));
            return null;
        });
        // A user's box may move between the user's own cars; one on someone else's car stays there.
        backend.route("/system/private/vehicle/device/bind", call -> {
            JsonObject vehicle = owned(backend, call, Trip.text(call.body, "vehicleid"));
            String serial = Trip.text(call.body.getAsJsonObject("device"), "deviceid");
            JsonObject other = box(backend, serial);
            if (other != null && other != vehicle) {
                if (!Trip.text(call.user, "userid").equals(Trip.text(other, "userid"))) {
                    throw new Backend.Refusal(110908, "设备号已绑定在其他车辆上");
                }
                other.add("devices", new JsonArray());
            }
            bind(vehicle, serial);
            return null;
        });
        backend.route("/system/private/vehicle/device/unbind", call -> {
            owned(backend, call, Trip.text(call.body, "vehicleid")).add("devices", new JsonArray());
            return null;
        });
        backend.route("/system/vehicle/license/get", call -> {
            String id = Trip.text(seen(backend, call, Trip.text(call.body, "vehicleid")), "vehicleid");
            return Backend.json("vehiclelicense", backend.store.table("licenses").get(id));
        });
        // A licence saved waits for the operator's check (verifystate 1).
        backend.route("/system/vehicle/license/save", call -> {
            JsonObject license = call.body.getAsJsonObject("vehiclelicense");
            String id = Trip.text(owned(backend, call, Trip.text(license, "vehicleid")), "vehicleid");
            license.addProperty("verifystate", 1);
            backend.store.table("licenses").put(id, license);
            return null;
        });
        backend.route("/system/other/clientversion", call -> {
            int current = Integer.parseInt(Trip.text(call.body, "clientversion"));
            JsonObject latest = null;
            for (JsonObject v : backend.store.table("versions").values()) {
                if (Integer.parseInt(Trip.text(v, "version")) > current
                        && (latest == null || Integer.parseInt(Trip.text(v, "version")) > Integer.parseInt(Trip.text(latest, "version")))) {
                    latest = v;
                }
            }
            return Backend.json("version", latest == null ? Backend.json("version", String.valueOf(current), "upgrade", "N") : latest);
        });
    }

    public static boolean flag(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
    }

    public static List<Integer> roles(JsonObject user) {
        List<Integer> roles = new ArrayList<>();
        if (user.has("roles")) for (JsonElement role : user.getAsJsonArray("roles")) roles.add(role.getAsInt());
        return roles;
    }

    public static void setRole(JsonObject user, int role, boolean on) {
        List<Integer> roles = roles(user);
        roles.remove(Integer.valueOf(role));
        if (on) roles.add(role);
        user.add("roles", Backend.GSON.toJsonTree(roles));
    }

    public static boolean isAdmin(JsonObject user) {
        return roles(user).contains(1) || roles(user).contains(2);
    }

    /** The call, once its user is known to be an admin (role 1 or 2) of an enterprise. */
    public static Backend.Call admin(Backend.Call call) {
        if (!isAdmin(call.user)) throw new Backend.Refusal(100310, "没有管理权限");
        return call;
    }

    public static Backend.Call role(Backend.Call call, int role) {
        if (!roles(call.user).contains(role)) throw new Backend.Refusal(100310, "没有管理权限");
        return call;
    }

    public static JsonObject enterprise(Backend backend, Backend.Call call) {
        JsonObject enterprise = backend.store.table("enterprises").get(Trip.text(call.user, "enterpriseid"));
        if (enterprise == null) throw new Backend.Refusal(100311, "您当前不属于任何企业");
        return enterprise;
    }

    /** The use-car approval rules, kept as fields of the enterprise (0 where unset). */
    public static JsonObject config(JsonObject enterprise) {
        JsonObject config = Backend.json("id", enterprise.get("id"));
        for (String key : RULES) config.addProperty(key, enterprise.has(key) ? enterprise.get(key).getAsInt() : 0);
        return config;
    }

    /** A user has a driving licence once both its sides are uploaded. */
    public static boolean licence(JsonObject user) {
        return !Trip.text(user, "drivinglicenseup").isEmpty() && !Trip.text(user, "drivinglicensedown").isEmpty();
    }

    public static List<JsonObject> members(Backend backend, String enterprise) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : backend.store.table("users").values()) {
            if (enterprise.equals(Trip.text(user, "enterpriseid"))) members.add(user);
        }
        return members;
    }

    /** A member of the caller's enterprise, or the caller. */
    public static JsonObject member(Backend backend, Backend.Call call, String userid) {
        JsonObject user = backend.store.table("users").get(userid);
        String enterprise = Trip.text(call.user, "enterpriseid");
        if (user == null || user != call.user && (enterprise.isEmpty() || !enterprise.equals(Trip.text(user, "enterpriseid")))) {
            throw new Backend.Refusal(100312, "用户不存在");
        }
        return user;
    }

    public static void leave(JsonObject user) {
        user.addProperty("enterpriseid", "");
        user.addProperty("departmentid", "");
        user.addProperty("isdriver", false);
        user.add("roles", new JsonArray());
    }

    public static JsonObject byPhone(Backend backend, String phone) {
        for (JsonObject user : backend.store.table("users").values()) {
            if (phone.equals(Trip.text(user, "bindphone"))) return user;
        }
        return null;
    }

    public static JsonObject department(Backend backend, String enterprise, String id) {
        JsonObject department = backend.store.table("departments").get(id);
        if (department == null || !enterprise.equals(Trip.text(department, "enterpriseid"))) {
            throw new Backend.Refusal(100313, "部门不存在");
        }
        return department;
    }

    public static String departmentName(Backend backend, JsonObject user) {
        JsonObject department = backend.store.table("departments").get(Trip.text(user, "departmentid"));
        if (department != null) return Trip.text(department, "name");
        JsonObject enterprise = backend.store.table("enterprises").get(Trip.text(user, "enterpriseid"));
        return enterprise == null ? "" : Trip.text(enterprise, "name");
    }

    public static JsonObject userInfo(Backend backend, JsonObject user) {
        JsonObject info = simpleUser(backend, user);
        JsonObject enterprise = backend.store.table("enterprises").get(Trip.text(user, "enterpriseid"));
        info.addProperty("enterpriseid", Trip.text(user, "enterpriseid"));
        info.addProperty("enterprisename", enterprise == null ? "" : Trip.text(enterprise, "name"));
        return info;
    }

    public static JsonObject simpleUser(Backend backend, JsonObject user) {
        return Backend.json("userid", user.get("userid"), "nickname", Trip.text(user, "nickname"), "fullname", Messages.name(user),
                "headphoto", Trip.text(user, "headphoto"), "bindphone", Trip.text(user, "bindphone"), "email", Trip.text(user, "email"),
                "departmentid", Trip.text(user, "departmentid"), "departmentname", departmentName(backend, user),
                "hasdriverlicence", licence(user));
    }

    /** The department (the enterprise for its root) with its sub-departments and members, as OrganizationItem. */
    public static JsonObject organization(Backend backend, String enterprise, JsonObject department) {
        String id = Trip.text(department, "id");
        boolean root = id.equals(enterprise);
        JsonArray children = new JsonArray(), users = new JsonArray();
        for (JsonObject d : backend.store.table("departments").values()) {
            if (enterprise.equals(Trip.text(d, "enterpriseid")) && id.equals(Trip.text(d, "pid"))) {
                children.add(organization(backend, enterprise, d));
            }
        }
        for (JsonObject user : members(backend, enterprise)) {
            String depart = Trip.text(user, "departmentid");
            if (id.equals(depart) || root && (depart.isEmpty() || !backend.store.table("departments").containsKey(depart))) {
                users.add(userItem(user));
            }
        }
        int count = users.size();
        for (JsonElement child : children) count += child.getAsJsonObject().get("usercount").getAsInt();
        JsonObject leader = backend.store.table("users").get(Trip.text(department, "leaderid"));
        String name = Trip.text(department, "name");
        return Backend.json("id", id, "pid", root ? "" : Trip.text(department, "pid"), "name", name, "namespell", name,
                "simplespell", name, "children", children, "usercount", count, "users", users,
                "leader", leader == null ? null : userItem(leader));
    }

    public static JsonObject userItem(JsonObject user) {
        List<Integer> roles = roles(user);
        return Backend.json("userid", user.get("userid"), "name", Messages.name(user), "namespell", Messages.name(user), "simplespell", Messages.name(user),
                "headphoto", Trip.text(user, "headphoto"), "phone", Trip.text(user, "bindphone"), "email", Trip.text(user, "email"),
                "orgrole", roles.isEmpty() ? 0 : roles.get(0), "isdriver", flag(user, "isdriver"),
                "ismanager", isAdmin(user), "hasdriverlicence", licence(user));
    }

    /** A vehicle the caller sees: its enterprise's, its own or one shared with it. */
    public static JsonObject seen(Backend backend, Backend.Call call, String id) {
        JsonObject vehicle = backend.store.table("vehicles").get(id);
        if (vehicle == null || Fleet.belongtypes(vehicle, call.user).isEmpty()) throw new Backend.Refusal(3001, "车辆不存在");
        return vehicle;
    }

    /** A vehicle of the caller's enterprise (not a member's own). */
    public static JsonObject enterpriseVehicle(Backend backend, Backend.Call call, String id) {
        JsonObject vehicle = backend.store.table("vehicles").get(id);
        if (vehicle == null || !Trip.text(vehicle, "userid").isEmpty()
                || !Trip.text(vehicle, "enterpriseid").equals(Trip.text(enterprise(backend, call), "id"))) {
            throw new Backend.Refusal(3001, "车辆不存在");
        }
        return vehicle;
    }

    /** A vehicle the caller may change: its own, or (as admin) one of its enterprise's. */
    public static JsonObject owned(Backend backend, Backend.Call call, String id) {
        JsonObject vehicle = backend.store.table("vehicles").get(id);
        if (vehicle != null && Trip.text(call.user, "userid").equals(Trip.text(vehicle, "userid"))) return vehicle;
        if (vehicle != null && Trip.text(vehicle, "userid").isEmpty() && isAdmin(call.user)) return enterpriseVehicle(backend, call, id);
        throw new Backend.Refusal(110904, "授权车辆不允许修改此信息");
    }

    /** Writes the request's vehicle fields into the row, with the names of its department and driver. */
    public static JsonObject save(Backend backend, Backend.Call call, JsonObject vehicle) {
        JsonObject sent = call.body.getAsJsonObject("vehicle");
        String plate = Trip.text(sent, "platenumber").toUpperCase();
        if (plate.isEmpty()) throw new Backend.Refusal(110901, "请输入车牌号");
        for (JsonObject v : backend.store.table("vehicles").values()) {
            if (v != vehicle && plate.equals(Trip.text(v, "platenumber"))) throw new Backend.Refusal(110902, "车牌号已存在");
        }
        for (String key : new String[]{"brandid", "brandname", "factoryid", "factoryname", "seriesid", "seriesname", "modelid",
                "model", "color", "nickname", "departmentid"}) {
            vehicle.addProperty(key, Trip.text(sent, key));
        }
        vehicle.addProperty("platenumber", plate);
        vehicle.addProperty("fuelgrade", sent.has("fuelgrade") ? sent.get("fuelgrade").getAsInt() : 0);
        JsonObject department = backend.store.table("departments").get(Trip.text(vehicle, "departmentid"));
        vehicle.addProperty("departmentname", department == null ? "" : Trip.text(department, "name"));
        JsonObject driver = sent.getAsJsonObject("driver");
        vehicle.add("driver", driver == null || Trip.text(driver, "userid").isEmpty() ? null
                : simpleUser(backend, member(backend, call, Trip.text(driver, "userid"))));
        backend.store.table("vehicles").put(vehicle.get("vehicleid").getAsString(), vehicle);
        return vehicle;
    }

    /** The vehicle carrying the box of this serial; refused when no box has that serial. */
    public static JsonObject box(Backend backend, String serial) throws Exception {
        if (serial.isEmpty() || backend.telematics.box(serial).size() == 0) throw new Backend.Refusal(110907, "设备号无效，请确认输入序列号无误");
        for (JsonObject v : backend.store.table("vehicles").values()) {
            if (serial.equals(Trip.serial(v))) return v;
        }
        return null;
    }

    public static void bind(JsonObject vehicle, String serial) {
        JsonArray devices = new JsonArray();
        devices.add(Backend.json("deviceid", serial, "devicetype", "0", "issupport", true));
        vehicle.add("devices", devices);
    }

    public static void unshare(Backend backend, JsonObject vehicle, String userid) {
        if (vehicle.has("authusers")) vehicle.getAsJsonArray("authusers").remove(Backend.GSON.toJsonTree(userid));
        backend.store.table("auths").values().removeIf(auth -> userid.equals(Trip.text(auth, "userid"))
                && Trip.text(vehicle, "vehicleid").equals(Trip.text(auth, "vehicleid")));
    }
}
