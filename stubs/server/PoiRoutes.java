// The place (poi) part's endpoints of the server stand-in: the hot videos around a place, a place's
// rooms to book, its head image, its detail page (info line and theme tags) and its theme videos.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/** The hot videos around each place (by poi id), hottest first, answered in pages from page 1. */
public final class PoiRoutes {
    private final Map<String, List<JsonObject>> aroundHot = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> rooms = new ConcurrentHashMap<>();
    private final Map<String, String> headImages = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> details = new ConcurrentHashMap<>();
    /** Each place's theme videos, by poi id and then the theme's label type. */
    private final Map<String, Map<String, List<JsonObject>>> themes = new ConcurrentHashMap<>();

    PoiRoutes(ApiServer server) {
        server.route("/aweme/v1/poi/around/hot_aweme/", this::aroundHotAwemes);
        server.route("/aweme/v1/poi/room/", this::rooms);
        server.route("/aweme/v1/poi/upload/head/image/", this::uploadHeadImage);
        server.route("/aweme/v1/poi/detail/", this::detail);
        server.route("/aweme/v1/poi/theme/aweme/", this::themeAwemes);
    }

    /** Adds a room to book at the place [poiId]. */
    public void addRoom(String poiId, String name, String price) {
        JsonObject room = new JsonObject();
        room.addProperty("name", name);
        room.addProperty("price", price);
        rooms.computeIfAbsent(poiId, k -> new CopyOnWriteArrayList<>()).add(room);
    }

    /** The head image (its uri) last uploaded for the place [poiId], or null. */
    public String headImage(String poiId) {
        return headImages.get(poiId);
    }

    private JsonObject rooms(Map<String, String> params) {
        JsonArray list = new JsonArray();
        rooms.getOrDefault(params.getOrDefault("poi_id", ""), List.of()).forEach(list::add);
        JsonObject room = new JsonObject();
        room.add("spu_list", list);
        JsonObject answer = ApiServer.ok();
        answer.add("poi_room", room);
        return answer;
    }

    private JsonObject uploadHeadImage(Map<String, String> params) {
        String uri = params.getOrDefault("urilist", "");
        if (uri.isEmpty()) return ApiServer.error(2, "no image to upload");
        headImages.put(params.getOrDefault("poi_id", ""), uri);
        return ApiServer.ok();
    }

    /** Adds a video (an item's JSON) after the hot videos around the place [poiId]. */
    public void addAroundHot(String poiId, JsonObject aweme) {
        aroundHot.computeIfAbsent(poiId, k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    /** The hot videos around the places and the places' theme videos. */
    Stream<JsonObject> awemes() {
        return Stream.concat(aroundHot.values().stream(), themes.values().stream().flatMap(m -> m.values().stream())).flatMap(List::stream);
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

    /** Sets the info line of the place [poiId]'s detail page. */
    public void setDetailInfo(String poiId, String headTitle, String endTitle) {
        JsonObject info = new JsonObject();
        info.addProperty("head_title", headTitle);
        info.addProperty("end_title", endTitle);
        detailOf(poiId).add("detail_info", info);
    }

    /** Adds a hotel facility to the detail page of the place [poiId]. */
    public void addFacility(String poiId, String name) {
        JsonObject facility = new JsonObject();
        facility.addProperty("name", name);
        JsonObject detail = detailOf(poiId);
        if (!detail.has("hotel_facilities")) detail.add("hotel_facilities", new JsonArray());
        detail.getAsJsonArray("hotel_facilities").add(facility);
    }

    /** Adds a video (an item's JSON) to the theme [tagName] (label type [tagType]) of the place [poiId]; a new theme becomes a tag. */
    public void addThemeAweme(String poiId, String tagName, int tagType, JsonObject aweme) {
        Map<String, List<JsonObject>> byType = themes.computeIfAbsent(poiId, k -> new ConcurrentHashMap<>());
        if (!byType.containsKey(String.valueOf(tagType))) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_name", tagName);
            tag.addProperty("tag_type", tagType);
            JsonObject detail = detailOf(poiId);
            if (!detail.has("tags")) detail.add("tags", new JsonArray());
            detail.getAsJsonArray("tags").add(tag);
        }
        byType.computeIfAbsent(String.valueOf(tagType), k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    private JsonObject detailOf(String poiId) {
        return details.computeIfAbsent(poiId, k -> new JsonObject());
    }

    private JsonObject detail(Map<String, String> params) {
        JsonObject answer = ApiServer.ok();
        detailOf(params.getOrDefault("poi_id", "")).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    private JsonObject themeAwemes(Map<String, String> params) {
        JsonArray list = new JsonArray();
        themes.getOrDefault(params.getOrDefault("poi_id", ""), Map.of())
                .getOrDefault(params.getOrDefault("label_type", ""), List.of()).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("aweme_list", list);
        return answer;
    }
}
