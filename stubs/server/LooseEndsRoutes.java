// Part of the server stand-in (see ApiServer): the browse records, who viewed an item.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/** The viewers of each item, newest first; a view's time (a rising number) is the list's paging cursor. */
public final class LooseEndsRoutes {
    private final Map<String, List<JsonObject>> viewers = new ConcurrentHashMap<>();
    private final AtomicLong clock = new AtomicLong(System.currentTimeMillis());

    LooseEndsRoutes(ApiServer server) {
        server.route("/aweme/v1/familiar/video/visitor/list/", this::visitorList);
    }

    /** The account [user] (a user's JSON) views item awemeId, coming from sourceLabel; a later view of the same user moves it to the top. */
    public void addViewer(String awemeId, JsonObject user, String sourceLabel) {
        JsonObject item = new JsonObject();
        item.add("user", user);
        item.addProperty("source_label", sourceLabel);
        item.addProperty("time", clock.incrementAndGet());
        List<JsonObject> list = viewers.computeIfAbsent(awemeId, k -> new CopyOnWriteArrayList<>());
        list.removeIf(old -> old.getAsJsonObject("user").get("uid").equals(user.get("uid")));
        list.add(0, item);
    }

    /** Item aweme_id's viewers seen before max_cursor (0: from the newest), up to count (default 20); cursor is the last one's time, total counts them all. */
    private JsonObject visitorList(Map<String, String> params) {
        String aid = params.get("aweme_id");
        if (aid == null) {
            return ApiServer.error(4, "aweme_id is required");
        }
        long maxCursor;
        int count;
        try {
            maxCursor = Long.parseLong(params.getOrDefault("max_cursor", "0"));
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "max_cursor and count must be numbers");
        }
        List<JsonObject> older = viewers.getOrDefault(aid, List.of()).stream()
                .filter(v -> maxCursor <= 0 || v.get("time").getAsLong() < maxCursor).collect(Collectors.toList());
        List<JsonObject> page = older.stream().limit(count).collect(Collectors.toList());
        JsonObject answer = ApiServer.ok();
        JsonArray list = new JsonArray();
        page.forEach(list::add);
        answer.add("viewer_list", list);
        answer.addProperty("cursor", page.isEmpty() ? maxCursor : page.get(page.size() - 1).get("time").getAsLong());
        answer.addProperty("has_more", older.size() > page.size());
        answer.addProperty("total", viewers.getOrDefault(aid, List.of()).size());
        return answer;
    }
}
