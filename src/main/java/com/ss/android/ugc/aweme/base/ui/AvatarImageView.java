/*
 * A circular remote image used for avatars; the shorter constructors pass a null attribute set and
 * a zero default style down to the full one.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

/** A user's avatar: a round remote image. */
public class AvatarImageView extends CircleImageView {
  public AvatarImageView(Context context) {
    this(context, null);
  }

  public AvatarImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
