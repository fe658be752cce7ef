/*
 * Returns the pixel width a given text view should be measured to.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.widget.TextView;

public interface WidthCalculator {
  int measure(TextView textView);
}
