// Stands in for the app's API server, which can't be had: a small HTTP server on the loopback
// interface that answers from what earlier requests stored. Start it with
//   java -cp <app classes>:<gson jar> server.ApiServer [port]
// (port: the argument, else the "aweme.api.port" setting, else 8080) and point the app at it with
// the "aweme.api.host" setting (localhost:<port>; localhost:8080 is the app's default).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Answers in the app server's form: a JSON object whose status_code is 0 on success, else an
 * error code with its status_msg. Query and form parameters are read alike. A part's endpoints may
 * stand in a class of their own beside this one, made in the constructor with route(), ok(), error().
 */
public final class ApiServer {
    private final HttpServer http;
    public final LiveRoutes live;
    public final ShortVideoToolsRoutes shortVideoTools;
    /** The votes cast: item id to vote type. */
    private final Map<String, String> votes = new ConcurrentHashMap<>();
    /** The apps the account has authorized, by client key, in the order they were granted. */
    private final Map<String, JsonObject> authorizedApps = new LinkedHashMap<>();
    /** The items published to each channel tab, newest first. */
    private final Map<String, List<JsonObject>> channels = new ConcurrentHashMap<>();
    /** The music library's categories, in the order they were added. */
    private final List<JsonObject> musicCollections = new CopyOnWriteArrayList<>();
    /** Each category's music (by mc_id), in the order they were added. */
    private final Map<String, List<JsonObject>> musicLists = new ConcurrentHashMap<>();
    /** The music the account has collected. */
    private final Set<String> collectedMusic = ConcurrentHashMap.newKeySet();
    /** The endpoints and store of the discover page, moments and stories. */
    public final DiscoverRoutes discover;
    public final FeedRoutes feed;
    public final LooseEndsRoutes looseEnds;
    public final NoticeRoutes notice;
    public final ProfileRoutes profile;
    public final FriendsRoutes friends;
    /** The store's search (commerce-ad). */
    public final StoreRoutes store;
    public final PoiRoutes poi;
    public final CommentRoutes comment;
    public final ImRoutes im;
    public final FollowingRoutes following;
    /** The account's own active-status setting (im). */
    public final ImActiveRoutes imActive;
    /** A mix's videos and the collected mixes (feed). */
    public final MixRoutes mix;
    /** Each video's bullets (friends' comments and likes on it, data_type, comment, digg), in the order they were added. */
    private final Map<String, List<JsonObject>> bullets = new ConcurrentHashMap<>();
    /** The account-link bars (popup_type, account_popup, relation_popup ...) by scene. */

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        live = new LiveRoutes(this);
        notice = new NoticeRoutes(this);
        shortVideoTools = new ShortVideoToolsRoutes(this);
        route("/aweme/v2/community/discipline/vote/", this::vote);
        route("/oauth/authorize/confirm/", this::authorize);
        route("/aweme/v1/openapi/authorized/app/list", this::authorizedApps);
        route("/aweme/v1/openapi/authorized/app/remove", this::removeAuthorizedApp);
        route("/aweme/v1/channel/feed/", this::channelFeed);
        route("/aweme/v1/music/collection/", this::musicCollections);
        route("/aweme/v1/music/list/", this::musicList);
        route("/aweme/v1/music/collect/", this::collectMusic);
        discover = new DiscoverRoutes(this);
        feed = new FeedRoutes(this);
        looseEnds = new LooseEndsRoutes(this);
        profile = new ProfileRoutes(this);
        friends = new FriendsRoutes(this);
        store = new StoreRoutes(this);
        poi = new PoiRoutes(this);
        comment = new CommentRoutes(this);
        im = new ImRoutes(this);
        following = new FollowingRoutes(this);
        imActive = new ImActiveRoutes(this);
        mix = new MixRoutes(this);
        route("/aweme/v1/bullet/screen/", this::bullets);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Records a vote on an item; each item takes one vote, a second one is refused. */
    private JsonObject vote(Map<String, String> params) {
        String item = params.get("item_id");
        String type = params.get("vote_type");
        if (item == null || type == null) {
            return error(4, "item_id and vote_type are required");
        }
        if (votes.putIfAbsent(item, type) != null) {
            return error(2, "Item " + item + " has already been voted on");
        }
        JsonObject answer = ok();
        answer.addProperty("message", "Vote " + type + " on item " + item + " recorded");
        return answer;
    }

