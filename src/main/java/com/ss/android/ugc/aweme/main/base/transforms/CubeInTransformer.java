/*
 * Rotates each page about one of its vertical edges, like a turning cube face, on top of the base
 * reset, which leaves horizontal translation at 0 because isOverlapping returns true.
 */
package com.ss.android.ugc.aweme.main.base.transforms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CubeInTransformer extends ABaseTransformer {
  public static ChangeQuickRedirect quickRedirect;
  
  @Override
  public final void applyTransformation(View paramView, float paramFloat) {
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, quickRedirect, false, 137587).isSupported)
      return; 
    // Pages right of centre pivot on their left edge and all others on their right edge. For
    // example, position 0.5 pivots at x 0 and rotates by -45 degrees.
    float f = (paramFloat > 0.0F) ? 0.0F : paramView.getWidth();
    paramView.setPivotX(f);
    paramView.setPivotY(0.0F);
    paramView.setRotationY(-90.0F * paramFloat);
  }
  
  @Override
  public final boolean isOverlapping() {
    return true;
  }
}
