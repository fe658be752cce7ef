// Part of the server stand-in (see ApiServer): the profile part's endpoints, users and the
// account's relations to them, answered from what tests and earlier requests stored.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Users by uid (and sec_uid), the account's follows, blocks and remark names. */
public final class ProfileRoutes {
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();
    /** The surveys to ask (dialog_id, question, answer1, answer2, end_title ...), in the order added. */
    private final List<JsonObject> surveys = new CopyOnWriteArrayList<>();
    /** The answers recorded (action_type, dialog_id, original_id), in the order given. */
    private final List<JsonObject> surveyAnswers = new CopyOnWriteArrayList<>();
    /** The account's safety notices not yet acted on (notice_id, notice_type, notice_model, notice_tag, title, schema). */
    private final List<JsonObject> safeNotices = new CopyOnWriteArrayList<>();
    /** What the user did with a safety notice (notice_id, notice_type, notice_tag, action), in the order reported. */
    public final List<Map<String, String>> safeNoticeReports = new CopyOnWriteArrayList<>();
    /** The asks for the safety notice to show, in the order asked. */
    public final List<Map<String, String>> safeNoticeAsks = new CopyOnWriteArrayList<>();
    /** The profile covers a user may choose (uri, url_list), by uri. */
    private final Map<String, JsonObject> covers = new ConcurrentHashMap<>();
    /** The video covers users may choose (video_id, offset, video), in the order added. */
    private final List<JsonObject> videoCovers = new CopyOnWriteArrayList<>();
    /** The pictures uploaded, by the uri each was kept under. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The videos uploaded as covers (video_id: the uri each was kept under, offset, video), by uri. */
    private final Map<String, JsonObject> uploadedVideoCovers = new ConcurrentHashMap<>();
    /** Each user's posts (aweme_id, desc ...), newest first, by uid. */
    private final Map<String, List<JsonObject>> posts = new ConcurrentHashMap<>();
    /** The account-link guides (popup_type, account_popup, relation_popup ...), by scene. */
    private final Map<String, JsonObject> vcdGuides = new ConcurrentHashMap<>();
    /** The account-link bar and dialog actions reported, in the order reported. */
    public final List<String> vcdReports = new CopyOnWriteArrayList<>();
    private final ApiServer server;
    /** The signed-in account's uid (null: none), whose profile answer counts its follows as the Following and Followers lists do. */
    private volatile String account;

    ProfileRoutes(ApiServer server) {
        this.server = server;
        server.route("/aweme/v1/user/profile/", this::user);
        server.route("/aweme/v1/user/block/", this::block);
        server.route("/aweme/v1/commit/follow/user/", this::follow);
        server.route("/aweme/v1/user/remark/name/", this::remark);
        server.route("/aweme/v1/remove/follower/", this::removeFollower);
        server.route("/aweme/v1/user/profile/update/", this::update);
        server.route("/aweme/v1/user/unique_id/", this::uniqueId);
        server.route("/aweme/v1/survey/get/", this::survey);
        server.route("/aweme/v1/survey/record/", this::recordSurveyAnswer);
        server.route("/aweme/v1/user/safe/notice/", this::safeNotice);
        server.route("/aweme/v1/user/safe/notice/report/", this::reportSafeNotice);
        server.route("/aweme/v1/user/cover/update/", this::updateCover);
        server.route("/aweme/v1/user/video/cover/list/", this::videoCoverList);
        server.route("/upload/image/", this::uploadImage);
        server.route("/upload/video/", this::uploadVideo);
        server.route("/aweme/v1/aweme/post/", this::posts);
        server.route("/aweme/v1/aweme/hotsoon/regular/bar/", this::vcdGuide);
        server.route("/aweme/v1/aweme/hotsoon/bar/report/", this::reportVcdGuide);
        server.route("/aweme/v1/im/latest/update/video/", this::latestVideos);
    }

    /** Stores a user (uid, sec_uid, nickname, signature, counts, follow_status, follower_status ...). */
    public void addUser(JsonObject user) {
        users.put(user.get("uid").getAsString(), user);
    }

    /** Signs the user [uid] in; null signs out. */
    public void signIn(String uid) {
        account = uid;
    }

    /** Whether the account has blocked the user [uid]. */
    public boolean isBlocked(String uid) {
        return blocked.contains(uid);
    }

    /** The stored user [uid], as requests left it. */
    public JsonObject storedUser(String uid) {
        return users.get(uid);
    }

