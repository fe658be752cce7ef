package com.ss.android.ugc.aweme.face2face;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFollowTextView;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFollowUserBlock;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceInviteAndFollowPresenter;
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn;
import com.ss.android.ugc.aweme.following.ui.view.FollowUserView;
import com.ss.android.ugc.aweme.profile.model.User;

/** The face-to-face page's follow actions. */
public final class Face2Face {
    private Face2Face() {
    }

    /** Follows, face to face, a user not followed yet ([followStatus] 0); a followed one stays as it is. */
    public static void followUser(Context context, String userId, String secUserId, int followStatus) {
        if (followStatus != 0) {
            return;
        }
        new Face2FaceInviteAndFollowPresenter((FragmentActivity) ActivityUtils.getActivity(context), userId, secUserId).inviteAndFollow();
    }

    /** The user card's follow text shows [user]'s status and follows or unfollows on a tap. */
    public static void bindFollowView(FragmentActivity activity, LifecycleOwner owner, User user, Face2FaceFollowTextView view) {
        bind(view, user);
    }

    /** A row's follow button shows [user]'s status and follows or unfollows on a tap. */
    public static void bindFollowButton(FragmentActivity activity, LifecycleOwner owner, User user, FollowUserBtn button) {
        bind(button, user);
    }

    private static void bind(FollowUserView view, User user) {
        new Face2FaceFollowUserBlock(view, new Face2FaceFollowUserBlock.DefaultFollowHost()).bindUser(user);
    }
}