    /** Puts an item (an aweme's JSON) at the top of a channel tab's feed. */
    public void publish(int channelTabId, JsonObject aweme) {
        channels.computeIfAbsent(String.valueOf(channelTabId), k -> new CopyOnWriteArrayList<>()).add(0, aweme);
    }

    /** The published items of the author uid, newest first. */
    JsonArray itemsBy(String uid) {
        JsonArray list = new JsonArray();
        channels.values().stream().flatMap(List::stream).distinct()
                .filter(a -> a.has("author") && uid.equals(a.getAsJsonObject("author").get("uid").getAsString()))
                .forEach(list::add);
        return list;
    }

    /** The published item aweme_id, or null. */
    JsonObject item(String aid) {
        return channels.values().stream().flatMap(List::stream)
                .filter(a -> a.has("aweme_id") && a.get("aweme_id").getAsString().equals(aid)).findFirst().orElse(null);
    }

    /** Every stored copy of the item aweme_id, in the channels, the discover page's challenges, moments and hot spots, the users' stories, the mixes and the places, each once. */
    Set<JsonObject> items(String aid) {
        Set<JsonObject> items = Collections.newSetFromMap(new IdentityHashMap<>());
        Stream.of(channels.values().stream().flatMap(List::stream), discover.awemes(), mix.awemes(), poi.awemes()).flatMap(s -> s)
                .filter(a -> a.has("aweme_id") && a.get("aweme_id").getAsString().equals(aid)).forEach(items::add);
        return items;
    }

    /** A channel tab's newest items but the disliked ones (or those of disliked live rooms), up to count (default 20); has_more tells whether more are left. */
    private JsonObject channelFeed(Map<String, String> params) {
        String tab = params.get("channel_tab_id");
        if (tab == null) {
            return error(4, "channel_tab_id is required");
        }
        List<JsonObject> items = channels.getOrDefault(tab, List.of()).stream().filter(a -> !feed.isDisliked(a.get("aweme_id").getAsString())
                && !(a.has("author") && a.getAsJsonObject("author").has("room_id") && live.isDisliked(a.getAsJsonObject("author").get("room_id").getAsLong()))).toList();
        int count;
        try {
            count = intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return error(4, "count must be a number");
        }
        JsonArray list = new JsonArray();
        items.stream().limit(count).forEach(list::add);
        JsonObject logPb = new JsonObject();
        logPb.addProperty("impr_id", UUID.randomUUID().toString());
        JsonObject answer = ok();
        answer.addProperty("has_more", items.size() > count ? 1 : 0);
        answer.add("aweme_list", list);
        answer.add("log_pb", logPb);
        return answer;
    }

    /** Adds a category (mc_id, mc_name, is_hot, level, cover) to the end of the music library's list. */
    public void addMusicCollection(JsonObject item) {
        musicCollections.add(item);
    }

