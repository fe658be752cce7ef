/*
 * Holds one row of a face-to-face user list. It looks up the avatar, nickname and tappable layout
 * views once. bind then fills them from a Face2FaceInviteUser and wires the tap and fade-on-press
 * listeners. The item and listener live in package-private fields, so UserItemClickListener can
 * read them when a tap arrives.
 */
package com.ss.android.ugc.aweme.face2face.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFriendsAdapter;

public class Face2FaceBaseViewHolder extends RecyclerView.ViewHolder {

  /**
   * Robust patch hook checked at the top of bind. UserItemClickListener and FadeTouchListener also
   * pass this same static redirect, so all three share one hook.
   */
  public static ChangeQuickRedirect patchRedirect;

  View clickableView;

  Face2FaceInviteUser userItem;

  Face2FaceFriendsAdapter.ItemClickListener listener;

  private AvatarImageView avatarView;

  private TextView nicknameView;

  Face2FaceBaseViewHolder(View view, Face2FaceFriendsAdapter.ItemClickListener listener) {
    super(view);
    this.listener = listener;
    // requireViewById throws if the layout lacks any of these ids, so a wrong layout fails at
    // construction rather than later in bind.
    avatarView = ViewCompat.requireViewById(view, R.id.iv_user_avatar);
    nicknameView = ViewCompat.requireViewById(view, R.id.tv_user_nickname);
    clickableView = ViewCompat.requireViewById(view, R.id.iv_user_layout);
  }

  public void bind(Face2FaceInviteUser userItem, int position) {
    // If a patch registered in patchRedirect handles this call, it returns before any view is
    // touched.
    if (PatchProxy.proxy(new Object[]{userItem, Integer.valueOf(position)}, this, patchRedirect, false, 95230).isSupported) {
      return;
    }
    // Stored before the listener is built, because the click listener reads holder.userItem at tap
    // time instead of keeping its own reference.
    this.userItem = userItem;
    RemoteImageLoader.bindImage(this.avatarView, this.userItem.getUser().getAvatarMedium());
    nicknameView.setText(this.userItem.getUser().getNickname());
    // A new listener is made on each bind so the position it carries matches this binding, while
    // the item is read from the holder when tapped.
    clickableView.setOnClickListener(new UserItemClickListener(this, position));
    clickableView.setOnTouchListener(FadeTouchListener.instance);
  }
}
