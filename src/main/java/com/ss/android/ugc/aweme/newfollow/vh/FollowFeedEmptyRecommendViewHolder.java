/*
 * Holds the title and subtitle of the empty follow-feed recommendation header and forces both to
 * be visible; it sets no text.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

public class FollowFeedEmptyRecommendViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    DmtTextView subtitleView;
    DmtTextView titleView;

    public FollowFeedEmptyRecommendViewHolder(View view) {
        super(view);
        this.container = (LinearLayout) view.findViewById(R.id.d0);
        // Both labels are looked up inside the container, so the layout must nest them there, or
        // setVisibility throws NullPointerException.
        this.titleView = (DmtTextView) this.container.findViewById(R.id.d4y);
        this.titleView.setVisibility(View.VISIBLE);
        this.subtitleView = (DmtTextView) this.container.findViewById(R.id.d4z);
        this.subtitleView.setVisibility(View.VISIBLE);
    }
}
