package com.ss.android.ugc.aweme.feed.feedwidget;

/** The like widget of the older widget set, with its own play-time callback. */
public class VideoDiggWidgetV1 extends VideoDiggWidget {
    public interface VideoDiggTime {
        long getVideoDiggTime();
    }

    public VideoDiggWidgetV1(String eventType, String awemeId, String poiObjectId, String poiRegionType, String creationId, VideoDiggTime diggTime) {
        super(eventType, awemeId, poiObjectId, poiRegionType, creationId, diggTime::getVideoDiggTime);
    }
}
