/*
 * A badge label for tabs: setBadgeCount turns a count into display text, and setText hides the
 * view whenever that text is null or "0". Setting a count therefore both formats the label and
 * toggles the badge's visibility.
 */
package com.ss.android.ugc.aweme.main.base.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BadgeTextView extends DmtTextView {
  public static ChangeQuickRedirect quickRedirect;
  
  public BadgeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public void setBadgeCount(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, quickRedirect, false, 137582).isSupported)
      return; 
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, null, quickRedirect, true, 137584);
    // Negative counts show "New", counts above 99 show "99+", counts from 1 to 99 show the number
    // itself, and 0 gives null. For example, 150 becomes "99+", while 0 becomes null, which
    // setText turns into GONE.
    String str = patchProxyResult.isSupported ? (String)patchProxyResult.result : ((paramInt < 0) ? "New" : ((paramInt > 99) ? "99+" : ((paramInt > 0 && paramInt <= 99) ? String.valueOf(paramInt) : null)));
    setText(str);
  }
  
  @Override
  public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType) {
    if (PatchProxy.proxy(new Object[] { paramCharSequence, paramBufferType }, this, quickRedirect, false, 137583).isSupported)
      return; 
    // Text set directly, not through setBadgeCount, follows the same rule, so a literal "0" also
    // hides the badge.
    if (paramCharSequence == null || paramCharSequence.toString().equalsIgnoreCase("0")) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
    } 
    // The text is passed on even when the view is hidden, so the view still holds the value it was
    // given.
    super.setText(paramCharSequence, paramBufferType);
  }
}