    private JsonObject find(Map<String, String> params) {
        String uid = params.get("user_id");
        if (uid != null && !uid.isEmpty()) {
            return users.get(uid);
        }
        String secUid = params.get("sec_user_id");
        return users.values().stream().filter(u -> u.has("sec_uid") && u.get("sec_uid").getAsString().equals(secUid))
                .findFirst().orElse(null);
    }

    private JsonObject user(Map<String, String> params) {
        JsonObject user = find(params);
        if (user == null) {
            return ApiServer.error(2, "User not found");
        }
        JsonObject answer = ApiServer.ok();
        JsonObject shown = user.deepCopy();
        shown.addProperty("is_block", blocked.contains(user.get("uid").getAsString()));
        if (user.get("uid").getAsString().equals(account)) {
            shown.add("following_count", server.shortVideoTools.relations(server, Map.of(), "followings", "offset",
                    ShortVideoToolsRoutes.FOLLOWING).get("total"));
            shown.add("follower_count", server.shortVideoTools.relations(server, Map.of(), "followers", "offset",
                    ShortVideoToolsRoutes.FOLLOWER).get("total"));
        }
        answer.add("user", shown);
        return answer;
    }

    /** Blocks (block_type 1) or unblocks (0) a user; blocking ends the account's follow of them and takes off its remark name for them. */
    private synchronized JsonObject block(Map<String, String> params) {
        JsonObject user = find(params);
        String type = params.get("block_type");
        if (user == null || !("1".equals(type) || "0".equals(type))) {
            return ApiServer.error(4, "a known user and block_type (1 or 0) are required");
        }
        String uid = user.get("uid").getAsString();
        if ("1".equals(type)) {
            blocked.add(uid);
            setFollow(user, 0);
            user.remove("remark_name");
        } else {
            blocked.remove(uid);
        }
        JsonObject answer = ApiServer.ok();
        answer.addProperty("block_status", blocked.contains(uid) ? 1 : 0);
        return answer;
    }

    /**
     * Follows (type 1) or unfollows (type 0) a user: follow_status becomes 1, or 2 when the user
     * follows the account too (follower_status 1), or 0. A blocked user can't be followed.
     */
    private synchronized JsonObject follow(Map<String, String> params) {
        JsonObject user = find(params);
        String type = params.get("type");
        if (user == null || !("1".equals(type) || "0".equals(type))) {
            return ApiServer.error(4, "a known user and type (1 or 0) are required");
        }
        if ("1".equals(type) && blocked.contains(user.get("uid").getAsString())) {
            return ApiServer.error(3, "You have blocked this user");
        }
        // A user stored with a second_verify_type is followed only after that verification.
        if ("1".equals(type) && user.has("second_verify_type")) {
            JsonObject answer = ApiServer.error(3299, "Please verify your account first");
            answer.add("second_verify_type", user.get("second_verify_type"));
            return answer;
        }
        boolean followsBack = user.has("follower_status") && user.get("follower_status").getAsInt() == 1;
        int status = "0".equals(type) ? 0 : followsBack ? 2 : 1;
        setFollow(user, status);
        // A followed user known only here (recommended, contacts, face to face, connected) joins the relation
        // store that the Following list and the account's following count read.
        if (status != 0 && user.has("sec_uid") && server.shortVideoTools.user(user.get("uid").getAsString()) == null) {
            server.shortVideoTools.addUser(user);
        }
        // An unfollow takes the account's remark name for the user off.
        if (status == 0) {
            user.remove("remark_name");
        }
        JsonObject answer = ApiServer.ok();
        answer.addProperty("follow_status", status);
        answer.addProperty("follower_status", followsBack ? 1 : 0);
        // A user known from the account's contacts (friends' addContact) comes with the contact's name.
        if (user.has("contact_name")) {
            answer.add("contact_name", user.get("contact_name"));
        }
        return answer;
    }

    /** The user stops following the account: a mutual follow (2) becomes the account's one-way follow (1). */
    private synchronized JsonObject removeFollower(Map<String, String> params) {
        JsonObject user = find(params);
        if (user == null) {
            return ApiServer.error(2, "User not found");
        }
        user.addProperty("follower_status", 0);
        if (user.has("follow_status") && user.get("follow_status").getAsInt() == 2) {
            user.addProperty("follow_status", 1);
        }
        return ApiServer.ok();
    }

