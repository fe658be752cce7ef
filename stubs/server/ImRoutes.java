// The im part's endpoints of the server stand-in: the IM server that the IM SDK's stand-in
// (com.bytedance.im.core.client.IMClient) talks to. Its paths are the stand-in's own: no first-commit
// code names the IM server's protocol.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account's conversations (a single chat's id is the other member's uid) with their messages,
 * oldest first. A message that another member sends is unread until the conversation is read.
 */
public final class ImRoutes {
    /** Each conversation's JSON, in the order added. */
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    private long lastId;
    private long lastTime;
    private long lastGroup;
    /** The users' last active times (s), by uid. */
    private final Map<String, Long> activeTimes = new LinkedHashMap<>();
    private final ApiServer server;

    ImRoutes(ApiServer server) {
        this.server = server;
        server.route("/im/conversation/list/", this::list);
        server.route("/im/conversation/set/", this::set);
        server.route("/im/conversation/delete/", this::delete);
        server.route("/im/conversation/read/", this::read);
        server.route("/im/message/list/", this::messageList);
        server.route("/im/message/send/", this::send);
        server.route("/im/group/create/", this::createGroup);
        server.route("/im/conversation/ext/", this::setExt);
        server.route("/im/group/member/add/", this::addMembers);
        server.route("/im/group/member/remove/", this::removeMembers);
        server.route("/im/group/member/role/", this::setRole);
        server.route("/aweme/v1/im/active/status/", this::activeStatus);
    }

    /** The account creates a group named name with the users uids, as /im/group/create/ does; gives its id. */
    public synchronized String addGroup(String name, String... uids) {
        JsonObject conversation = createGroup(Map.of("member_ids", String.join(",", uids))).getAsJsonObject("conversation");
        conversation.addProperty("name", name);
        return conversation.get("conversation_id").getAsString();
    }

    /** User uid (as the conversations name it) was last active at lastActive (s). */
    public synchronized void setActive(String uid, long lastActive) {
        activeTimes.put(uid, lastActive);
    }

