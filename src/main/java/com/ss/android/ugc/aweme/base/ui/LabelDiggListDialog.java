/*
 * Builds its whole view in onCreate: a vertical list with an optional centered title, then one row
 * per user with a 40dp avatar and a name. Sizes are in dp scaled by the screen density, and the
 * list sits in a scroll view so long lists scroll.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;

import java.util.List;

/** Lists the users of a video's relation label (who liked it, friends who follow), avatar and name each. */
public class LabelDiggListDialog extends Dialog {
  private final List<RelationLabelUser> users;
  /** Where the list was opened from and which list it is, for the event logs. */
  public final String enterFrom;
  public final String listType;
  private final int titleRes;

  /** {@code titleRes} 0 shows no title. */
  public LabelDiggListDialog(Context context, int themeRes, List<RelationLabelUser> users, String enterFrom,
      String listType, int titleRes) {
    super(context, themeRes);
    this.users = users;
    this.enterFrom = enterFrom;
    this.listType = listType;
    this.titleRes = titleRes;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    float density = getContext().getResources().getDisplayMetrics().density;
    // At density 3, pad is 48px, rows get 24px above and below, and avatars are 120px square.
    int pad = Math.round(16 * density);
    int avatarSize = Math.round(40 * density);
    LinearLayout list = new LinearLayout(getContext());
    list.setOrientation(LinearLayout.VERTICAL);
    list.setPadding(pad, pad, pad, pad);
    if (titleRes != 0) {
      DmtTextView title = new DmtTextView(getContext());
      title.setText(titleRes);
      title.setTextSize(17);
      title.setGravity(Gravity.CENTER);
      list.addView(title);
    }
    // A null or empty list leaves just the title, or nothing when titleRes is 0.
    if (users != null) {
      for (RelationLabelUser user : users) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, pad / 2, 0, pad / 2);
        AvatarImageView avatar = new AvatarImageView(getContext());
        avatar.bindUrlModel(user.getAvatarLarger());
        row.addView(avatar, avatarSize, avatarSize);
        DmtTextView name = new DmtTextView(getContext());
        // An empty or null remark name falls back to the nickname.
        name.setText(TextUtils.isEmpty(user.getRemarkName()) ? user.getNickName() : user.getRemarkName());
        name.setPadding(pad / 2, 0, 0, 0);
        row.addView(name);
        list.addView(row);
      }
    }
    // ScrollView accepts a single child, so the list with all its rows goes in as one view.
    ScrollView scroll = new ScrollView(getContext());
    scroll.addView(list);
    setContentView(scroll);
  }
}
