/*
 * Shrinks pages around their centre as they move away from position 0, on top of the base reset,
 * which keeps horizontal translation at 0.
 */
package com.ss.android.ugc.aweme.main.base.transforms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ForegroundToBackgroundTransformer extends ABaseTransformer {
  public static ChangeQuickRedirect quickRedirect;
  
  @Override
  public final void applyTransformation(View paramView, float paramFloat) {
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, quickRedirect, false, 137589).isSupported)
      return; 
    boolean bool = false;
    if (paramFloat < 0.0F)
      bool = true; 
    float f1 = paramView.getHeight();
    float f2 = paramView.getWidth();
    float f3 = 1.0F;
    // Positions 0, 1 and -1 keep a scale of 1. Between them the scale is 1 minus the absolute
    // position divided by 20, with clampScale as a floor of 0.92. For example, both -0.5 and 0.5
    // give 0.975.
    if (Math.abs(paramFloat) != 0.0D) {
      if (Math.abs(paramFloat) != 1.0D) {
        if (bool) {
          f3 = clampScale(Math.abs(paramFloat / 20.0F + 1.0F), 0.92F);
        } else {
          f3 = clampScale(Math.abs(1.0F - paramFloat / 20.0F), 0.92F);
        } 
      } 
    } 
    paramView.setScaleX(f3);
    paramView.setScaleY(f3);
    paramView.setPivotX(f2 * 0.5F);
    paramView.setPivotY(f1 * 0.5F);
  }
  
  @Override
  public final boolean isOverlapping() {
    return true;
  }
}
