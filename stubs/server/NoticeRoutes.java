// The notification part's endpoints of the server stand-in: notice groups, their notices and unread counts,
// the system accounts' do not disturb, the new followers, the users who liked a notice.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account's notices by group, newest first, and each group's unread count: a notice added is
 * unread until its group's first page is fetched.
 */
public final class NoticeRoutes {
    /** Each group's JSON (group, name), in the order added. */
    private final Map<Integer, JsonObject> groups = new ConcurrentHashMap<>();
    private final List<Integer> groupOrder = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<JsonObject>> notices = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> unread = new ConcurrentHashMap<>();
    /** The users who asked to follow the account, newest first. */
    private final List<JsonObject> followRequests = new CopyOnWriteArrayList<>();
    /** The requests answered: they keep their places in followRequests, which the list's offsets count, until a list from offset 0. */
    private final Set<JsonObject> answered = Collections.newSetFromMap(Collections.synchronizedMap(new IdentityHashMap<>()));
    /** The nudges to post of each list (0: from users the account knows, 1: the others), newest first. */
    private final Map<Integer, List<JsonObject>> urges = new ConcurrentHashMap<>();
    /** The account's push settings (e.g. block_urge), by field. */
    private final Map<String, String> settings = new ConcurrentHashMap<>();
    /** The account's followers, newest first. */
    private final List<JsonObject> fans = new CopyOnWriteArrayList<>();
    /** The followers that are new: not yet fetched as new. */
    private final Set<JsonObject> newFans = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The system accounts (id, key, name, aid) that send each group's system notices, in the order added. */
    private final Map<Integer, List<JsonObject>> accounts = new ConcurrentHashMap<>();
    /** The accounts (by aid) whose notices are muted. */
    private final Set<Long> disturbed = ConcurrentHashMap.newKeySet();
    /** The tabs (title, url, sub_items) under each group's system notices. */
    private final Map<Integer, List<JsonObject>> tabs = new ConcurrentHashMap<>();
    /** The likes (time, user) of each notice, by nid, newest first. */
    private final Map<Long, List<JsonObject>> diggs = new ConcurrentHashMap<>();
    private long lastTime;
    private long lastId;

    NoticeRoutes(ApiServer server) {
        server.route("/aweme/v1/notice/count/", this::counts);
        server.route("/aweme/v1/notice/multi/", this::groups);
        server.route("/aweme/v1/notice/list/", this::list);
        server.route("/aweme/v1/user/following/request/list/", this::followRequests);
        server.route("/aweme/v1/commit/follow/request/approve/", params -> answerFollowRequest(server, params, true));
        server.route("/aweme/v1/commit/follow/request/reject/", params -> answerFollowRequest(server, params, false));
        server.route("/aweme/v1/urge/user/list/", this::urges);
        server.route("/aweme/v1/user/set/settings/", this::setSetting);
        server.route("/aweme/v1/notice/disturb/", this::setDisturb);
        server.route("/aweme/v1/notice/fans/", this::fans);
        server.route("/aweme/v1/notice/digg/list/", params -> diggers(server, params));
    }

    /** A user (a user's JSON) likes what notice nid tells of; the newest liker comes first. */
    public synchronized void addDigg(long nid, JsonObject user) {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        JsonObject digg = new JsonObject();
        digg.addProperty("time", lastTime);
        digg.add("user", user);
        diggs.computeIfAbsent(nid, k -> new CopyOnWriteArrayList<>()).add(0, digg);
    }

