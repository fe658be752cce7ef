/*
 * A ViewPager page transformer base: transformPage clamps the page position to the range -1 to 1
 * and resets rotation, scale, pivot, translation and alpha. It then calls the subclass's
 * applyTransformation to add its own effect on top. isOverlapping controls only the horizontal
 * translation set during the reset.
 */
package com.ss.android.ugc.aweme.main.base.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
  public static ChangeQuickRedirect quickRedirect;
  
  // Clamps to a minimum of 0.92; the second argument is not used.
  public static final float clampScale(float paramFloat1, float paramFloat2) {
    return (paramFloat1 < 0.92F) ? 0.92F : paramFloat1;
  }
  
  public abstract void applyTransformation(View paramView, float paramFloat);
  
  public boolean isOverlapping() {
    return false;
  }
  
  public void transformPage(View paramView, float paramFloat) {
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, quickRedirect, false, 137586).isSupported)
      return; 
    float f = paramFloat;
    // Positions beyond one page are clamped, e.g. -2.5 becomes -1, so subclasses only ever see
    // values from -1 to 1.
    if (paramFloat < -1.0F)
      f = -1.0F; 
    paramFloat = f;
    if (f > 1.0F)
      paramFloat = 1.0F; 
    try {
      ChangeQuickRedirect changeQuickRedirect = quickRedirect;
      if (!PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, changeQuickRedirect, false, 137585).isSupported) {
        float f1 = paramView.getWidth();
        paramView.setRotationX(0.0F);
        paramView.setRotationY(0.0F);
        paramView.setRotation(0.0F);
        paramView.setScaleX(1.0F);
        paramView.setScaleY(1.0F);
        paramView.setPivotX(0.0F);
        paramView.setPivotY(0.0F);
        paramView.setTranslationY(0.0F);
        // Overlapping subclasses keep a translation of 0. Otherwise the translation is minus the
        // width times the position, e.g. a width of 1080 at position 0.5 gives -540.
        if (isOverlapping()) {
          f = 0.0F;
        } else {
          f = -f1 * paramFloat;
        } 
        paramView.setTranslationX(f);
        f = 1.0F;
        // A page at the clamped edge, -1 or 1, gets alpha 0; any position strictly between them is
        // fully opaque.
        if (paramFloat <= -1.0F || paramFloat >= 1.0F)
          f = 0.0F; 
        paramView.setAlpha(f);
        paramView.setEnabled(false);
      } 
      // This call runs even when PatchProxy skipped the reset above.
      applyTransformation(paramView, paramFloat);
      return;
    } catch (Exception exception) {
      return;
    } 
  }
}
