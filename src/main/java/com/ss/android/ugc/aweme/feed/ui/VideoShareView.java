/*
 * Shows the share count from the item's statistics on each async bind. A tap anywhere on the view
 * opens the share panel for the bound item, passing an empty event type when none is set.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.i18n.CountFormatter;
import com.ss.android.ugc.aweme.share.improve.SharePanelHelper;

/** A video item's share button: the share icon over the item's share count; a tap opens the share panel. */
public class VideoShareView extends AsyncBaseVideoItemView {
    private final TextView shareCount;

    public VideoShareView(View view) {
        super(view);
        shareCount = view.findViewById(R.id.feed_share_count);
        view.setOnClickListener(v -> {
            // aweme and eventType are read when the tap fires, so it uses the latest bound item;
            // with no item the tap does nothing.
            if (aweme != null) SharePanelHelper.showSharePanel(ActivityUtils.getActivity(context), aweme, eventType == null ? "" : eventType);
        });
    }

    @Override
    protected void onBind() {
        shareCount.setText(CountFormatter.formatCount(aweme == null || aweme.getStatistics() == null ? 0 : aweme.getStatistics().getShareCount()));
    }
}