    /** The music categories from cursor (default 0) on, up to count (default 20); cursor is where the next page starts. */
    private JsonObject musicCollections(Map<String, String> params) {
        JsonObject answer = page(musicCollections, params, "mc_list");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < musicCollections.size());
        }
        return answer;
    }

    /** The items from cursor (default 0) on, up to count (default 20), under listName, with the cursor of the next page. */
    JsonObject page(List<JsonObject> items, Map<String, String> params, String listName) {
        int cursor;
        int count;
        try {
            cursor = intParam(params, "cursor", 0);
            count = intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return error(4, "cursor and count must be numbers");
        }
        JsonArray list = new JsonArray();
        items.stream().skip(cursor).limit(count).forEach(list::add);
        JsonObject answer = ok();
        answer.add(listName, list);
        answer.addProperty("cursor", cursor + list.size());
        return answer;
    }

    /** Adds a music (id, title, author, duration) to the end of category mcId's list. */
    public void addMusic(String mcId, JsonObject music) {
        musicLists.computeIfAbsent(mcId, k -> new CopyOnWriteArrayList<>()).add(music);
    }

    /**
     * Category mc_id's music from cursor (default 0) on, up to count (default 20), collect_stat 1 where the account
     * collected it; has_more is 1 while more are left.
     */
    private JsonObject musicList(Map<String, String> params) {
        List<JsonObject> items = musicLists.getOrDefault(params.getOrDefault("mc_id", ""), List.of()).stream().map(music -> {
            JsonObject shown = music.deepCopy();
            shown.addProperty("collect_stat", collectedMusic.contains(music.get("id").getAsString()) ? 1 : 0);
            return shown;
        }).toList();
        JsonObject answer = page(items, params, "music_list");
        if (answer.has("cursor")) {
            answer.addProperty("has_more", answer.get("cursor").getAsInt() < items.size() ? 1 : 0);
        }
        return answer;
    }

    /** The music of the library's categories (only those marked is_hot when hotOnly), in category order. */
    List<JsonObject> libraryMusic(boolean hotOnly) {
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject category : musicCollections) {
            if (hotOnly && !(category.has("is_hot") && category.get("is_hot").getAsBoolean())) {
                continue;
            }
            all.addAll(musicLists.getOrDefault(category.get("mc_id").getAsString(), List.of()));
        }
        return all;
    }

    /** Collects (action 1) or uncollects (action 0) music_id for the account. */
    private JsonObject collectMusic(Map<String, String> params) {
        String id = params.get("music_id");
        String action = params.get("action");
        if (id == null || !("1".equals(action) || "0".equals(action))) {
            return error(4, "music_id and action (1 or 0) are required");
        }
        if ("1".equals(action)) collectedMusic.add(id); else collectedMusic.remove(id);
        return ok();
    }

    /**
     * The account grants an app (client_key, name, icon, comma-separated scope_names) access: stands
     * in for the open platform's sign-in confirmation. A new grant of the same app replaces the old.
     */
    private synchronized JsonObject authorize(Map<String, String> params) {
        String key = params.get("client_key");
        if (key == null || key.isEmpty()) {
            return error(4, "client_key is required");
        }
        JsonObject app = new JsonObject();
        app.addProperty("client_key", key);
        app.addProperty("name", params.getOrDefault("name", key));
        app.addProperty("icon", params.get("icon"));
        app.addProperty("status", "authorized");
        app.addProperty("authorized_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonArray scopes = new JsonArray();
        for (String scope : params.getOrDefault("scope_names", "").split(",")) {
            if (!scope.isEmpty()) {
                scopes.add(scope);
            }
        }
        app.add("scope_names", scopes);
        authorizedApps.remove(key);
        authorizedApps.put(key, app);
        return ok();
    }

    private synchronized JsonObject authorizedApps(Map<String, String> params) {
        JsonArray list = new JsonArray();
        authorizedApps.values().forEach(list::add);
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    /** Takes back an app's access; an app that holds none is an error. */
    private synchronized JsonObject removeAuthorizedApp(Map<String, String> params) {
        String key = params.get("client_key");
        if (key == null || authorizedApps.remove(key) == null) {
            return error(3, "App " + key + " is not authorized");
        }
        return ok();
    }

    /** Adds a bullet (data_type, comment or digg) to the end of video aid's bullets. */
    public void addBullet(String aid, JsonObject bullet) {
        bullets.computeIfAbsent(aid, k -> new CopyOnWriteArrayList<>()).add(bullet);
    }

    /** The bullets of video aweme_id, under data. */
    private JsonObject bullets(Map<String, String> params) {
        String aid = params.get("aweme_id");
        if (aid == null || aid.isEmpty()) {
            return error(4, "aweme_id is required");
        }
        JsonArray list = new JsonArray();
        bullets.getOrDefault(aid, List.of()).forEach(list::add);
        JsonObject answer = ok();
        answer.add("data", list);
        return answer;
    }

    /** A non-negative number parameter (def when absent); not a number throws NumberFormatException. */
    static int intParam(Map<String, String> params, String name, int def) {
        return Math.max(0, Integer.parseInt(params.getOrDefault(name, String.valueOf(def))));
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", 0);
        return answer;
    }

    static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", code);
        answer.addProperty("status_msg", message);
        return answer;
    }

    void route(String path, Function<Map<String, String>, JsonObject> handler) {
        http.createContext(path, exchange -> {
            byte[] out = handler.apply(params(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        });
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("aweme.api.port", 8080);
        System.out.println("API stand-in on localhost:" + new ApiServer(port).port());
    }
}
