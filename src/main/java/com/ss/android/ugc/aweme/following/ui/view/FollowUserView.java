package com.ss.android.ugc.aweme.following.ui.view;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/** A view that shows a user's follow status and takes the taps that follow or unfollow. */
public interface FollowUserView {
    Context getContext();

    /** Shows the follow status and the user's follower status (1: the user follows the account). */
    void updateFollowState(int followStatus, int followerStatus);

    void setOnClickListener(View.OnClickListener listener);

    /** What the view's status observers live as long as. */
    LifecycleOwner getLifeCycleOwner();
}
