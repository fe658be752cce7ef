/*
 * Keeps a progress bar in step with the "video_progress" events of the data center passed to the
 * constructor and resets it to zero on each bind. The observer is added once at construction, not
 * in onBindDataCenter. It writes to progressBar, which only initTimeView assigns.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/** The played part of a video item: it follows "video_progress" (0..100) of the data center it is made with. */
public class VideoProgressBarViewV1 extends BaseVideoItemView {
    private ProgressBar progressBar;

    public VideoProgressBarViewV1(View view, DataCenter dataCenter) {
        super(view);
        // With a null data center nothing is observed, and the bar only ever shows the zero set on
        // bind.
        if (dataCenter != null) {
            dataCenter.<DataCenterEvent>observe("video_progress", event -> {
                Float progress = event.getData();
                // The float is truncated toward zero, so 42.9 shows as 42, and null data shows as
                // 0.
                progressBar.setProgress(progress == null ? 0 : (int) progress.floatValue());
            });
        }
    }

    @Override
    public void initTimeView(View view) {
        progressBar = view.findViewById(R.id.feed_progress);
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        progressBar.setProgress(0);
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}
