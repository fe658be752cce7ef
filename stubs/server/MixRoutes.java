package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * The mix part's endpoints of the server stand-in: a mix's videos and the mixes the account has
 * collected. Both paths are chosen here; no first-commit file names them.
 */
public final class MixRoutes {
    /** Each mix (mix_id, mix_name) by its id. */
    private final Map<String, JsonObject> mixes = new ConcurrentHashMap<>();
    /** Each mix's videos, in their order in the mix. */
    private final Map<String, List<JsonObject>> videos = new ConcurrentHashMap<>();
    /** The ids of the mixes the account collected, latest first. */
    private final List<String> collected = new CopyOnWriteArrayList<>();

    MixRoutes(ApiServer server) {
        server.route("/aweme/v1/mix/aweme/", this::mixVideos);
        server.route("/aweme/v1/mix/listcollection/", this::collectedMixes);
    }

    /** Adds a mix (mix_id, mix_name ...). */
    public void addMix(JsonObject mix) {
        mixes.put(mix.get("mix_id").getAsString(), mix);
    }

    /** Adds a video at the end of the mix. */
    public void addVideo(String mixId, JsonObject aweme) {
        videos.computeIfAbsent(mixId, k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    /** The videos of the mixes. */
    Stream<JsonObject> awemes() {
        return videos.values().stream().flatMap(List::stream);
    }

    /** The account collects the mix; it comes first in its collected mixes. */
    public void collect(String mixId) {
        collected.remove(mixId);
        collected.add(0, mixId);
    }

    /** The videos of mix_id from cursor (an offset) on, up to count; cursor of the answer is where the next page starts. */
    private JsonObject mixVideos(Map<String, String> params) {
        String mixId = params.get("mix_id");
        if (mixId == null || !mixes.containsKey(mixId)) {
            return ApiServer.error(2, "Mix " + mixId + " does not exist");
        }
        return page(params, videos.getOrDefault(mixId, List.of()), "aweme_list", aweme -> aweme);
    }

    /** The collected mixes from cursor (an offset) on, up to count, each with its videos (aweme_list). */
    private JsonObject collectedMixes(Map<String, String> params) {
        return page(params, collected, "mix_infos", id -> {
            JsonObject mix = mixes.get(id).deepCopy();
            JsonArray awemes = new JsonArray();
            videos.getOrDefault(id, List.of()).forEach(awemes::add);
            mix.add("aweme_list", awemes);
            return mix;
        });
    }

    /** The items from cursor (an offset) on, up to count, under key, with the next page's cursor and has_more. */
    private static <T> JsonObject page(Map<String, String> params, List<T> items, String key, Function<T, JsonObject> toJson) {
        int cursor;
        int count;
        try {
            cursor = ApiServer.intParam(params, "cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "cursor and count must be numbers");
        }
        JsonArray list = new JsonArray();
        items.stream().skip(cursor).limit(count).map(toJson).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add(key, list);
        answer.addProperty("cursor", cursor + list.size());
        answer.addProperty("has_more", cursor + list.size() < items.size() ? 1 : 0);
        return answer;
    }
}
