package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The feed part's endpoints of the server stand-in: who liked an item, dislikes, the nearby feed and its cities. */
public final class FeedRoutes {
    /** The users who liked each item, newest first. */
    private final Map<String, List<JsonObject>> likes = new ConcurrentHashMap<>();
    /** The items the account said it does not want to see. */
    private final Set<String> disliked = ConcurrentHashMap.newKeySet();
    /** The items posted in each city, newest first. */
    private final Map<String, List<JsonObject>> nearby = new ConcurrentHashMap<>();

    FeedRoutes(ApiServer server) {
        server.route("/aweme/v1/favorite/list/", this::favoriteList);
        server.route("/aweme/v1/commit/dislike/item/", this::dislike);
        server.route("/aweme/v1/nearby/feed/", this::nearbyFeed);
        server.route("/aweme/v1/city/list/", params -> cityList());
    }

    /** Posts an item in a city, for the nearby feed. */
    public void postNearby(String city, JsonObject aweme) {
        nearby.computeIfAbsent(city, k -> new CopyOnWriteArrayList<>()).add(0, aweme);
    }

    /** The items of the city (all cities' when it is empty) from max_cursor (an offset) on, up to count. */
    private JsonObject nearbyFeed(Map<String, String> params) {
        int cursor;
        int count;
        try {
            cursor = ApiServer.intParam(params, "max_cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "max_cursor and count must be numbers");
        }
        String city = params.getOrDefault("city", "");
        List<JsonObject> items = new ArrayList<>();
        nearby.forEach((name, posts) -> {
            if (city.isEmpty() || city.equals(name)) items.addAll(posts);
        });
        JsonArray list = new JsonArray();
        items.stream().skip(cursor).limit(count).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("aweme_list", list);
        answer.addProperty("max_cursor", cursor + list.size());
        answer.addProperty("has_more", cursor + list.size() < items.size() ? 1 : 0);
        return answer;
    }

    /** The cities that have nearby items. */
    private JsonObject cityList() {
        JsonArray cities = new JsonArray();
        nearby.keySet().stream().sorted().forEach(cities::add);
        JsonObject answer = ApiServer.ok();
        answer.add("city_list", cities);
        return answer;
    }

    /** Records that a user (uid, nickname ...) liked the item. */
    public void like(String aid, JsonObject user) {
        likes.computeIfAbsent(aid, k -> new CopyOnWriteArrayList<>()).add(0, user);
    }

    public boolean isDisliked(String aid) {
        return disliked.contains(aid);
    }

    /**
     * The item's likers from max_cursor (an offset, default 0) on, up to count (default 20); the users of
     * insert_ids (uids, comma separated) come first. max_cursor of the answer is where the next page starts.
     */
    private JsonObject favoriteList(Map<String, String> params) {
        String aid = params.get("item_id");
        if (aid == null) {
            return ApiServer.error(4, "item_id is required");
        }
        int cursor;
        int count;
        try {
            cursor = ApiServer.intParam(params, "max_cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "max_cursor and count must be numbers");
        }
        List<String> inserted = Arrays.asList(params.getOrDefault("insert_ids", "").split(","));
        List<JsonObject> users = new ArrayList<>(likes.getOrDefault(aid, List.of()));
        users.sort((a, b) -> Boolean.compare(!inserted.contains(a.get("uid").getAsString()), !inserted.contains(b.get("uid").getAsString())));
        JsonArray list = new JsonArray();
        users.stream().skip(cursor).limit(count).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("user_list", list);
        answer.addProperty("max_cursor", cursor + list.size());
        answer.addProperty("has_more", cursor + list.size() < users.size());
        return answer;
    }

    /** Takes the account's dislike of an item (aweme_id). */
    private JsonObject dislike(Map<String, String> params) {
        String aid = params.get("aweme_id");
        if (aid == null || aid.isEmpty()) {
            return ApiServer.error(4, "aweme_id is required");
        }
        disliked.add(aid);
        return ApiServer.ok();
    }
}
