/*
 * Extends the base row with a follow button. bind fills the common views and then lets Face2Face
 * set up the button for this row's user. updateFollowStatus handles a partial-update payload: when
 * the bundle holds the follow-status key, it publishes the user's id and follow status through the
 * shared UserService live data, so observers elsewhere can refresh.
 */
package com.ss.android.ugc.aweme.face2face.ui.viewholder;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.face2face.Face2Face;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFriendsAdapter;
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.UserService;

import java.util.Iterator;

public class Face2FaceUserViewHolder extends Face2FaceBaseViewHolder {

  public static ChangeQuickRedirect holderPatchRedirect;

  private FollowUserBtn followButton;

  private FragmentActivity activity;

  public Face2FaceUserViewHolder(View view, Face2FaceFriendsAdapter.ItemClickListener listener) {
    super(view, listener);
    followButton = ViewCompat.requireViewById(view, R.id.iv_user_follow);
    followButton.setForceDarkMode(true);
    // The activity is taken from the button's context once and is passed twice to
    // bindFollowButton. The cast throws ClassCastException if the host is some other activity
    // type.
    activity = (FragmentActivity) ActivityUtils.getActivity(followButton);
  }

  @Override
  public final void bind(Face2FaceInviteUser userItem, int position) {
    if (PatchProxy.proxy(new Object[] {userItem, Integer.valueOf(position)}, this, holderPatchRedirect, false, 95232).isSupported) {
      return;
    }
    // super.bind must run first, because it sets this.userItem, which the next line reads.
    super.bind(userItem, position);
    Face2Face.bindFollowButton(activity, activity, this.userItem.getUser(), followButton);
  }

  public final void updateFollowStatus(Face2FaceInviteUser userItem, Bundle bundle) {
    if (PatchProxy.proxy(new Object[] {userItem, bundle}, this, holderPatchRedirect, false, 95231).isSupported) {
      return;
    }
    // Replaces the stored item without rebinding the avatar or nickname; only the follow status is
    // pushed below.
    this.userItem = userItem;
    Iterator iter = bundle.keySet().iterator();
    while (iter.hasNext()) {
      String key = (String) iter.next();
      // The hash check is a cheap pre-filter and equals confirms the match. Any other key leaves
      // order at -1 and falls to default, which does nothing.
      final int hashCode = key.hashCode();
      byte order = -1;
      if (hashCode == -1888307776 && key.equals("face_to_face_follow_status")) {
        order = 0;
      }
      switch (order) {
        case 0:
          FollowStatus followStatus = new FollowStatus();
          followStatus.userId = this.userItem.getUser().getUid();
          followStatus.followStatus = this.userItem.getUser().getFollowStatus();
          // postValue works from any thread and delivers on the main thread later. case 0 has no
          // break, but default is empty, so the fall-through has no effect.
          UserService.getInstance(false).getFollowStatusLiveData().postValue(followStatus);
        default:
      }
    }
  }
}
