/*
 * Resolves text colors, the background color and drawables for the current color mode. Primary and
 * secondary text colors use fixed values in light mode and color resources otherwise. Hint and
 * background colors always come from resources.
 */
package com.bytedance.ies.dmt.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DmtUiUtils {
  private static int getColorCompat(Context context, int colorRes) {
    return ContextCompat.getColor(context, colorRes);
  }

  public static int getPrimaryTextColor(Context context) {
    if (ColorModeUtils.isLightMode(context)) {
      return Color.parseColor("#161823");
    }
    return getColorCompat(context, 2131624115);
  }

  public static int getSecondaryTextColor(Context context) {
    if (ColorModeUtils.isLightMode(context)) {
      // Same RGB as the light primary color, with alpha 0x80, about half opacity.
      return Color.parseColor("#80161823");
    }
    return getColorCompat(context, 2131624123);
  }

  public static int getHintColor(Context context) {
    return getColorCompat(context, 2131624078);
  }

  public static int getBackgroundColor(Context context) {
    return getColorCompat(context, 2131623969);
  }

  public static Drawable getThemeDrawable(Context context) {
    Resources resources = context.getResources();
    int drawableRes = 2130845724;
    // Light mode swaps in the second drawable id; any other mode keeps the first.
    if (ColorModeUtils.isLightMode(context)) {
      drawableRes = 2130845725;
    }
    return resources.getDrawable(drawableRes);
  }

  /** The theme's selectable item background (the pressed-state ripple of a list row). */
  public static Drawable getSelectableBackground(Context context) {
    android.util.TypedValue value = new android.util.TypedValue();
    // The true argument resolves attribute references, so resourceId names the final drawable
    // resource.
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
    return ContextCompat.getDrawable(context, value.resourceId);
  }
}
