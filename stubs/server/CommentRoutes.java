package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The comment part's endpoints of the server stand-in: a video's comments (paged, newest first),
 * posting, liking and deleting one. Posting and deleting need the signed-in account (signIn).
 * The paths were chosen here: no first-commit code names them. Also the keyboard's GIF sticker
 * search (GifEmojiApi's path), over the stickers that addGif stores. And a video's promotion status
 * for the share panel's promote action (a path chosen here), from the pages that addPromotePage stores.
 */
public final class CommentRoutes {
    /** Each video's comments, newest first. */
    private final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    private final AtomicLong nextCid = new AtomicLong(7000);
    private volatile JsonObject account;
    /** The GIF stickers (id, animate_url ..., and the words they are found by: keywords). */
    private final List<JsonObject> gifs = new CopyOnWriteArrayList<>();
    private static final int GIF_PAGE = 12;
    private final ApiServer server;

    CommentRoutes(ApiServer server) {
        this.server = server;
        server.route("/aweme/v1/comment/list/", this::list);
        server.route("/aweme/v1/comment/publish/", this::publish);
        server.route("/aweme/v1/comment/digg/", this::digg);
        server.route("/aweme/v1/comment/delete/", this::delete);
        server.route("/aweme/v1/im/resources/emoticon/search/", this::searchGifs);
        server.route("/aweme/v1/aweme/ad/status/", this::adStatus);
    }

    /** The promote (DOU+) page of each video that may be promoted, by aweme id. */
    private final Map<String, String> promotePages = new ConcurrentHashMap<>();

    /** Lets a video be promoted: its promote page (a path with its query, or an aweme://webview route). */
    public void addPromotePage(String aid, String url) {
        promotePages.put(aid, url);
    }

    /** A video's promotion status (the share panel's promote action): the page to open, or a refusal. */
    private JsonObject adStatus(Map<String, String> params) {
        String url = promotePages.get(params.getOrDefault("aweme_id", ""));
        if (url == null) {
            return ApiServer.error(4, "This video can't be promoted");
        }
        JsonObject answer = ApiServer.ok();
        answer.addProperty("url", url);
        return answer;
    }

    /** The account (uid, nickname ...) that posts and deletes comments; null signs out. */
    public void signIn(JsonObject user) {
        account = user;
    }

    /** Stores a comment (cid, text, user ...) on top of a video's comments. */
    public void add(String aid, JsonObject comment) {
        comment.addProperty("aweme_id", aid);
        comments.computeIfAbsent(aid, k -> new CopyOnWriteArrayList<>()).add(0, comment);
    }

    public List<JsonObject> comments(String aid) {
        return comments.getOrDefault(aid, List.of());
    }

    /** A video's comments from cursor (an offset, default 0) on, up to count (default 20); total counts them all. */
    private JsonObject list(Map<String, String> params) {
        String aid = params.get("aweme_id");
        if (aid == null || aid.isEmpty()) {
            return ApiServer.error(4, "aweme_id is required");
        }
        int cursor;
        int count;
        try {
            cursor = ApiServer.intParam(params, "cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "cursor and count must be numbers");
        }
        List<JsonObject> all = comments(aid);
        JsonArray page = new JsonArray();
        all.stream().skip(cursor).limit(count).forEach(page::add);
        JsonObject answer = ApiServer.ok();
        answer.add("comments", page);
        answer.addProperty("cursor", cursor + page.size());
        answer.addProperty("has_more", cursor + page.size() < all.size() ? 1 : 0);
        answer.addProperty("total", all.size());
        return answer;
    }

    /** Posts text as the account's comment on a video (aweme_id); reply_id names the comment it answers. */
    private JsonObject publish(Map<String, String> params) {
        String aid = params.get("aweme_id");
        String text = params.getOrDefault("text", "").trim();
        JsonObject user = account;
        if (user == null) {
            return ApiServer.error(8, "Sign in to comment");
        }
        if (aid == null || aid.isEmpty() || text.isEmpty()) {
            return ApiServer.error(4, "aweme_id and text are required");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("cid", String.valueOf(nextCid.incrementAndGet()));
        comment.addProperty("text", text);
        comment.addProperty("create_time", System.currentTimeMillis() / 1000);
        comment.addProperty("digg_count", 0);
        comment.addProperty("user_digged", 0);
        comment.add("user", user.deepCopy());
        JsonObject replied = find(aid, params.get("reply_id"));
        if (replied != null) {
            comment.addProperty("reply_id", replied.get("cid").getAsString());
            comment.addProperty("reply_to_username", replied.getAsJsonObject("user").get("nickname").getAsString());
        }
        add(aid, comment);
        countComments(aid, 1);
        JsonObject answer = ApiServer.ok();
        answer.add("comment", comment);
        return answer;
    }

    /** Likes (digg_type 1) or takes back the like (2) of a comment (cid) of a video (aweme_id). */
    private synchronized JsonObject digg(Map<String, String> params) {
        JsonObject comment = find(params.get("aweme_id"), params.get("cid"));
        String type = params.get("digg_type");
        if (comment == null || !("1".equals(type) || "2".equals(type))) {
            return ApiServer.error(4, "a known cid and digg_type (1 or 2) are required");
        }
        boolean like = "1".equals(type);
        if (comment.get("user_digged").getAsInt() == 1 != like) {
            comment.addProperty("user_digged", like ? 1 : 0);
            comment.addProperty("digg_count", comment.get("digg_count").getAsLong() + (like ? 1 : -1));
        }
        return ApiServer.ok();
    }

    /** Deletes the account's own comment (cid) of a video (aweme_id). */
    private JsonObject delete(Map<String, String> params) {
        String aid = params.get("aweme_id");
        JsonObject comment = find(aid, params.get("cid"));
        JsonObject user = account;
        if (comment == null) {
            return ApiServer.error(4, "Comment not found");
        }
        if (user == null || !user.get("uid").equals(comment.getAsJsonObject("user").get("uid"))) {
            return ApiServer.error(9, "Only its author can delete a comment");
        }
        comments(aid).remove(comment);
        countComments(aid, -1);
        return ApiServer.ok();
    }

    /** A comment posted or deleted counts in the published video's statistics.comment_count (each stored copy's). */
    private void countComments(String aid, int change) {
        for (JsonObject item : server.items(aid)) {
            JsonObject statistics = item.has("statistics") ? item.getAsJsonObject("statistics") : new JsonObject();
            long count = statistics.has("comment_count") ? statistics.get("comment_count").getAsLong() : 0;
            statistics.addProperty("comment_count", Math.max(0, count + change));
            item.add("statistics", statistics);
        }
    }

    /** Stores a GIF sticker that the search finds by its keywords. */
    public void addGif(JsonObject gif) {
        gifs.add(gif);
    }

    /**
     * The stickers one of whose keywords holds the keyword (any case), GIF_PAGE from cursor (an
     * offset) on; next_cursor is where the next page starts.
     */
    private JsonObject searchGifs(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "").trim().toLowerCase(java.util.Locale.ROOT);
        if (keyword.isEmpty()) {
            return ApiServer.error(4, "keyword is required");
        }
        int cursor;
        try {
            cursor = ApiServer.intParam(params, "cursor", 0);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "cursor must be a number");
        }
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject gif : gifs) {
            JsonArray words = gif.has("keywords") ? gif.getAsJsonArray("keywords") : new JsonArray();
            for (int i = 0; i < words.size(); i++) {
                if (words.get(i).getAsString().toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    found.add(gif);
                    break;
                }
            }
        }
        JsonArray page = new JsonArray();
        found.stream().skip(cursor).limit(GIF_PAGE).forEach(page::add);
        JsonObject stickers = new JsonObject();
        stickers.add("sticker_list", page);
        stickers.addProperty("has_more", cursor + page.size() < found.size());
        stickers.addProperty("next_cursor", cursor + page.size());
        JsonObject answer = ApiServer.ok();
        answer.add("stickers", stickers);
        return answer;
    }

    private JsonObject find(String aid, String cid) {
        if (aid == null || cid == null) {
            return null;
        }
        return comments(aid).stream().filter(c -> cid.equals(c.get("cid").getAsString())).findFirst().orElse(null);
    }
}
