// The notification part's endpoints of the server stand-in: notice groups, their notices and unread counts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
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
    private long lastTime;
    private long lastId;

    NoticeRoutes(ApiServer server) {
        server.route("/aweme/v1/notice/count/", this::counts);
        server.route("/aweme/v1/notice/multi/", this::groups);
        server.route("/aweme/v1/notice/list/", this::list);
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
        answer.addProperty("has_more", matching.size() > count ? 1 : 0);
        answer.addProperty("min_time", list.isEmpty() ? maxTime
                : list.get(list.size() - 1).getAsJsonObject().get("create_time").getAsLong());
        return answer;
    }
}
