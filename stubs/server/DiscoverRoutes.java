// Part of the server stand-in (see ApiServer): the endpoints of the discover page, of moments, of
// challenges and of the users' stories, answered from what tests and requests store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * The trending words, the hot-search words, the banners and the playlists of the discover page; the
 * moments (by moment_id) and their videos; each challenge's videos; the users' stories of the life feed.
 */
public final class DiscoverRoutes {
    private final List<JsonObject> trendingWords = new CopyOnWriteArrayList<>();
    private final List<JsonObject> hotWords = new CopyOnWriteArrayList<>();
    private final List<JsonObject> banners = new CopyOnWriteArrayList<>();
    private final List<JsonObject> playLists = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> moments = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> momentAwemes = new ConcurrentHashMap<>();
    private final List<JsonObject> stories = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> challengeAwemes = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> hotSpotAwemes = new ConcurrentHashMap<>();
    private final ApiServer server;

    DiscoverRoutes(ApiServer server) {
        this.server = server;
        server.route("/aweme/v1/hot/search/list/", this::hotSearchList);
        server.route("/aweme/v1/discover/playlist/", this::playList);
        server.route("/aweme/v1/moment/detail/", this::momentDetail);
        server.route("/aweme/v1/moment/aweme/", this::momentAwemes);
        server.route("/aweme/v1/life/feed/", this::lifeFeed);
        server.route("/aweme/v1/challenge/aweme/", this::challengeAwemes);
        server.route("/aweme/v1/hot/search/aweme/", this::hotSpotAwemes);
    }

    /** Adds a trending word ({"word": ...}) after the others. */
    public void addTrendingWord(JsonObject word) {
        trendingWords.add(word);
    }

    /** Adds a hot-search word (word, hot_value); the list answers hottest first. */
    public void addHotWord(JsonObject word) {
        hotWords.add(word);
    }

    /** Adds a banner (bid, title, banner_url, schema) after the others. */
    public void addBanner(JsonObject banner) {
        banners.add(banner);
    }

    /** Adds a playlist cell (title, aweme_list, related_users) after the others. */
    public void addPlayList(JsonObject cell) {
        playLists.add(cell);
    }

    private JsonObject hotSearchList(Map<String, String> params) {
        JsonArray words = new JsonArray();
        trendingWords.forEach(words::add);
        JsonArray hot = new JsonArray();
        hotWords.stream()
                .sorted((a, b) -> Long.compare(hotValue(b), hotValue(a)))
                .forEach(hot::add);
        JsonObject card = new JsonObject();
        card.add("hot_words", hot);
        JsonObject answer = ApiServer.ok();
        answer.add("trending_words", words);
        answer.add("trend_card", card);
        return answer;
    }

