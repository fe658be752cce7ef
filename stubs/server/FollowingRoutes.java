// Part of the server stand-in (see ApiServer): the users connected with a user, a page at a time
// (GET /aweme/v1/user/connected/list/, a path chosen here: no first-commit file names one), and an often-watched
// user's videos (GET /aweme/v1/often_watch/user/items/).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FollowingRoutes {
    /** Each user's connected users (uid, sec_uid, nickname ...), by uid, in the order they were connected. */
    private final Map<String, List<JsonObject>> connected = new ConcurrentHashMap<>();
    private final ApiServer server;

    FollowingRoutes(ApiServer server) {
        this.server = server;
        server.route("/aweme/v1/user/connected/list/", this::connectedList);
        server.route("/aweme/v1/often_watch/user/items/", this::oftenWatchItems);
    }

    /** Connects the user [user] with the user uid ("": the account's own); the profile part keeps them too, so following them there shows here. */
    public void connect(String uid, JsonObject user) {
        connected.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(user);
        server.profile.addUser(user);
    }

    /**
     * user_id's connected users (the account's own without one) from max_cursor (default 0) on, up to count (default 20); with users
     * (uids joined by commas) only those.
     */
    private JsonObject connectedList(Map<String, String> params) {
        // No user_id: the account's own list ("" when no account is signed in).
        String uid = params.getOrDefault("user_id", "");
        int cursor;
        int count;
        try {
            cursor = ApiServer.intParam(params, "max_cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "max_cursor and count must be numbers");
        }
        String users = params.getOrDefault("users", "");
        List<String> wanted = users.isEmpty() ? null : Arrays.asList(users.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : connected.getOrDefault(uid, List.of())) {
            if (wanted == null || wanted.contains(user.get("uid").getAsString())) {
                found.add(user);
            }
        }
        JsonArray list = new JsonArray();
        found.stream().skip(cursor).limit(count).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("connected_relation", list);
        data.addProperty("max_cursor", cursor + list.size());
        data.addProperty("has_more", cursor + list.size() < found.size());
        JsonObject answer = ApiServer.ok();
        answer.add("data", data);
        return answer;
    }

    /** The posts of the user to_uid, newest first, each unread (nothing tells the server what was watched). */
    private JsonObject oftenWatchItems(Map<String, String> params) {
        JsonArray data = new JsonArray();
        for (JsonObject post : server.profile.postsOf(params.getOrDefault("to_uid", ""))) {
            JsonObject item = new JsonObject();
            item.add("aweme", post);
            item.addProperty("unread", true);
            data.add(item);
        }
        JsonObject answer = ApiServer.ok();
        answer.add("data", data);
        answer.addProperty("title", "");
        answer.addProperty("empty_title", "");
        return answer;
    }
}
