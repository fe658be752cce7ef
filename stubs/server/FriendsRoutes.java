// Part of the server stand-in (see ApiServer): the friends part's endpoints, the users recommended
// to the account, answered from what tests and earlier requests stored.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The users recommended to the account, in the order added; a removed (disliked) one is no longer recommended
 * but keeps its place, so the cursor of a page (a place in the list) still points where it did.
 */
public final class FriendsRoutes {
    private final ApiServer server;
    private final List<JsonObject> recommended = new CopyOnWriteArrayList<>();
    /** The uids of the recommended users the account removed (disliked). */
    private final Set<String> disliked = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> contacts = new CopyOnWriteArrayList<>();
    /** The account's friends (users it and who follow each other), in the order added. */
    private final List<JsonObject> friends = new CopyOnWriteArrayList<>();
    /** The users face to face with the account (add friends face to face), in the order they came. */
    private final List<JsonObject> face2face = new CopyOnWriteArrayList<>();

    FriendsRoutes(ApiServer server) {
        this.server = server;
        server.route("/aweme/v2/user/recommend/", this::recommendList);
        server.route("/aweme/v1/recommend/user/dislike/", this::dislike);
        server.route("/aweme/v1/familiar/contact/user/unfollow/list/", this::contactsNotFollowed);
        server.route("/aweme/v1/friends/", this::friendList);
        server.route("/aweme/v1/face2face/user/list/", this::face2FaceUsers);
        server.route("/aweme/v1/aweme/modify/visibility/", this::modifyVisibility);
    }

    /**
     * Sets who may see a published item: type 0 everyone, 1 only its author (status self_see), 2 friends,
     * kept as the item's status private_status.
     */
    private JsonObject modifyVisibility(Map<String, String> params) {
        JsonObject item = server.item(params.get("aweme_id"));
        if (item == null) {
            return ApiServer.error(2053, "No video " + params.get("aweme_id"));
        }
        int type = ApiServer.intParam(params, "type", 0);
        if (type > 2) {
            return ApiServer.error(4, "Unknown visibility " + type);
        }
        if (!item.has("status")) {
            item.add("status", new JsonObject());
        }
        item.getAsJsonObject("status").addProperty("private_status", type);
        item.getAsJsonObject("status").addProperty("self_see", type == 1);
        return ApiServer.ok();
    }

    /** A friend of the account (known to the profile endpoints too, follow_status 2 while they follow each other). */
    public void addFriend(JsonObject user) {
        user.addProperty("follow_status", 2);
        user.addProperty("follower_status", 1);
        server.profile.addUser(user);
        friends.add(user);
    }

    /**
     * Up to count (default 20) of the friends the account still follows back, from cursor (a place among all friends
     * added) on, with the place after the last friend looked at (a friend who leaves the list keeps the next page's start).
     */
    private JsonObject friendList(Map<String, String> params) {
        int next;
        int count;
        try {
            next = ApiServer.intParam(params, "cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "cursor and count must be numbers");
        }
        JsonArray found = new JsonArray();
        for (; next < friends.size() && found.size() < count; next++) {
            if (followsBack(friends.get(next))) {
                found.add(friends.get(next));
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("friends", found);
        answer.addProperty("cursor", next);
        answer.addProperty("has_more", friends.stream().skip(next).anyMatch(FriendsRoutes::followsBack));
        return answer;
    }

    private static boolean followsBack(JsonObject user) {
        return user.has("follow_status") && user.get("follow_status").getAsInt() == 2;
    }

    /**
     * Recommends a user (uid, sec_uid, nickname, recommend_reason, follow_status, follower_status ...);
     * the user is known to the profile endpoints too, so following them there shows here.
     */
    public void recommend(JsonObject user) {
        server.profile.addUser(user);
        recommended.add(user);
    }

    /** Whether the account removed (disliked) the recommended user uid. */
    public boolean disliked(String uid) {
        return disliked.contains(uid);
    }

    /** A user of the account's contacts (known to the profile endpoints too). */
    public void addContact(JsonObject user) {
        server.profile.addUser(user);
        contacts.add(user);
    }

    /** Up to count of the contacts' users that the account does not follow, once it may read the contacts. */
    private JsonObject contactsNotFollowed(Map<String, String> params) {
        JsonArray users = new JsonArray();
        if (ApiServer.intParam(params, "address_book_access", 0) == 1) {
            int count = Math.max(1, ApiServer.intParam(params, "count", 20));
            for (JsonObject user : contacts) {
                boolean followed = user.has("follow_status") && user.get("follow_status").getAsInt() != 0;
                if (users.size() < count && !followed) {
                    users.add(user);
                }
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("user_unfollow_list", users);
        return answer;
    }

    /** A page of count users from cursor on (the disliked ones and the target user skipped), with the cursor of the next page. */
    private JsonObject recommendList(Map<String, String> params) {
        int cursor = ApiServer.intParam(params, "cursor", 0);
        int count = Math.max(1, ApiServer.intParam(params, "count", 20));
        JsonArray users = new JsonArray();
        int next = cursor;
        for (; next < recommended.size() && users.size() < count; next++) {
            String uid = recommended.get(next).get("uid").getAsString();
            if (!disliked.contains(uid) && !uid.equals(params.get("target_user_id"))) {
                users.add(recommended.get(next));
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("user_list", users);
        // The recommend-follow page's type (16) asks for each user again with their published items.
        if (ApiServer.intParam(params, "recommend_type", 0) == 16) {
            JsonArray cards = new JsonArray();
            for (int i = 0; i < users.size(); i++) {
                JsonObject card = new JsonObject();
                String uid = users.get(i).getAsJsonObject().get("uid").getAsString();
                card.addProperty("user_id", uid);
                card.add("recommend_item_list", server.itemsBy(uid));
                cards.add(card);
            }
            answer.add("recommend_follow_list", cards);
        }
        answer.addProperty("cursor", next);
        answer.addProperty("has_more", next < recommended.size());
        answer.addProperty("rid", "recommend-" + cursor);
        return answer;
    }

    /** Stops recommending the user user_id. */
    private JsonObject dislike(Map<String, String> params) {
        String uid = params.get("user_id");
        if (uid == null || recommended.stream().noneMatch(u -> u.get("uid").getAsString().equals(uid)) || !disliked.add(uid)) {
            return ApiServer.error(4, "not a recommended user");
        }
        return ApiServer.ok();
    }

    /** A user comes face to face with the account (known to the profile endpoints too, so a follow there shows here). */
    public void meetFace2Face(JsonObject user) {
        server.profile.addUser(user);
        face2face.add(user);
    }

    /** The users face to face with the account, each with its invite status (1 once the account follows the user). */
    private JsonObject face2FaceUsers(Map<String, String> params) {
        JsonArray users = new JsonArray();
        for (JsonObject user : face2face) {
            JsonObject entry = new JsonObject();
            entry.add("user_info", user);
            entry.addProperty("f2f_invite_status", user.has("follow_status") && user.get("follow_status").getAsInt() != 0 ? 1 : 0);
            users.add(entry);
        }
        JsonObject answer = ApiServer.ok();
        answer.add("user_list", users);
        return answer;
    }
}
