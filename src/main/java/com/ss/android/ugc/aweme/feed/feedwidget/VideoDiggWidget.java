package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoDiggView;

/** A video item's like button with its count, for the item of a page (event type, item and place ids of its logs). */
public class VideoDiggWidget extends AbsFeedWidget {
    /** Where the video's play has got to, asked when the item is liked. */
    public interface VideoDiggTime {
        long getVideoDiggTime();
    }

    public final String eventType;
    public final String awemeId;
    public final String poiObjectId;
    public final String poiRegionType;
    public final String creationId;
    public final VideoDiggTime diggTime;

    public VideoDiggWidget(String eventType, String awemeId, String poiObjectId, String poiRegionType, String creationId, VideoDiggTime diggTime) {
        this.eventType = eventType;
        this.awemeId = awemeId;
        this.poiObjectId = poiObjectId;
        this.poiRegionType = poiRegionType;
        this.creationId = creationId;
        this.diggTime = diggTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feed_digg;
    }

    @Override
    public BaseVideoItemView createView(View view) {
        return new VideoDiggView(view);
    }
}