    /**
     * The last active time (s) of each of the users sec_user_ids (comma-separated) whose time is
     * known; conversations (conv_ids) get no state here, the server keeps none.
     */
    private synchronized JsonObject activeStatus(Map<String, String> params) {
        JsonArray users = new JsonArray();
        for (String uid : params.getOrDefault("sec_user_ids", "").split(",")) {
            Long time = activeTimes.get(uid.trim());
            if (time != null) {
                JsonObject user = new JsonObject();
                user.addProperty("sec_user_id", uid.trim());
                user.addProperty("last_active_time", time);
                users.add(user);
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("data", users);
        return answer;
    }

    /** Opens a single chat with user uid (named name); an open one stays as it is. */
    public synchronized void addChat(String uid, String name) {
        addChat(uid, name, false);
    }

    /** Opens a single chat with user uid, in the strangers' box when stranger. */
    public synchronized void addChat(String uid, String name, boolean stranger) {
        if (conversations.containsKey(uid)) {
            return;
        }
        JsonObject conversation = new JsonObject();
        conversation.addProperty("conversation_id", uid);
        conversation.addProperty("conversation_type", 1);
        conversation.addProperty("name", name);
        JsonArray members = new JsonArray();
        members.add(uid);
        conversation.add("members", members);
        conversation.addProperty("unread_count", 0);
        conversation.addProperty("mute", 0);
        conversation.addProperty("stick_top", 0);
        conversation.addProperty("stranger", stranger ? 1 : 0);
        conversation.addProperty("updated_time", nextTime());
        conversations.put(uid, conversation);
        messages.put(uid, new ArrayList<>());
    }

    /** User uid of a single chat (opened if none is) sends the account a text: unread until read. */
    public synchronized void receive(String uid, String name, String text) {
        receive(uid, name, text, false);
    }

    /** As receive, from a stranger: a chat opened so is in the strangers' box. */
    public synchronized void receive(String uid, String name, String text, boolean stranger) {
        addChat(uid, name, stranger);
        JsonObject conversation = conversations.get(uid);
        add(conversation, Long.parseLong(uid), text);
        conversation.addProperty("unread_count", conversation.get("unread_count").getAsInt() + 1);
    }

    /** The texts of a conversation, oldest first (empty when there is none). */
    public synchronized List<String> texts(String conversationId) {
        return messages.getOrDefault(conversationId, List.of()).stream().map(m -> m.get("content").getAsString()).toList();
    }

    /** A conversation's JSON as the server keeps it (null when there is none). */
    public synchronized JsonObject conversation(String conversationId) {
        JsonObject conversation = conversations.get(conversationId);
        return conversation == null ? null : conversation.deepCopy();
    }

    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private JsonObject add(JsonObject conversation, long sender, String text) {
        return add(conversation, sender, 7, text);
    }

    private JsonObject add(JsonObject conversation, long sender, int type, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", ++lastId);
        message.addProperty("type", type);
        message.addProperty("conversation_id", conversation.get("conversation_id").getAsString());
        message.addProperty("sender", sender);
        message.addProperty("content", text);
        message.addProperty("created_at", nextTime());
        messages.get(conversation.get("conversation_id").getAsString()).add(message);
        conversation.add("last_message", message);
        conversation.addProperty("updated_time", message.get("created_at").getAsLong());
        return message;
    }

    private synchronized JsonObject list(Map<String, String> params) {
        JsonArray list = new JsonArray();
        conversations.values().forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("conversations", list);
        return answer;
    }

    private JsonObject answer(JsonObject conversation) {
        JsonObject answer = ApiServer.ok();
        answer.add("conversation", conversation);
        return answer;
    }

    private static JsonObject missing(String id) {
        return ApiServer.error(4, "No conversation " + id);
    }

    /** Sets a conversation's mute or stick_top (1 or 0); the other stays. */
    private synchronized JsonObject set(Map<String, String> params) {
        String id = params.get("conversation_id");
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            return missing(id);
        }
        for (String field : new String[]{"mute", "stick_top"}) {
            String value = params.get(field);
            if (value != null && !value.equals("1") && !value.equals("0")) {
                return ApiServer.error(4, field + " is 1 or 0");
            }
            if (value != null) {
                conversation.addProperty(field, Integer.parseInt(value));
            }
        }
        return answer(conversation);
    }

    /** Sets keys of a group's shared settings: ext is a JSON object of strings; the other keys stay. */
    private synchronized JsonObject setExt(Map<String, String> params) {
        String id = params.get("conversation_id");
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            return missing(id);
        }
        if (conversation.get("conversation_type").getAsInt() != 2) {
            return ApiServer.error(4, "Only a group has shared settings");
        }
        JsonObject ext;
        try {
            ext = JsonParser.parseString(params.getOrDefault("ext", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return ApiServer.error(4, "ext is a JSON object");
        }
        JsonObject held = conversation.has("ext") ? conversation.getAsJsonObject("ext") : new JsonObject();
        ext.entrySet().forEach(e -> held.addProperty(e.getKey(), e.getValue().getAsString()));
        conversation.add("ext", held);
        return answer(conversation);
    }

    private synchronized JsonObject delete(Map<String, String> params) {
        String id = params.get("conversation_id");
        if (conversations.remove(id) == null) {
            return missing(id);
        }
        messages.remove(id);
        return ApiServer.ok();
    }

    private synchronized JsonObject read(Map<String, String> params) {
        String id = params.get("conversation_id");
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            return missing(id);
        }
        conversation.addProperty("unread_count", 0);
        return answer(conversation);
    }

    private synchronized JsonObject messageList(Map<String, String> params) {
        String id = params.get("conversation_id");
        if (!conversations.containsKey(id)) {
            return missing(id);
        }
        JsonArray list = new JsonArray();
        messages.get(id).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("messages", list);
        return answer;
    }

    /**
     * The account creates a group named name (when given) of itself and the users member_ids
     * (comma-separated uids): the account owns it (role 1, GroupRole.OWNER); its id is "group_" and its short id. Its check
     * (check_msg) names the members the account has blocked as invalid: they can't be in the group
     * and stay in it only until the account takes them out.
     */
    private synchronized JsonObject createGroup(Map<String, String> params) {
        JsonArray members = new JsonArray();
        for (String uid : params.getOrDefault("member_ids", "").split(",")) {
            if (!uid.isBlank() && !uid.equals("0")) {
                try {
                    members.add(String.valueOf(Long.parseLong(uid.trim())));
                } catch (NumberFormatException e) {
                    return ApiServer.error(4, "member_ids are uids");
                }
            }
        }
        if (members.isEmpty()) {
            return ApiServer.error(4, "member_ids is required");
        }
        long shortId = ++lastGroup;
        String id = "group_" + shortId;
        JsonObject conversation = new JsonObject();
        conversation.addProperty("conversation_id", id);
        conversation.addProperty("conversation_type", 2);
        if (params.containsKey("name")) {
            conversation.addProperty("name", params.get("name"));
        }
        conversation.addProperty("short_id", shortId);
        conversation.add("members", members);
        conversation.addProperty("role", 1);
        conversation.addProperty("is_member", 1);
        conversation.addProperty("status", 0);
        conversation.addProperty("unread_count", 0);
        conversation.addProperty("mute", 0);
        conversation.addProperty("stick_top", 0);
        conversation.addProperty("stranger", 0);
        conversation.addProperty("updated_time", nextTime());
        conversations.put(id, conversation);
        messages.put(id, new ArrayList<>());
        JsonObject answer = answer(conversation);
        // The check of the request: the members the account has blocked are invalid (GroupCheckMsg's Member shape).
        JsonArray invalid = new JsonArray();
        members.forEach(uid -> {
            if (server.profile.isBlocked(uid.getAsString())) {
                JsonObject member = new JsonObject();
                member.addProperty("conversationId", id);
                member.addProperty("uid", uid.getAsLong());
                invalid.add(member);
            }
        });
        JsonObject check = new JsonObject();
        check.addProperty("status_code", invalid.isEmpty() ? 0 : 1);
        if (!invalid.isEmpty()) {
            check.addProperty("status_msg", "You have blocked " + invalid.size() + " of the members: they can't be in the group");
        }
        check.add("invalid_members", invalid);
        answer.addProperty("check_msg", check.toString());
        return answer;
    }

    /**
     * The account (sender 0) sends a message to a conversation: a text (type 7, the default) or a
     * medium's JSON. With update_time 0 the conversation keeps its updated_time.
     */
    private synchronized JsonObject send(Map<String, String> params) {
        String id = params.get("conversation_id");
        String text = params.getOrDefault("content", "");
        int type;
        try {
            type = Integer.parseInt(params.getOrDefault("type", "7"));
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "type is a number");
        }
        // A known user's single chat opens with its first message (its id is the user's uid).
        JsonObject user = conversations.containsKey(id) || text.isBlank() ? null : server.shortVideoTools.user(id);
        if (user != null) {
            addChat(id, user.get("nickname").getAsString());
        }
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            return missing(id);
        }
        if (text.isBlank()) {
            return ApiServer.error(4, "content is required");
        }
        JsonObject answer = answer(conversation);
        long updatedTime = conversation.get("updated_time").getAsLong();
        answer.add("message", add(conversation, 0, type, text));
        if ("0".equals(params.get("update_time"))) {
            conversation.addProperty("updated_time", updatedTime);
        }
        return answer;
    }

    /** The members' uids of a group (the account not among them), as the conversation holds them. */
    public synchronized List<String> members(String id) {
        List<String> uids = new ArrayList<>();
        JsonObject conversation = conversations.get(id);
        if (conversation != null) {
            conversation.getAsJsonArray("members").forEach(uid -> uids.add(uid.getAsString()));
        }
        return uids;
    }

    /** A member of group conversation_id adds the users member_ids (comma-separated uids); ones already in it stay. */
    private synchronized JsonObject addMembers(Map<String, String> params) {
        return changeMembers(params, true);
    }

    /** The group's owner or an admin takes the users member_ids (comma-separated uids) out of group conversation_id. */
    private synchronized JsonObject removeMembers(Map<String, String> params) {
        return changeMembers(params, false);
    }

    /**
     * The group's owner gives its members member_ids the role (0 ordinary, 2 admin), as
     * /im/group/member/role/ does; the conversation keeps the roles besides ordinary.
     */
    private synchronized JsonObject setRole(Map<String, String> params) {
        String id = params.get("conversation_id");
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            return missing(id);
        }
        if (conversation.get("conversation_type").getAsInt() != 2 || conversation.get("role").getAsInt() != 1) {
            return ApiServer.error(4, "Only the group owner can set admins");
        }
        int role;
        try {
            role = Integer.parseInt(params.getOrDefault("role", ""));
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "role is a number");
        }
        if (role != 0 && role != 2) {
            return ApiServer.error(4, "role is 0 or 2");
        }
        JsonArray members = conversation.getAsJsonArray("members");
        List<String> uids = new ArrayList<>();
        for (String uid : params.getOrDefault("member_ids", "").split(",")) {
            if (!members.contains(new JsonPrimitive(uid.trim()))) {
                return ApiServer.error(4, "member_ids are the group's members");
            }
            uids.add(uid.trim());
        }
        JsonObject roles = conversation.has("roles") ? conversation.getAsJsonObject("roles") : new JsonObject();
        for (String uid : uids) {
            if (role == 0) {
                roles.remove(uid);
            } else {
                roles.addProperty(uid, role);
            }
        }
        conversation.add("roles", roles);
        return answer(conversation);
    }

    /** The roles besides ordinary of group id's members, by uid. */
    public synchronized Map<String, Integer> roles(String id) {
        Map<String, Integer> roles = new LinkedHashMap<>();
        JsonObject conversation = conversations.get(id);
        if (conversation != null && conversation.has("roles")) {
            conversation.getAsJsonObject("roles").entrySet().forEach(e -> roles.put(e.getKey(), e.getValue().getAsInt()));
        }
        return roles;
    }

    private JsonObject changeMembers(Map<String, String> params, boolean add) {
        String id = params.get("conversation_id");
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            return missing(id);
        }
        if (conversation.get("conversation_type").getAsInt() != 2) {
            return ApiServer.error(4, "Only a group has members to change");
        }
        int role = conversation.get("role").getAsInt();
        if (!add && role != 1 && role != 2) {
            return ApiServer.error(4, "Only the group owner or an admin can remove members");
        }
        List<String> uids = new ArrayList<>();
        for (String uid : params.getOrDefault("member_ids", "").split(",")) {
            if (!uid.isBlank()) {
                try {
                    uids.add(String.valueOf(Long.parseLong(uid.trim())));
                } catch (NumberFormatException e) {
                    return ApiServer.error(4, "member_ids are uids");
                }
            }
        }
        if (uids.isEmpty()) {
            return ApiServer.error(4, "member_ids is required");
        }
        JsonArray members = conversation.getAsJsonArray("members");
        JsonArray changed = new JsonArray();
        members.forEach(uid -> {
            if (add || !uids.contains(uid.getAsString())) {
                changed.add(uid);
            }
        });
        if (add) {
            uids.stream().filter(uid -> !changed.contains(new JsonPrimitive(uid))).forEach(changed::add);
        }
        conversation.add("members", changed);
        if (!add && conversation.has("roles")) {
            uids.forEach(conversation.getAsJsonObject("roles")::remove);
        }
        conversation.addProperty("updated_time", nextTime());
        return answer(conversation);
    }
}
