/*
 * Stand-in for the image loading library com.bytedance.lighten (not served by the registry): how an
 * image is rounded (a circle, or rounded corners) and its ring, handed on to fresco's rounding.
 */
package com.bytedance.lighten.a;

import com.facebook.drawee.generic.RoundingParams;

public final class e {
  public boolean roundAsCircle;
  public float cornerRadius;
  public int borderColor;
  public float borderWidth;

  public RoundingParams toRoundingParams() {
    RoundingParams params = roundAsCircle ? RoundingParams.asCircle() : RoundingParams.fromCornersRadius(cornerRadius);
    return params.setBorder(borderColor, borderWidth);
  }
}
