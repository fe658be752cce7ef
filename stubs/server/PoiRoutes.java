// The place (poi) part's endpoints of the server stand-in: the hot videos around a place.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The hot videos around each place (by poi id), hottest first, answered in pages from page 1. */
public final class PoiRoutes {
    private final Map<String, List<JsonObject>> aroundHot = new ConcurrentHashMap<>();

    PoiRoutes(ApiServer server) {
        server.route("/aweme/v1/poi/around/hot_aweme/", this::aroundHotAwemes);
    }

    /** Adds a video (an item's JSON) after the hot videos around the place [poiId]. */
    public void addAroundHot(String poiId, JsonObject aweme) {
        aroundHot.computeIfAbsent(poiId, k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    private JsonObject aroundHotAwemes(Map<String, String> params) {
        List<JsonObject> items = aroundHot.getOrDefault(params.getOrDefault("poi_id", ""), List.of());
        int page = Math.max(1, ApiServer.intParam(params, "page", 1));
        int size = Math.max(1, ApiServer.intParam(params, "page_size", 18));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonArray list = new JsonArray();
        items.subList(from, to).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("aweme_list", list);
        answer.addProperty("has_more", to < items.size() ? 1 : 0);
        answer.addProperty("cur_page", page);
        return answer;
    }
}
