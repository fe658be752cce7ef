/*
 * Lets a text view's drawables flip in right-to-left layouts. The one- and two-argument
 * constructors chain to the three-argument one. After super(), unless a patch handles it, on API
 * 19 and up it marks the background and every absolute and relative compound drawable as
 * auto-mirrored.
 */
package com.ss.android.ugc.aweme.imported;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A TextView whose background and compound drawables are marked as auto-mirrored.
 */
public class AutoRTLTextView extends DmtTextView {
  public AutoRTLTextView(Context context) {
    this(context, null);
  }

  public AutoRTLTextView(Context context, AttributeSet attrs) {
    // Falls back to the platform's default text view style when no style is given.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public AutoRTLTextView(
      final Context context,
      final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    // setAutoMirrored exists only from API 19 (KITKAT), so older devices skip the marking
    // entirely. Drawables set after construction are never marked here.
    if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 126858).isSupported
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      this.setAutoMirrored(getBackground());
      for (final Drawable drawable : getCompoundDrawables()) {
        this.setAutoMirrored(drawable);
      }
      // Relative start/end drawables can differ from the absolute left/right ones, so both arrays
      // are walked.
      for (final Drawable drawable : getCompoundDrawablesRelative()) {
        this.setAutoMirrored(drawable);
      }
    }
  }

  private void setAutoMirrored(final Drawable drawable) {
    // The compound drawable arrays hold null in each empty slot, and the background may be null
    // too.
    if (drawable != null) {
      drawable.setAutoMirrored(true);
    }
  }

  public static ChangeQuickRedirect patchRedirect;
}
