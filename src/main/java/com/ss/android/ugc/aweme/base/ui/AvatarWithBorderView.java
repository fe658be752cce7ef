/*
 * A circular avatar with a ring whose color and width are set separately; each setter stores its
 * value and reapplies both to the image's rounding.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;

/** An avatar with a ring around it. */
public class AvatarWithBorderView extends AvatarImageView {
  private int borderColor;
  private int borderWidthPx;

  public AvatarWithBorderView(Context context) {
    this(context, null);
  }

  public AvatarWithBorderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The ring's color, as a color resource. */
  public void setBorderColor(int colorRes) {
    borderColor = ContextCompat.getColor(getContext(), colorRes);
    applyBorder();
  }

  public void setBorderWidthPx(int widthPx) {
    borderWidthPx = widthPx;
    applyBorder();
  }

  private void applyBorder() {
    // Reuses the rounding already on the hierarchy, a circle set by the parent, so only the border
    // changes; a new circle is made only if none is set.
    RoundingParams params = getHierarchy().getRoundingParams();
    if (params == null) {
      params = RoundingParams.asCircle();
    }
    getHierarchy().setRoundingParams(params.setBorder(borderColor, borderWidthPx));
  }
}
