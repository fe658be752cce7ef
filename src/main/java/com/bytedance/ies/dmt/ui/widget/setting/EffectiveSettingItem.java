/*
 * A setting row with no behavior beyond SettingItem; each constructor hands its arguments to the
 * matching parent constructor, which builds the title and decor views.
 */
package com.bytedance.ies.dmt.ui.widget.setting;

import android.content.Context;
import android.util.AttributeSet;

/** A settings row whose change takes effect at once. */
public class EffectiveSettingItem extends SettingItem {
  public EffectiveSettingItem(Context context) {
    super(context);
  }

  public EffectiveSettingItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EffectiveSettingItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