    /** A follow that starts or ends counts in the user's follower_count. */
    private static void setFollow(JsonObject user, int status) {
        int before = user.has("follow_status") ? user.get("follow_status").getAsInt() : 0;
        long followers = user.has("follower_count") ? user.get("follower_count").getAsLong() : 0;
        if ((before == 0) != (status == 0)) {
            user.addProperty("follower_count", Math.max(0, followers + (status == 0 ? -1 : 1)));
        }
        user.addProperty("follow_status", status);
    }

    /** The unique_id stored for the user user_id (none when they have none). */
    private JsonObject uniqueId(Map<String, String> params) {
        JsonObject user = find(params);
        if (user == null) {
            return ApiServer.error(2, "User not found");
        }
        JsonObject answer = ApiServer.ok();
        if (user.has("unique_id")) {
            answer.add("unique_id", user.get("unique_id"));
        }
        return answer;
    }

    /**
     * The user user_id changes their own nickname (not empty), signature, unique_id (one that no
     * other user has) and avatar (avatar_uri: a picture uploaded to /upload/image/).
     */
    private synchronized JsonObject update(Map<String, String> params) {
        JsonObject user = find(params);
        String nickname = params.get("nickname");
        if (user == null) {
            return ApiServer.error(2, "User not found");
        }
        if (nickname == null || nickname.trim().isEmpty()) {
            return ApiServer.error(4, "The name can't be empty");
        }
        String uniqueId = params.get("unique_id");
        if (uniqueId != null && users.values().stream().anyMatch(u -> u != user && u.has("unique_id")
                && u.get("unique_id").getAsString().equals(uniqueId))) {
            return ApiServer.error(5, "That ID is taken");
        }
        String avatarUri = params.get("avatar_uri");
        if (avatarUri != null && !uploads.containsKey(avatarUri)) {
            return ApiServer.error(4, "No such picture");
        }
        user.addProperty("nickname", nickname.trim());
        if (uniqueId != null) {
            user.addProperty("unique_id", uniqueId);
        }
        if (params.get("signature") != null) {
            user.addProperty("signature", params.get("signature"));
        }
        if (params.get("city") != null) {
            user.addProperty("city", params.get("city"));
        }
        if (avatarUri != null) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("uri", avatarUri);
            avatar.add("url_list", new JsonArray());
            user.add("avatar_thumb", avatar);
            user.add("avatar_medium", avatar.deepCopy());
            user.add("avatar_larger", avatar.deepCopy());
        }
        JsonObject answer = ApiServer.ok();
        answer.add("user", user);
        return answer;
    }

    public void addSurvey(JsonObject survey) {
        surveys.add(survey);
    }

    public List<JsonObject> surveyAnswers() {
        return surveyAnswers;
    }

    /** The first survey not answered yet, its fields in the answer; none leaves them out. */
    private JsonObject survey(Map<String, String> params) {
        JsonObject answer = ApiServer.ok();
        surveys.stream().filter(s -> surveyAnswers.stream().noneMatch(a -> a.get("dialog_id").equals(s.get("dialog_id"))))
                .findFirst().ifPresent(s -> s.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue())));
        return answer;
    }

    /** Records an answer (action_type 1 or 2) or a skip (3) to survey dialog_id. */
    private JsonObject recordSurveyAnswer(Map<String, String> params) {
        JsonObject record = new JsonObject();
        try {
            int action = Integer.parseInt(params.getOrDefault("action_type", ""));
            if (action < 1 || action > 3) {
                return ApiServer.error(4, "action_type must be 1, 2 or 3");
            }
            record.addProperty("action_type", action);
            record.addProperty("dialog_id", Integer.parseInt(params.getOrDefault("dialog_id", "")));
            record.addProperty("original_id", Integer.parseInt(params.getOrDefault("original_id", "0")));
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "action_type and dialog_id must be numbers");
        }
        surveyAnswers.add(record);
        return ApiServer.ok();
    }

    /** Sets the account's remark name for a user (an empty name takes it off). */
    private JsonObject remark(Map<String, String> params) {
        JsonObject user = find(params);
        if (user == null || params.get("remark_name") == null) {
            return ApiServer.error(4, "a known user and remark_name are required");
        }
        user.addProperty("remark_name", params.get("remark_name"));
        JsonObject answer = ApiServer.ok();
        answer.addProperty("remark_name", params.get("remark_name"));
        return answer;
    }

    public void addSafeNotice(JsonObject notice) {
        safeNotices.add(notice);
    }

    /** The oldest safety notice not yet acted on, if any. */
    private JsonObject safeNotice(Map<String, String> params) {
        safeNoticeAsks.add(params);
        JsonObject answer = ApiServer.ok();
        if (!safeNotices.isEmpty()) {
            answer.add("notice", safeNotices.get(0));
        }
        return answer;
    }

    /** Records the action; the notice is then done with. */
    private JsonObject reportSafeNotice(Map<String, String> params) {
        safeNoticeReports.add(params);
        safeNotices.removeIf(n -> n.has("notice_id") && n.get("notice_id").getAsString().equals(params.get("notice_id")));
        return ApiServer.ok();
    }

    /** Adds a cover (an image's uri and url_list) to those users may choose. */
    public void addCover(JsonObject cover) {
        covers.put(cover.get("uri").getAsString(), cover);
    }

    /** The user user_id's cover becomes the known cover cover_uri (cover_url holds the current one first), or with video_id the known video cover. */
    private synchronized JsonObject updateCover(Map<String, String> params) {
        JsonObject user = find(params);
        if (user == null) {
            return ApiServer.error(2, "User not found");
        }
        String videoId = params.getOrDefault("video_id", "");
        if (!videoId.isEmpty()) {
            return updateVideoCover(user, videoId, params.getOrDefault("offset", "0"));
        }
        JsonObject uploadedVideo = uploadedVideoCovers.get(params.getOrDefault("cover_uri", ""));
        if (uploadedVideo != null) {
            return chooseVideoCover(user, uploadedVideo, params.getOrDefault("offset", "0"));
        }
        JsonObject cover = covers.get(params.getOrDefault("cover_uri", ""));
        if (cover == null) {
            return ApiServer.error(4, "No such cover");
        }
        JsonArray coverUrl = new JsonArray();
        coverUrl.add(cover.deepCopy());
        user.add("cover_url", coverUrl);
        // A picture cover takes the place of a video cover chosen before.
        user.remove("video_cover");
        JsonObject answer = ApiServer.ok();
        answer.add("user", user);
        return answer;
    }

    /** Keeps an uploaded picture (file: its bytes in base64) as a cover a user may choose, under a new uri. */
    private synchronized JsonObject uploadImage(Map<String, String> params) {
        byte[] picture;
        try {
            picture = java.util.Base64.getDecoder().decode(params.getOrDefault("file", ""));
        } catch (IllegalArgumentException e) {
            return ApiServer.error(2, "Not a picture");
        }
        if (picture.length == 0) {
            return ApiServer.error(2, "No picture uploaded");
        }
        String uri = "upload/" + (uploads.size() + 1);
        uploads.put(uri, picture);
        JsonObject cover = new JsonObject();
        cover.addProperty("uri", uri);
        cover.add("url_list", new JsonArray());
        addCover(cover);
        JsonObject answer = ApiServer.ok();
        answer.addProperty("uri", uri);
        return answer;
    }

    /** Keeps an uploaded video (file: its bytes in base64) under a new uri, as a cover its uploader may choose. */
    private synchronized JsonObject uploadVideo(Map<String, String> params) {
        byte[] video;
        try {
            video = java.util.Base64.getDecoder().decode(params.getOrDefault("file", ""));
        } catch (IllegalArgumentException e) {
            return ApiServer.error(2, "Not a video");
        }
        if (video.length == 0) {
            return ApiServer.error(2, "No video uploaded");
        }
        String uri = "upload/" + (uploads.size() + 1);
        uploads.put(uri, video);
        JsonObject address = new JsonObject();
        address.addProperty("uri", uri);
        address.add("url_list", new JsonArray());
        JsonObject model = new JsonObject();
        model.add("play_addr", address);
        model.add("origin_cover", address.deepCopy());
        JsonObject cover = new JsonObject();
        cover.addProperty("video_id", uri);
        cover.addProperty("offset", 0);
        cover.add("video", model);
        uploadedVideoCovers.put(uri, cover);
        JsonObject answer = ApiServer.ok();
        answer.addProperty("uri", uri);
        return answer;
    }

    /** The bytes of the picture uploaded under [uri], or null. */
    public byte[] uploadedPicture(String uri) {
        return uploads.get(uri);
    }

    /** The user's cover becomes the known video cover video_id, played from offset. */
    private JsonObject updateVideoCover(JsonObject user, String videoId, String offset) {
        JsonObject cover = videoCovers.stream().filter(c -> c.has("video_id") && c.get("video_id").getAsString().equals(videoId))
                .findFirst().orElse(null);
        if (cover == null) {
            return ApiServer.error(4, "No such cover");
        }
        return chooseVideoCover(user, cover, offset);
    }

    /** The user's cover becomes the video [cover], played from offset. */
    private JsonObject chooseVideoCover(JsonObject user, JsonObject cover, String offset) {
        JsonObject chosen = cover.deepCopy();
        try {
            chosen.addProperty("offset", Integer.parseInt(offset));
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "offset must be a number");
        }
        user.add("video_cover", chosen);
        // A video cover takes the place of a picture cover chosen before.
        user.remove("cover_url");
        JsonObject answer = ApiServer.ok();
        answer.add("user", user);
        return answer;
    }

    /** Adds a video cover (video_id, offset, video) to those users may choose. */
    public void addVideoCover(JsonObject videoCover) {
        videoCovers.add(videoCover);
    }

    /** The video covers users may choose, in the order added. */
    private JsonObject videoCoverList(Map<String, String> params) {
        JsonArray list = new JsonArray();
        videoCovers.forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("cover_list", list);
        return answer;
    }

    /** Posts an item (aweme_id, desc ...) as user [uid]'s newest. */
    public void addPost(String uid, JsonObject aweme) {
        posts.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(0, aweme);
    }

    /** User [uid]'s posts, newest first. */
    List<JsonObject> postsOf(String uid) {
        return posts.getOrDefault(uid, List.of());
    }

    /** The user's posts, newest first, from max_cursor (an offset) on, up to count. */
    private JsonObject posts(Map<String, String> params) {
        JsonObject user = find(params);
        if (user == null) {
            return ApiServer.error(2, "User not found");
        }
        int cursor;
        int count;
        try {
            cursor = ApiServer.intParam(params, "max_cursor", 0);
            count = ApiServer.intParam(params, "count", 20);
        } catch (NumberFormatException e) {
            return ApiServer.error(4, "max_cursor and count must be numbers");
        }
        List<JsonObject> all = posts.getOrDefault(user.get("uid").getAsString(), List.of());
        JsonArray list = new JsonArray();
        all.stream().skip(cursor).limit(count).forEach(list::add);
        JsonObject answer = ApiServer.ok();
        answer.add("aweme_list", list);
        answer.addProperty("max_cursor", cursor + list.size());
        answer.addProperty("has_more", cursor + list.size() < all.size() ? 1 : 0);
        return answer;
    }

    /** Sets the account-link guide shown in [scene]. */
    public void setVcdGuide(int scene, JsonObject guide) {
        vcdGuides.put(String.valueOf(scene), guide);
    }

    /** The guide of the scene asked for; with none, an answer without popups. */
    private JsonObject vcdGuide(Map<String, String> params) {
        JsonObject answer = ApiServer.ok();
        JsonObject guide = vcdGuides.get(params.getOrDefault("scene", ""));
        if (guide != null) {
            guide.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue().deepCopy()));
        }
        return answer;
    }

    private JsonObject reportVcdGuide(Map<String, String> params) {
        vcdReports.add(params.getOrDefault("action", ""));
        return ApiServer.ok();
    }

    /**
     * The newest post time of each user of sec_user_ids (a JSON array of sec_uids) that has posts:
     * data, a list of {sec_uid, create_time} (the post's create_time, s).
     */
    private JsonObject latestVideos(Map<String, String> params) {
        JsonArray secUids;
        try {
            secUids = JsonParser.parseString(params.getOrDefault("sec_user_ids", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return ApiServer.error(4, "sec_user_ids is a JSON array");
        }
        JsonArray data = new JsonArray();
        for (JsonElement secUid : secUids) {
            JsonObject user = find(Map.of("sec_user_id", secUid.getAsString()));
            List<JsonObject> own = user == null ? List.of() : posts.getOrDefault(user.get("uid").getAsString(), List.of());
            if (!own.isEmpty() && own.get(0).has("create_time")) {
                JsonObject latest = new JsonObject();
                latest.addProperty("sec_uid", secUid.getAsString());
                latest.addProperty("create_time", own.get(0).get("create_time").getAsLong());
                data.add(latest);
            }
        }
        JsonObject answer = ApiServer.ok();
        answer.add("data", data);
        return answer;
    }
}
