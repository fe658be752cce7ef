package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;

/** The app's text view: a text view whose font is chosen by font type. */
public class DmtTextView extends AppCompatTextView {
  public DmtTextView(Context context) {
    super(context);
    init(null);
  }

  public DmtTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public DmtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  /** Called by every constructor once the view is made; subclasses finish their set-up here. */
  public void init(AttributeSet attrs) {}

  public void setFontType(String fontType) {
    FontManager.getInstance().setFont(this, fontType);
  }
}
