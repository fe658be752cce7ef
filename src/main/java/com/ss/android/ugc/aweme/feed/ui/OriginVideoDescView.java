/*
 * Binds the forwarded item's description into a text view. The whole item view is hidden when that
 * description is null or empty. The text view is taken from the view given to initTimeView, and
 * only when that view is itself a TextView.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/**
 * Shows the description of the origin video a reposted item forwards; hidden when there is none.
 */
public class OriginVideoDescView extends BaseVideoItemView {
    private final FeedItemParams callback;
    private TextView descView;

    public OriginVideoDescView(View view, FeedItemParams callback) {
        super(view);
        this.callback = callback;
    }

    @Override
    public void initTimeView(View view) {
        // When the view is not a TextView, descView stays null and bindParams only toggles
        // visibility.
        descView = view instanceof TextView ? (TextView) view : null;
    }

    @Override
    public void bindParams(VideoItemParams videoItemParams) {
        super.bindParams(videoItemParams);
        // An item with no forward item yields a null description, so it ends up hidden.
        Aweme origin = aweme == null ? null : aweme.getForwardItem();
        String desc = origin == null ? null : origin.getDesc();
        if (descView != null) {
            descView.setText(desc);
        }
        itemView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindDataCenter(DataCenter dataCenter) {
    }

    @Override
    public void onUnbind() {
    }
}
