/*
 * NiceWidthTextView that is its own width calculator. Its width is the widest of three fixed
 * string resources plus padding, clamped to a dp range converted to pixels.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;

import java.util.ArrayList;

public class SampleNiceWidthTextView extends NiceWidthTextView implements WidthCalculator {
  private int minWidthDp;
  private int maxWidthDp;

  public SampleNiceWidthTextView(Context context) {
    super(context);
  }

  public SampleNiceWidthTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public SampleNiceWidthTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  /** The least and most width, in dp, that the view is measured to; set before it is first measured. */
  public final void setWidthRange(int minWidthDp, int maxWidthDp) {
    this.minWidthDp = minWidthDp;
    this.maxWidthDp = maxWidthDp;
  }

  @Override
  public final int measure(TextView textView) {
    ArrayList stringIds = new ArrayList();
    stringIds.add(Integer.valueOf(2131558447));
    stringIds.add(Integer.valueOf(2131558401));
    stringIds.add(Integer.valueOf(2131558402));
    // If the range is left unset, both bounds are 0 and the width is 0. Because the cache is keyed
    // by class, the first instance measured sets the width for every instance.
    return TextWidthUtils.measureTextWidth(textView, stringIds, (int) UIUtils.dip2Px(getContext(), (float) this.minWidthDp), (int) UIUtils.dip2Px(getContext(), (float) this.maxWidthDp));
  }


  @Override
  public final void init(AttributeSet attributeSet) {
    super.init(attributeSet);
    // Registers itself as the calculator, so onMeasure uses measure below.
    setWidthCalculator(this);
  }
}
