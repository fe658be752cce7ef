/*
 * Sends the music list events through EventLogger, each public method choosing an event name. All
 * but logPreview fill their params from the shared builder of, which always adds the music id,
 * order and impression id, and adds the class's enter and category fields and creation id only
 * when params is present. logMusicEvent takes its log pb from params itself, so a null params also
 * leaves the impression id null.
 */
package com.ss.android.ugc.aweme.choosemusic.tracking;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.choosemusic.MusicClassParams;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

/** The events of the music lists: a music shown, previewed, played, collected or uncollected. */
public final class MusicEventLogger {
    private MusicEventLogger() {
    }

    /** A music of the class shown at position (show) or clicked. */
    public static void logMusicEvent(MusicClassParams params, String musicId, int position, boolean show) {
        EventLogger.logEvent(show ? "show_music" : "click_music", of(params, musicId, position, params == null ? null : params.getLogPb()).params);
    }

    public static void logPreview(int position) {
        // Only the position goes with a preview; no music id or class fields are sent.
        EventLogger.logEvent("preview_music", EventBuilder.create().add("order", position).params);
    }

    public static void logPlay(MusicClassParams params, String musicId, int position, LogPbBean logPb) {
        EventLogger.logEvent("play_music", of(params, musicId, position, logPb).params);
    }

    /** wasCollected: the state before the click, so true logs an uncollect. */
    public static void logCollect(boolean wasCollected, String musicId, MusicClassParams params, int position, LogPbBean logPb) {
        EventLogger.logEvent(wasCollected ? "cancel_favourite_music" : "favourite_music", of(params, musicId, position, logPb).params);
    }

    private static EventBuilder of(MusicClassParams params, String musicId, int position, LogPbBean logPb) {
        // A null logPb passes null as impr_id.
        EventBuilder builder = EventBuilder.create().add("music_id", musicId).add("order", position)
                .add("impr_id", logPb == null ? null : logPb.getImprId());
        // With null params the event carries only music_id, order and impr_id.
        if (params != null) {
            builder.add("enter_from", params.getEnterFrom()).add("enter_method", params.getEnterMethod())
                    .add("category_name", params.getMusicClassName()).add("category_id", params.getMusicClassId())
                    .add("creation_id", params.getCreationId());
        }
        return builder;
    }
}
