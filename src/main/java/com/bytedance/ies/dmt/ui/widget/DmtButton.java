/*
 * An app-compat button whose only addition is choosing its typeface by font type through the
 * shared FontManager.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;

/** The app's button. */
public class DmtButton extends AppCompatButton {
  public DmtButton(Context context) {
    super(context);
  }

  public DmtButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DmtButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Unknown or null types fall back to the default typeface, as FontManager.getTypeface does.
   */
  public void setFontType(String fontType) {
    FontManager.getInstance().setFont(this, fontType);
  }
}
