/*
 * Second listener given to ShareContentBuilder.share by ContactItemClickListener. When called, it
 * ignores the text and reports false to the relations view's shareCallback, without sending any
 * message.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.share.content.ShareContentBuilder;

public final class ShareCancelCallback implements ShareContentBuilder.ShareListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ContactItemClickListener contactItemClickListener;

  ShareCancelCallback(ContactItemClickListener contactItemClickListener) {
    this.contactItemClickListener = contactItemClickListener;
  }

  public final void onShare(String text) {
    if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 124035).isSupported) {
      return;
    }
    // If no shareCallback is set, the call does nothing.
    if (this.contactItemClickListener.relationsView.shareCallback != null) {
      this.contactItemClickListener.relationsView.shareCallback.run(Boolean.FALSE);
    }
  }
}
