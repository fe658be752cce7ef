/*
 * An app-compat text field with nothing added; each constructor passes its arguments straight to
 * AppCompatEditText, so it behaves and styles as that class does.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's text field. */
public class DmtEditText extends AppCompatEditText {
  public DmtEditText(Context context) {
    super(context);
  }

  public DmtEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DmtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
