package com.ss.android.ugc.aweme.ar;

import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.feed.LogPbManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel;
import org.json.JSONException;
import org.json.JSONObject;

/** Event parameters read off a feed item; a null item gives empty values. */
public final class AwemeAuthorUtils {
    private AwemeAuthorUtils() {
    }

    public static String getAuthorUid(Aweme aweme) { return aweme == null ? "" : nonNull(aweme.getAuthorUid()); }

    public static String getRequestId(Aweme aweme) { return aweme == null ? "" : nonNull(aweme.getRequestId()); }

    /** The user whose relation got the item recommended: the relation label's user, if any. */
    public static String getRecUid(Aweme aweme) {
        RelationDynamicLabel label = aweme == null ? null : aweme.getRelationLabel();
        return label == null ? "" : nonNull(label.getUserId());
    }

    public static String recUid(Aweme aweme) { return getRecUid(aweme); }

    /** "image" for an image post, "video" otherwise. */
    public static String getVideoType(Aweme aweme) { return aweme != null && aweme.isImage() ? "image" : "video"; }

    /** The log_pb of the request that loaded the item with this id, "" when unknown. */
    public static String logPb(String aid) { return LogPbManager.getInstance().getLogPb(requestIdOf(aid)); }

    /** The same log_pb with the item's position in its list added. */
    public static String buildLogPb(String aid, int position) {
        JSONObject json = LogPbManager.getInstance().getLogPbJson(requestIdOf(aid));
        try {
            json.put("position", position);
        } catch (JSONException ignored) {
            // "position" is a valid key
        }
        return json.toString();
    }

    private static String requestIdOf(String aid) {
        Aweme aweme = AwemeService.getService(false).getAwemeById(aid);
        return aweme == null ? null : aweme.getRequestId();
    }

    private static String nonNull(String s) { return s == null ? "" : s; }
}
