/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): how an
 * image is scaled into its view, handed on to fresco's scale types.
 */
package com.bytedance.lighten.a;

import com.facebook.drawee.drawable.ScalingUtils;

public final class u {
  public static final u CENTER = new u(ScalingUtils.ScaleType.CENTER);
  public static final u CENTER_CROP = new u(ScalingUtils.ScaleType.CENTER_CROP);
  public static final u CENTER_INSIDE = new u(ScalingUtils.ScaleType.CENTER_INSIDE);
  public static final u FIT_CENTER = new u(ScalingUtils.ScaleType.FIT_CENTER);
  public static final u FIT_XY = new u(ScalingUtils.ScaleType.FIT_XY);

  public final ScalingUtils.ScaleType scaleType;

  private u(ScalingUtils.ScaleType scaleType) {
    this.scaleType = scaleType;
  }
}
