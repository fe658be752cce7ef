/*
 * Sets a span on a SpannableString. When a ClickableSpan would cover zero characters, it first
 * reports the current stack trace, so the code that requested such a span can be found.
 */
package com.ss.android.ugc.aweme.main;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

public final class SafeSpanHelper {
  public static ChangeQuickRedirect quickRedirect;
  
  static void setSafeSpan(SpannableString paramSpannableString, Object paramObject, int paramInt1, int paramInt2, int paramInt3) {
    if (PatchProxy.proxy(new Object[] { paramSpannableString, paramObject, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(33) }, null, quickRedirect, true, 137476).isSupported)
      return; 
    // An empty clickable span is reported with the caller's stack trace before it is set.
    if (paramInt1 == paramInt2 && paramObject instanceof ClickableSpan)
      try {
        // The Throwable is created only to capture the current call stack; it is never thrown.
        String stackTrace = Log.getStackTraceString(new Throwable("setSpan"));
        ExceptionReporter.report(stackTrace);
      } catch (Exception exception) {} 
    paramSpannableString.setSpan(paramObject, paramInt1, paramInt2, 33);
  }
}
