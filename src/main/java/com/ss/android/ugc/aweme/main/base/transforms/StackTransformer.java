package com.ss.android.ugc.aweme.main.base.transforms;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds the outgoing page in place while it shrinks and fades its layers. The three layer views
 * are looked up from the current page on every call.
 */
public class StackTransformer extends ABaseTransformer {
  public static ChangeQuickRedirect quickRedirect;
  
  private View firstLayerView;
  
  private View secondLayerView;
  
  private View thirdLayerView;
  
  @Override
  public final void applyTransformation(View paramView, float paramFloat) {
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, quickRedirect, false, 137593).isSupported)
      return; 
    // Clamped again to ±1 so that direct calls also stay in range.
    float f = paramFloat;
    if (paramFloat > 1.0F)
      f = 1.0F; 
    paramFloat = f;
    if (f < -1.0F)
      paramFloat = -1.0F; 
    float translationX;
    if (paramFloat > 0.0F) {
      translationX = 0.0F;
    } else {
      // A page at or left of centre is shifted back by -width × position, so width 1080 at -0.5
      // gives 540. Pages to the right move with the pager.
      translationX = -paramView.getWidth() * paramFloat;
    } 
    paramView.setTranslationX(translationX);
    if (!(paramFloat <= 0.0F))
      return; 
    // Shrinks around the centre by a tenth of |position|, so -0.5 gives 0.95.
    paramView.setPivotY((paramView.getHeight() / 2));
    paramView.setPivotX((paramView.getWidth() / 2));
    double d = Math.abs(paramFloat);
    Double.isNaN(d);
    paramView.setScaleX(1.0F - (float)(d * 0.1D));
    d = Math.abs(paramFloat);
    Double.isNaN(d);
    paramView.setScaleY(1.0F - (float)(d * 0.1D));
    ChangeQuickRedirect changeQuickRedirect = quickRedirect;
    if (PatchProxy.proxy(new Object[] { paramView, Float.valueOf(paramFloat) }, this, changeQuickRedirect, false, 137592).isSupported)
      return; 
    // This is the alpha for the first two layers: halfway out (-0.5) gives 0.5, and the third
    // layer gets the opposite fade.
    f = 1.0F - Math.abs(paramFloat);
    changeQuickRedirect = quickRedirect;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 137591);
    // Child views are faded only on the matching page that is not flagged by its tag.
    boolean bool = patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((paramView.getId() == 2131173252 && (!(paramView.getTag(2131173252) instanceof Boolean) || !((Boolean)paramView.getTag(2131173252)).booleanValue())));
    if (!bool)
      return; 
    // The views are looked up from the current page and cleared after use, so no page's views
    // are kept.
    if (this.firstLayerView == null)
      this.firstLayerView = paramView.findViewById(2131166430); 
    if (this.secondLayerView == null)
      this.secondLayerView = paramView.findViewById(2131173180); 
    if (this.thirdLayerView == null)
      this.thirdLayerView = paramView.findViewById(2131174814); 
    View view = this.firstLayerView;
    if (view != null)
      view.setAlpha(f); 
    view = this.secondLayerView;
    if (view != null)
      view.setAlpha(f); 
    view = this.thirdLayerView;
    if (view != null) {
      view.setAlpha(1.0F - f);
      // The third layer is made visible once its alpha is positive, so it can show as the page
      // leaves.
      if (this.thirdLayerView.getAlpha() > 0.0F && this.thirdLayerView.getVisibility() != View.VISIBLE)
        this.thirdLayerView.setVisibility(View.VISIBLE); 
    } 
    this.firstLayerView = null;
    this.secondLayerView = null;
    this.thirdLayerView = null;
  }
}
