/*
 * Rotates pages about their left or right edge at half height, on top of the base reset, which
 * keeps horizontal translation at 0. The camera distance grows with the page width, which keeps
 * the 3D rotation less distorted.
 */
package com.ss.android.ugc.aweme.main.base.transforms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CubeOutTransformer extends ABaseTransformer {
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * Multiplied by the page width to set the camera distance; both constructors set it to 20.
   */
  private final int cameraDistanceFactor;
  
  public CubeOutTransformer() {
    this(20);
  }
  
  private CubeOutTransformer(int paramInt) {
    this.cameraDistanceFactor = 20;
  }
  
  @Override
  public final void applyTransformation(View paramView, float paramFloat) {
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, quickRedirect, false, 137588).isSupported)
      return; 
    paramView.setCameraDistance((paramView.getWidth() * this.cameraDistanceFactor));
    float f = 0.0F;
    // Pages left of centre pivot on their right edge and all others on their left edge. For
    // example, position -0.5 pivots at the right edge and rotates by -45 degrees.
    if (paramFloat < 0.0F)
      f = paramView.getWidth(); 
    paramView.setPivotX(f);
    paramView.setPivotY(paramView.getHeight() * 0.5F);
    paramView.setRotationY(paramFloat * 90.0F);
  }
  
  @Override
  public final boolean isOverlapping() {
    return true;
  }
}
