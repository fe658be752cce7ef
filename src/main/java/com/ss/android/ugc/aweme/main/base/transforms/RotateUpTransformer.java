/*
 * Tilts each page about the middle of its top edge by -15 degrees per unit of position, with
 * horizontal translation held at 0.
 */
package com.ss.android.ugc.aweme.main.base.transforms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RotateUpTransformer extends ABaseTransformer {
  public static ChangeQuickRedirect quickRedirect;
  
  @Override
  public final void applyTransformation(View paramView, float paramFloat) {
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, quickRedirect, false, 137590).isSupported)
      return; 
    paramView.setPivotX(paramView.getWidth() * 0.5F);
    paramView.setPivotY(0.0F);
    paramView.setTranslationX(0.0F);
    // Position 1 gives -15 degrees, position -1 gives 15 degrees, and the centred page stays
    // upright.
    paramView.setRotation(-15.0F * paramFloat);
  }
  
  @Override
  public final boolean isOverlapping() {
    return true;
  }
}