    /**
     * The users who liked notice notice_id, newest first, up to count (default 30), liked before
     * min_time (0 or absent: from the newest); min_time and max_time of the answer are the page's
     * oldest and newest like, has_more whether older ones are left, total counts them all.
     */
    private JsonObject diggers(ApiServer server, Map<String, String> params) {
        long nid;
        long minTime;
        int count;
        try {
            nid = Long.parseLong(params.getOrDefault("notice_id", ""));
            minTime = Long.parseLong(params.getOrDefault("min_time", "0"));
            count = ApiServer.intParam(params, "count", 30);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "notice_id is required; min_time and count must be numbers");
        }
        List<JsonObject> older = diggs.getOrDefault(nid, List.of()).stream()
                .filter(d -> minTime <= 0 || d.get("time").getAsLong() < minTime)
                .toList();
        List<JsonObject> page = older.stream().limit(count).toList();
        JsonArray users = new JsonArray();
        // Each liker as the profile endpoints left them (follows and remarks change them there), else as added here.
        page.forEach(d -> {
            JsonObject user = d.getAsJsonObject("user");
            JsonObject stored = server.profile.storedUser(user.get("uid").getAsString());
            users.add(stored != null ? stored : user);
        });
        JsonObject answer = ApiServer.ok();
        answer.add("users", users);
        answer.addProperty("has_more", older.size() > count);
        answer.addProperty("min_time", page.isEmpty() ? minTime : page.get(page.size() - 1).get("time").getAsLong());
        answer.addProperty("max_time", page.isEmpty() ? 0 : page.get(0).get("time").getAsLong());
        answer.addProperty("total", diggs.getOrDefault(nid, List.of()).size());
        return answer;
    }

    /** A user (a user's JSON) follows the account; read: the account has already seen it. */
    public synchronized void addFan(JsonObject user, boolean read) {
        fans.add(0, user);
        if (!read) {
            newFans.add(user);
        }
    }

    /**
     * The followers of scope "new" (those not yet fetched as new, which this reads) or "all"; has_more
     * tells whether older ones are left out, total counts them all.
     */
    private synchronized JsonObject fans(Map<String, String> params) {
        String scope = params.get("scope");
        if (!"new".equals(scope) && !"all".equals(scope)) {
            return ApiServer.error(4, "scope new or all is required");
        }
        List<JsonObject> shown = "new".equals(scope) ? fans.stream().filter(newFans::contains).toList() : fans;
        int count = shown.size();
        if ("new".equals(scope)) {
            newFans.clear();
        }
        JsonArray list = new JsonArray();
        shown.forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("followers", list);
        answer.addProperty("has_more", count < fans.size() ? 1 : 0);
        answer.addProperty("total", fans.size());
        return answer;
    }

    /**
     * A system account named name sends group's notices of type key; gives its aid. The group's pages
     * name their accounts, which makes them system notices.
     */
    public synchronized long addAccount(int group, int key, String name) {
        JsonObject account = new JsonObject();
        account.addProperty("id", ++lastId);
        account.addProperty("key", key);
        account.addProperty("name", name);
        account.addProperty("aid", lastId);
        accounts.computeIfAbsent(group, k -> new CopyOnWriteArrayList<>()).add(account);
        return lastId;
    }

    /** Puts an unread system notice (title, content; from senderName) of the account of key at the top of group. */
    public long addGeneralNotice(int group, int key, String senderName, String title, String content) {
        long nid = addNotice(group, key, null, content);
        JsonObject general = new JsonObject();
        general.addProperty("sender_name", senderName);
        general.addProperty("title", title);
        general.addProperty("content", content);
        notices.get(group).get(0).add("general_notice", general);
        return nid;
    }

    /** Adds a tab (title, url or sub_items: a list of tabs) under group's system notices. */
    public void addTab(int group, JsonObject tab) {
        tabs.computeIfAbsent(group, k -> new CopyOnWriteArrayList<>()).add(tab);
    }

    /** Whether the account aid's notices are muted. */
    public boolean isDisturbed(long aid) {
        return disturbed.contains(aid);
    }

    /** Mutes (disturb 1) or hears again (0) the system account aid. */
    private JsonObject setDisturb(Map<String, String> params) {
        long aid;
        try {
            aid = Long.parseLong(params.getOrDefault("aid", ""));
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "aid is required");
        }
        String disturb = params.get("disturb");
        boolean known = accounts.values().stream().flatMap(List::stream)
                .anyMatch(a -> a.get("aid").getAsLong() == aid);
        if (!known || !("0".equals(disturb) || "1".equals(disturb))) {
            return ApiServer.error(4, "a known aid with disturb 0 or 1 is required");
        }
        if ("1".equals(disturb)) {
            disturbed.add(aid);
        } else {
            disturbed.remove(aid);
        }
        return ApiServer.ok();
    }

    /** A user (a user's JSON) of list listType nudges the account to post; the nudge's time is after the one before. */
    public synchronized void addUrge(int listType, JsonObject user) {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        JsonObject urge = new JsonObject();
        urge.add("user", user);
        urge.addProperty("urge_time", lastTime);
        urges.computeIfAbsent(listType, k -> new CopyOnWriteArrayList<>()).add(0, urge);
    }

    /** A push setting's value as last set (null when never set). */
    public String setting(String field) {
        return settings.get(field);
    }

    /**
     * The nudges of list_type (default 0) older than cursor (user_type 0 or absent, a list's first page:
     * from the newest), up to count (default 10); timestamp is the next page's cursor, user_type 1 the next
     * page's.
     */
    private JsonObject urges(Map<String, String> params) {
        int listType;
        long cursor;
        int count;
        int userType;
        try {
            listType = ApiServer.intParam(params, "list_type", 0);
            userType = ApiServer.intParam(params, "user_type", 0);
            cursor = Long.parseLong(params.getOrDefault("cursor", "0"));
            count = ApiServer.intParam(params, "count", 10);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "list_type, user_type, cursor and count must be numbers");
        }
        List<JsonObject> matching = urges.getOrDefault(listType, List.of()).stream()
                .filter(u -> userType == 0 || u.get("urge_time").getAsLong() < cursor)
                .toList();
        JsonArray list = new JsonArray();
        matching.stream().limit(count).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("urge_list", list);
        answer.addProperty("has_more", matching.size() > count ? 1 : 0);
        answer.addProperty("timestamp", list.isEmpty() ? cursor
                : list.get(list.size() - 1).getAsJsonObject().get("urge_time").getAsLong());
        answer.addProperty("user_type", 1);
        return answer;
    }

    /** Sets a push setting: field (block_urge) to value (0 or 1). */
    private JsonObject setSetting(Map<String, String> params) {
        String field = params.get("field");
        String value = params.get("value");
        if (!"block_urge".equals(field) || !("0".equals(value) || "1".equals(value))) {
            return ApiServer.error(4, "field block_urge with value 0 or 1 is required");
        }
        settings.put(field, value);
        return ApiServer.ok();
    }

    /** A user (a user's JSON) asks to follow the account, now (request_time, seconds) unless the JSON tells when. */
    public void addFollowRequest(JsonObject user) {
        if (!user.has("request_time")) {
            user.addProperty("request_time", System.currentTimeMillis() / 1000);
        }
        followRequests.add(0, user);
    }

    /**
     * The waiting requests made by max_time (seconds; 0 or absent: all) among the count (default 20) from offset
     * (default 0) on, offsets counting the answered ones too; a list of some from offset 0 (a new listing, not the
     * Inbox's count check) first drops the answered ones; total counts the waiting ones by max_time, has_more whether
     * waiting ones are left after these.
     */
    private synchronized JsonObject followRequests(Map<String, String> params) {
        int offset;
        int count;
        long maxTime;
        try {
            offset = ApiServer.intParam(params, "offset", 0);
            count = ApiServer.intParam(params, "count", 20);
            maxTime = Long.parseLong(params.getOrDefault("max_time", "0"));
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "offset, count and max_time must be numbers");
        }
        if (offset == 0 && count > 0) {
            followRequests.removeIf(answered::remove);
        }
        List<JsonObject> made = followRequests.stream()
                .filter(u -> maxTime <= 0 || u.get("request_time").getAsLong() <= maxTime).toList();
        JsonArray list = new JsonArray();
        made.stream().skip(offset).limit(count).filter(u -> !answered.contains(u)).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("request_users", list);
        answer.addProperty("total", made.stream().filter(u -> !answered.contains(u)).count());
        answer.addProperty("has_more", made.stream().skip(offset + count).anyMatch(u -> !answered.contains(u)));
        return answer;
    }

    /**
     * Answers the request of user from_user_id (paths chosen here: no file names them): it leaves the
     * waiting requests; approved, the user becomes a follower the account has seen, also in the relation store
     * that the Followers list and the account's follower count read (follower_status 1; added there with a sec_uid;
     * one the account follows becomes a friend, follow_status 2).
     */
    private synchronized JsonObject answerFollowRequest(ApiServer server, Map<String, String> params, boolean approve) {
        String uid = params.get("from_user_id");
        JsonObject user = followRequests().stream()
                .filter(u -> u.has("uid") && u.get("uid").getAsString().equals(uid)).findFirst().orElse(null);
        if (user == null) {
            return ApiServer.error(4, "No follow request from user " + uid);
        }
        answered.add(user);
        if (approve) {
            addFan(user, true);
            if (server.shortVideoTools.user(uid) == null && user.has("sec_uid")) {
                server.shortVideoTools.addUser(user);
            }
            for (JsonObject known : Arrays.asList(server.profile.storedUser(uid), server.shortVideoTools.user(uid))) {
                if (known != null) {
                    known.addProperty("follower_status", 1);
                    if (known.has("follow_status") && known.get("follow_status").getAsInt() == 1) {
                        known.addProperty("follow_status", 2);
                    }
                }
            }
        }
        return ApiServer.ok();
    }

    /** User uid takes back the request to follow the account. */
    public void withdrawFollowRequest(String uid) {
        followRequests.removeIf(u -> u.has("uid") && u.get("uid").getAsString().equals(uid));
    }

    /** The account's followers, newest first. */
    public List<JsonObject> fans() {
        return List.copyOf(fans);
    }

    /** The users whose requests wait, newest first. */
    public List<JsonObject> followRequests() {
        return followRequests.stream().filter(u -> !answered.contains(u)).toList();
    }

    /** Adds a notice group (e.g. 21, "Interactions") after the others. */
    public void addGroup(int group, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("group", group);
        item.addProperty("name", name);
        if (groups.put(group, item) == null) {
            groupOrder.add(group);
        }
    }

    /**
     * Puts an unread notice of [type] (3 like, 6 @, 44 comment...) from [fromUser] (a user's JSON) at the
     * top of [group]; gives its id. Each notice's create_time is after the one before.
     */
    public synchronized long addNotice(int group, int type, JsonObject fromUser, String content) {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        JsonObject notice = new JsonObject();
        notice.addProperty("nid", ++lastId);
        notice.addProperty("type", type);
        notice.addProperty("create_time", lastTime);
        notice.add("from_user", fromUser);
        notice.addProperty("content", content);
        notices.computeIfAbsent(group, k -> new CopyOnWriteArrayList<>()).add(0, notice);
        unread.merge(group, 1, Integer::sum);
        return lastId;
    }

    private JsonObject counts(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (int group : groupOrder) {
            JsonObject count = new JsonObject();
            count.addProperty("group", group);
            count.addProperty("count", unread.getOrDefault(group, 0));
            list.add(count);
        }
        JsonObject answer = ApiServer.ok();
        answer.add("notice_count", list);
        return answer;
    }

    /** Each group with its total and its newest notice. */
    private JsonObject groups(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (int group : groupOrder) {
            List<JsonObject> items = notices.getOrDefault(group, List.of());
            JsonObject item = groups.get(group).deepCopy();
            item.addProperty("total", items.size());
            JsonArray latest = new JsonArray();
            items.stream().limit(1).forEach(latest::add);
            item.add("notice_list_v2", latest);
            item.addProperty("has_more", items.size() > 1 ? 1 : 0);
            list.add(item);
        }
        JsonObject answer = ApiServer.ok();
        answer.add("notice_lists", list);
        return answer;
    }

    /**
     * The notices of notice_group of type (0 or absent: all) older than max_time (0 or absent: from the
     * newest), up to count (default 20); min_time is where the next page starts. The first page reads
     * the group.
     */
    private JsonObject list(Map<String, String> params) {
        int group;
        int type;
        long maxTime;
        int count;
        try {
            group = Integer.parseInt(params.getOrDefault("notice_group", ""));
            type = ApiServer.intParam(params, "type", 0);
            maxTime = Long.parseLong(params.getOrDefault("max_time", "0"));
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "notice_group is required; type, max_time and count must be numbers");
        }
        if (!groups.containsKey(group)) {
            return ApiServer.error(5, "No notice group " + group);
        }
        List<JsonObject> matching = notices.getOrDefault(group, List.of()).stream()
                .filter(n -> type == 0 || n.get("type").getAsInt() == type)
                .filter(n -> maxTime <= 0 || n.get("create_time").getAsLong() < maxTime)
                .toList();
        JsonArray list = new JsonArray();
        matching.stream().limit(count).forEach(list::add);
        if (maxTime <= 0) {
            unread.put(group, 0);
        }
        JsonObject answer = ApiServer.ok();
        answer.add("notice_list_v2", list);
        if (accounts.containsKey(group)) {
            JsonArray items = new JsonArray();
            for (JsonObject account : accounts.get(group)) {
                JsonObject item = account.deepCopy();
                item.addProperty("enabled", !disturbed.contains(account.get("aid").getAsLong()));
                items.add(item);
            }
            answer.add("notice_items", items);
            JsonArray tabList = new JsonArray();
            tabs.getOrDefault(group, List.of()).forEach(tabList::add);
            answer.add("tab_struct_list", tabList);
        }
        answer.addProperty("has_more", matching.size() > count ? 1 : 0);
        answer.addProperty("min_time", list.isEmpty() ? maxTime
                : list.get(list.size() - 1).getAsJsonObject().get("create_time").getAsLong());
        return answer;
    }
}
