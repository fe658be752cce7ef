/*
 * Inflates the share button layout into the container given to initTimeView. It then fills the
 * button's count from the item's statistics on each bind. A tap on the button opens the share
 * panel for the bound item, with an empty event type when none is set. The button exists only
 * after initTimeView, so that must run before bindParams.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.i18n.CountFormatter;
import com.ss.android.ugc.aweme.share.improve.SharePanelHelper;

/** The share button of the older widget set, built into the widget's container. */
public class VideoShareViewV1 extends BaseVideoItemView {
    private TextView shareCount;

    public VideoShareViewV1(View view) {
        super(view);
    }

    @Override
    public void initTimeView(View view) {
        // Inflating against the container with attachToRoot false gives the button that
        // container's layout params; the next line then adds it by hand.
        View button = LayoutInflater.from(context).inflate(R.layout.feed_share, (ViewGroup) view, false);
        ((ViewGroup) view).addView(button);
        shareCount = button.findViewById(R.id.feed_share_count);
        button.setOnClickListener(v -> {
            // aweme and eventType are read at tap time, so the panel follows the latest bound
            // item.
            if (aweme != null) SharePanelHelper.showSharePanel(ActivityUtils.getActivity(context), aweme, eventType == null ? "" : eventType);
        });
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        // A missing item or statistics shows a formatted zero, replacing the previous item's
        // count.
        shareCount.setText(CountFormatter.formatCount(aweme == null || aweme.getStatistics() == null ? 0 : aweme.getStatistics().getShareCount()));
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}
