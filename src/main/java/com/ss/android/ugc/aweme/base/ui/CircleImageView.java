/*
 * A remote image clipped to a circle: each constructor ends in the three-argument one, which sets
 * circular rounding on the image hierarchy once the parent is built.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

/** A remote image cut to a circle. */
public class CircleImageView extends RemoteImageView {
  public CircleImageView(Context context) {
    this(context, null);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    getHierarchy().setRoundingParams(RoundingParams.asCircle());
  }
}
