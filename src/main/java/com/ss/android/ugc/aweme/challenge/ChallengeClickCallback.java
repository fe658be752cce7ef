package com.ss.android.ugc.aweme.challenge;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Told when a video cell of a list (a challenge's or a channel tab's) is tapped. */
public interface ChallengeClickCallback {
    /** {@code label} names the list the tap came from, for the event log. */
    void onItemClick(View view, Aweme aweme, String label);
}
