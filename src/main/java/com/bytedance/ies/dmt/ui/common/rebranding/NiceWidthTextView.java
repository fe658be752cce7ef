/*
 * Text view whose width can be fixed by a WidthCalculator. The result is cached per calculator
 * class, so every view sharing that class reuses it. After measuring, the view raises a bound
 * container's minimum width to its own measured width.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;

public class NiceWidthTextView extends DmtTextView {
  public WidthCalculator widthCalculator;
  /** The view around this one, kept at least as wide as this text. */
  private View container;

  public NiceWidthTextView(Context context) {
    super(context);
  }

  public NiceWidthTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public NiceWidthTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }
  
  public final NiceWidthTextView setWidthCalculator(WidthCalculator widthCalculator) {
    this.widthCalculator = widthCalculator;
    return this;
  }
  


  public final void bindContainer(View container) {
    this.container = container;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (this.widthCalculator != null) {
      WidthCache.CachedWidth cachedWidth = WidthCache.getCachedWidth(this.widthCalculator.getClass());
      int width;
      // A new CachedWidth is always marked fixed, so measure runs only on the first pass for each
      // calculator class. Later views reuse that width even when their text differs.
      if (cachedWidth != null && cachedWidth.fixed) {
        width = cachedWidth.width;
      } else {
        width = this.widthCalculator.measure(this);
        WidthCache.putCachedWidth(this.widthCalculator.getClass(), new WidthCache.CachedWidth(width));
      }
      // Replaces the incoming width spec, so the computed width wins over the parent's width
      // constraint.
      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (this.container != null) {
      this.container.setMinimumWidth(getMeasuredWidth());
    }
  }
}
