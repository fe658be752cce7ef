/*
 * Binds an activity and a message at construction so that a later run() hands the message to
 * MainActivity.showNoticeToast.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticeRunnable implements Runnable {
  public static ChangeQuickRedirect quickRedirect;
  
  private final MainActivity activity;
  
  private final String message;
  
  NoticeRunnable(MainActivity paramMainActivity, String paramString) {
    this.activity = paramMainActivity;
    this.message = paramString;
  }
  
  @Override
  public final void run() {
    // When PatchProxy reports the call as handled, the activity is not called at all.
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 136743).isSupported)
      return; 
    this.activity.showNoticeToast(this.message);
  }
}