    /** Adds a video (an aweme's JSON) after the hot-spot word's others. */
    public void addHotSpotAweme(String word, JsonObject aweme) {
        hotSpotAwemes.computeIfAbsent(word, k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    /** The videos of the word of keyword. */
    private JsonObject hotSpotAwemes(Map<String, String> params) {
        JsonArray list = new JsonArray();
        hotSpotAwemes.getOrDefault(params.getOrDefault("keyword", ""), List.of()).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("aweme_list", list);
        answer.addProperty("has_more", 0);
        return answer;
    }

    private static long hotValue(JsonObject word) {
        return word.has("hot_value") ? word.get("hot_value").getAsLong() : 0;
    }

    /** The cells from cursor on, up to count; the first page also carries the banners. */
    private JsonObject playList(Map<String, String> params) {
        JsonObject answer = server.page(playLists, params, "cells");
        if (!answer.has("cursor")) {
            return answer;
        }
        int next = answer.remove("cursor").getAsInt();
        answer.addProperty("next_cursor", next);
        answer.addProperty("has_more", next < playLists.size() ? 1 : 0);
        if (ApiServer.intParam(params, "cursor", 0) == 0) {
            JsonArray list = new JsonArray();
            banners.forEach(list::add);
            JsonObject bannerList = new JsonObject();
            bannerList.add("banners", list);
            answer.add("bannerList", bannerList);
        }
        JsonObject logPb = new JsonObject();
        logPb.addProperty("impr_id", UUID.randomUUID().toString());
        answer.add("log_pb", logPb);
        return answer;
    }

    /** Stores a moment (its JSON) under its moment_id. */
    public void addMoment(String momentId, JsonObject moment) {
        moments.put(momentId, moment);
    }

    /** Adds a video (an aweme's JSON) after the moment's others. */
    public void addMomentAweme(String momentId, JsonObject aweme) {
        momentAwemes.computeIfAbsent(momentId, k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    private JsonObject momentDetail(Map<String, String> params) {
        JsonObject moment = moments.get(params.getOrDefault("moment_id", ""));
        if (moment == null) {
            return ApiServer.error(5, "No moment " + params.get("moment_id"));
        }
        JsonObject answer = ApiServer.ok();
        answer.add("moment", moment);
        return answer;
    }

    /** The moment's videos from cursor on, up to count, with has_more. */
    private JsonObject momentAwemes(Map<String, String> params) {
        String id = params.getOrDefault("moment_id", "");
        if (!moments.containsKey(id)) {
            return ApiServer.error(5, "No moment " + id);
        }
        List<JsonObject> list = momentAwemes.getOrDefault(id, List.of());
        JsonObject answer = server.page(list, params, "aweme_list");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < list.size());
        }
        return answer;
    }

    /** Adds a user's stories (user, aweme_list, total_count, read_flag) after the others. */
    public void addUserStory(JsonObject story) {
        stories.add(story);
    }

    /** The users' stories but the disliked videos (total_count counts them out; a user left with none is left out) from cursor on, up to count, with has_more. */
    private JsonObject lifeFeed(Map<String, String> params) {
        List<JsonObject> list = stories.stream().map(story -> {
            JsonObject shown = story.deepCopy();
            JsonArray awemes = new JsonArray();
            story.getAsJsonArray("aweme_list").forEach(a -> {
                if (!server.feed.isDisliked(a.getAsJsonObject().get("aweme_id").getAsString())) {
                    awemes.add(a);
                }
            });
            shown.add("aweme_list", awemes);
            shown.addProperty("total_count", story.get("total_count").getAsLong() - story.getAsJsonArray("aweme_list").size() + awemes.size());
            return shown;
        }).filter(story -> !story.getAsJsonArray("aweme_list").isEmpty()).toList();
        JsonObject answer = server.page(list, params, "story_list");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < list.size());
        }
        return answer;
    }

    /** The videos of the challenges, moments and hot spots, and those of the users' stories. */
    Stream<JsonObject> awemes() {
        return Stream.concat(Stream.of(challengeAwemes, momentAwemes, hotSpotAwemes).flatMap(m -> m.values().stream()).flatMap(List::stream),
                stories.stream().flatMap(s -> s.getAsJsonArray("aweme_list").asList().stream()).map(JsonElement::getAsJsonObject));
    }

    /** Adds a video (an aweme's JSON) after the challenge's others. */
    public void addChallengeAweme(String challengeId, JsonObject aweme) {
        challengeAwemes.computeIfAbsent(challengeId, k -> new CopyOnWriteArrayList<>()).add(aweme);
    }

    /** The challenge's videos from cursor on, up to count, with has_more (1 or 0). */
    private JsonObject challengeAwemes(Map<String, String> params) {
        String id = params.get("ch_id");
        if (id == null) {
            return ApiServer.error(4, "ch_id is required");
        }
        List<JsonObject> list = challengeAwemes.getOrDefault(id, List.of());
        JsonObject answer = server.page(list, params, "aweme_list");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < list.size() ? 1 : 0);
        }
        return answer;
    }
}
