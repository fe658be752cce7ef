/*
 * Computes a fixed text view width from the widest of several string resources, each measured with
 * the view's own paint.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.content.res.Resources;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextWidthUtils {
  // Widest of the given strings plus horizontal padding, clamped to [minWidth, maxWidth]
  public static int measureTextWidth(TextView textView, ArrayList<Integer> stringIds, int minWidth, int maxWidth) {
    int widest;
    // Starts at -1, so an empty list yields minWidth clamped to maxWidth.
    int current = -1;
    Resources resources = textView.getResources();
    Iterator<Integer> iterator = stringIds.iterator();
    while (true) {
      widest = current;
      if (!iterator.hasNext()) {
        break;
      }
      current = Math.max(widest, (int) textView.getPaint().measureText(resources.getString(iterator.next().intValue())) + textView.getPaddingLeft() + textView.getPaddingRight());
    }
    if (widest >= minWidth) {
      minWidth = widest;
    }
    // maxWidth wins over minWidth: widest 150, min 100 and max 120 return 120.
    if (minWidth > maxWidth) {
      return maxWidth;
    }
    return minWidth;
  }
}
