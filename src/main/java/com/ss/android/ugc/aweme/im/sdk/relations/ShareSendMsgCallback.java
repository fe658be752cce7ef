/*
 * Final step of a single-contact share. It sends the shared text to the contact through
 * RelationsView.sendTextMessage, then reports true to shareCallback when one is set.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.abtest.SendMsgCallback;

public final class ShareSendMsgCallback implements SendMsgCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final String shareText;
  final ShareContactCallback shareContactCallback;

  ShareSendMsgCallback(ShareContactCallback shareContactCallback, String shareText) {
    this.shareContactCallback = shareContactCallback;
    this.shareText = shareText;
  }

  public final void sendMsg() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 124033).isSupported) {
      return;
    }
    // The send is requested before shareCallback hears of success. A missing callback only skips
    // the report; the message is still sent.
    this.shareContactCallback.contactItemClickListener.relationsView.sendTextMessage(this.shareContactCallback.contact, this.shareText);
    if (this.shareContactCallback.contactItemClickListener.relationsView.shareCallback != null) {
      this.shareContactCallback.contactItemClickListener.relationsView.shareCallback.run(Boolean.TRUE);
    }
  }
}
