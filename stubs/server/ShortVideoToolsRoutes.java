// Part of the server stand-in (see ApiServer): who may see a post, that is the users a post is
// hidden from, the user search that chooses them, the account's recommendation setting, and the
// stickers' details, the hot music and the music suggested for a video (the AI music choice).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShortVideoToolsRoutes {
    /** The users known to the server, by sec_uid, in the order they were added. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final List<String> userOrder = new CopyOnWriteArrayList<>();
    /** The sec_uids each post is hidden from; "" holds the account's last choice for new posts. */
    private final Map<String, List<String>> excluded = new ConcurrentHashMap<>();
    /** The account's recommendation setting: 0 recommended, 1 not; null while never set. */
    private volatile Integer recommendShield;
    /** The stickers known to the server, by id. */
    private final Map<String, JsonObject> stickers = new ConcurrentHashMap<>();

    /** Who the account's Followers and Following lists take. */
    static final java.util.function.Predicate<JsonObject> FOLLOWER = user -> number(user, "follower_status") != 0;
    static final java.util.function.Predicate<JsonObject> FOLLOWING = user -> number(user, "follow_status") != 0;

    ShortVideoToolsRoutes(ApiServer server) {
        server.route("/aweme/v1/aweme/permission/exclude/users/", this::excludedUsers);
        server.route("/aweme/v1/aweme/permission/exclude/update/", this::updateExcluded);
        server.route("/aweme/v1/user/recommend/shield/", this::shield);
        server.route("/aweme/v1/sticker/detail/", this::stickerDetail);
        server.route("/aweme/v1/hot/music/", params -> hotMusic(server, params));
        server.route("/aweme/v1/music/suggest/", params -> suggestMusic(server, params));
        server.route("/aweme/v1/discover/search/", params -> search(server, params));
        server.route("/aweme/v1/user/stranger/list/", params -> strangers(server, params));
        server.route("/aweme/v1/user/follower/list/", params -> relations(server, params, "followers", "offset", FOLLOWER));
        server.route("/aweme/v1/user/following/list/", params -> relations(server, params, "followings", "offset", FOLLOWING));
        server.route("/aweme/v1/user/friend/list/", params -> relations(server, params, "users", "cursor",
                user -> number(user, "follow_status") == 2));
    }

    /** Adds a user (uid, sec_uid, nickname, unique_id ...) that searches find. */
    public void addUser(JsonObject user) {
        String secUid = user.get("sec_uid").getAsString();
        if (users.put(secUid, user) == null) {
            userOrder.add(secUid);
        }
    }

    /** The user added with uid [uid], or null. */
    JsonObject user(String uid) {
        return users.values().stream().filter(u -> u.get("uid").getAsString().equals(uid)).findFirst().orElse(null);
    }

    /** The hot music (that of the library's categories marked is_hot) from cursor on, count of them. */
    private JsonObject hotMusic(ApiServer server, Map<String, String> params) {
        List<JsonObject> hot = server.libraryMusic(true);
        JsonObject answer = server.page(hot, params, "music_list");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < hot.size() ? 1 : 0);
        }
        return answer;
    }

    /** The music suggested for a video's uploaded frames (zip_uri): the library's music whose title holds the keyword. */
    private JsonObject suggestMusic(ApiServer server, Map<String, String> params) {
        String zipUri = params.get("zip_uri");
        if (zipUri == null || zipUri.isEmpty()) {
            return ApiServer.error(4, "zip_uri is required");
        }
        String keyword = params.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject music : server.libraryMusic(false)) {
            String title = music.has("title") ? music.get("title").getAsString() : "";
            if (title.toLowerCase(Locale.ROOT).contains(keyword)) {
                list.add(music);
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("music_list", list);
        return answer;
    }

    /** Adds a sticker (id, is_favorite ...) whose detail the server gives. */
    public void addSticker(JsonObject sticker) {
        stickers.put(sticker.get("id").getAsString(), sticker);
    }

    /** The known stickers among the comma-separated sticker_ids, in the order asked. */
    private JsonObject stickerDetail(Map<String, String> params) {
        String ids = params.get("sticker_ids");
        if (ids == null || ids.isEmpty()) {
            return ApiServer.error(4, "sticker_ids is required");
        }
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            if (stickers.containsKey(id)) {
                list.add(stickers.get(id));
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("sticker_infos", list);
        return answer;
    }

    /** Hides post awemeId ("" for the account's new posts) from the user, who is added if new. */
    public void exclude(String awemeId, JsonObject user) {
        addUser(user);
        excluded.computeIfAbsent(awemeId, k -> new CopyOnWriteArrayList<>()).add(user.get("sec_uid").getAsString());
    }

    /** The sec_uids post awemeId is hidden from. */
    public List<String> excludedFrom(String awemeId) {
        return excluded.getOrDefault(awemeId, List.of());
    }

    public Integer recommendShield() {
        return recommendShield;
    }

    private JsonObject excludedUsers(Map<String, String> params) {
        JsonArray list = new JsonArray();
        excludedFrom(params.getOrDefault("aweme_id", "")).forEach(secUid -> list.add(users.get(secUid)));
        JsonObject answer = ApiServer.ok();
        // Nobody hidden: no "users", as the sheet takes any list, even an empty one, for a choice made.
        if (list.size() > 0) {
            answer.add("users", list);
        }
        return answer;
    }

    /** Replaces the users a published post is hidden from; each must be a known user. */
    private JsonObject updateExcluded(Map<String, String> params) {
        String awemeId = params.get("aweme_id");
        if (awemeId == null || awemeId.isEmpty()) {
            return ApiServer.error(4, "aweme_id is required");
        }
        List<String> secUids = new ArrayList<>();
        for (String secUid : params.getOrDefault("sec_uids", "").split(",")) {
            if (secUid.isEmpty()) {
                continue;
            }
            if (!users.containsKey(secUid)) {
                return ApiServer.error(5, "No user " + secUid);
            }
            secUids.add(secUid);
        }
        excluded.put(awemeId, new CopyOnWriteArrayList<>(secUids));
        return ApiServer.ok();
    }

    private JsonObject shield(Map<String, String> params) {
        String shield = params.get("shield");
        if (!"0".equals(shield) && !"1".equals(shield)) {
            return ApiServer.error(4, "shield must be 0 or 1");
        }
        recommendShield = Integer.valueOf(shield);
        return ApiServer.ok();
    }

    /** The users whose nickname, unique_id or remark_name holds the keyword (any case), a page at a time. */
    private JsonObject search(ApiServer server, Map<String, String> params) {
        String keyword = params.get("keyword");
        if (keyword == null || keyword.isEmpty()) {
            return ApiServer.error(4, "keyword is required");
        }
        String wanted = keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (String secUid : userOrder) {
            JsonObject user = known(server, secUid);
            if (field(user, "nickname").contains(wanted) || field(user, "unique_id").contains(wanted)
                    || field(user, "remark_name").contains(wanted)) {
                JsonObject item = new JsonObject();
                item.add("user_info", user);
                found.add(item);
            }
        }
        JsonObject answer = server.page(found, params, "user_list");
        if (answer.get("status_code").getAsInt() == 0) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < found.size());
            answer.addProperty("keyword", keyword);
        }
        return answer;
    }

    /** The known users who neither follow nor are followed by the account, a page at a time (all of them when no count is asked). */
    private JsonObject strangers(ApiServer server, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (String secUid : userOrder) {
            JsonObject user = known(server, secUid);
            if (number(user, "follow_status") == 0 && number(user, "follower_status") == 0) {
                found.add(user);
            }
        }
        params.putIfAbsent("count", String.valueOf(found.size()));
        JsonObject answer = server.page(found, params, "users");
        if (answer.get("status_code").getAsInt() == 0) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < found.size());
        }
        return answer;
    }

    /**
     * The known users that [related] takes, up to count (default 20) of them from the position under [cursorName] in the
     * order added on, with the position after the last user looked at (a user who leaves the list keeps the next
     * page's start) and the max_time of the first page (when the list was read), which the next pages are asked with
     * and answer again.
     */
    JsonObject relations(ApiServer server, Map<String, String> params, String listName, String cursorName,
            java.util.function.Predicate<JsonObject> related) {
        int next;
        int count;
        try {
            next = ApiServer.intParam(params, cursorName, 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, cursorName + " and count must be numbers");
        }
        JsonArray list = new JsonArray();
        for (; next < userOrder.size() && list.size() < count; next++) {
            JsonObject user = known(server, userOrder.get(next));
            if (related.test(user)) {
                list.add(user);
            }
        }
        int total = 0;
        boolean hasMore = false;
        for (int i = 0; i < userOrder.size(); i++) {
            if (related.test(known(server, userOrder.get(i)))) {
                total++;
                hasMore |= i >= next;
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add(listName, list);
        answer.addProperty("cursor", next);
        answer.addProperty(cursorName, next);
        answer.addProperty("has_more", hasMore);
        answer.addProperty("total", total);
        long maxTime = Long.parseLong(params.getOrDefault("max_time", "0"));
        answer.addProperty("max_time", maxTime > 0 ? maxTime : System.currentTimeMillis() / 1000);
        return answer;
    }

    /** The user [secUid] as the profile endpoints left them (follows, blocks and removals change them there), else as added here. */
    private JsonObject known(ApiServer server, String secUid) {
        JsonObject user = users.get(secUid);
        JsonObject stored = server.profile.storedUser(user.get("uid").getAsString());
        return stored != null ? stored : user;
    }

    private static int number(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsInt() : 0;
    }

    private static String field(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsString().toLowerCase(Locale.ROOT) : "";
    }
}
