/*
 * Fills the like-count label from the bound item's statistics on every bind. diggCount comes from
 * initTimeView, which must run before the first bind.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.i18n.CountFormatter;

/** A video item's like button: the like icon over the item's like count. */
public class VideoDiggView extends BaseVideoItemView {
    private TextView diggCount;

    public VideoDiggView(View view) {
        super(view);
    }

    @Override
    public void initTimeView(View view) {
        diggCount = view.findViewById(R.id.feed_digg_count);
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        // A missing item or statistics shows a formatted zero instead of leaving the previous
        // item's count.
        diggCount.setText(CountFormatter.formatCount(aweme == null || aweme.getStatistics() == null ? 0 : aweme.getStatistics().getDiggCount()));
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}
