/*
 * First listener given to ShareContentBuilder.share for a single contact. On share it hands the
 * text to a MessageSender, whose ShareSendMsgCallback performs the actual send to the contact. It
 * then records the share for tracking.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.abtest.MessageSender;
import com.ss.android.ugc.aweme.im.sdk.share.content.ShareContentBuilder;
import com.ss.android.ugc.aweme.im.sdk.utils.FollowStatusTracker;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

public final class ShareContactCallback implements ShareContentBuilder.ShareListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final IMContact contact;
  final ContactItemClickListener contactItemClickListener;

  ShareContactCallback(ContactItemClickListener contactItemClickListener, IMContact iMContact) {
    this.contactItemClickListener = contactItemClickListener;
    this.contact = iMContact;
  }

  public final void onShare(String text) {
    if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 124034).isSupported) {
      return;
    }
    // Tracking runs right after sendMsg returns, whether or not ShareSendMsgCallback has run by
    // then. The tracker receives the share package, an empty string and a list holding only this
    // contact.
    new MessageSender(this.contactItemClickListener.relationsView.getHostContext(), new ShareSendMsgCallback(this, text)).sendMsg();
    List arrayList = new ArrayList();
    arrayList.add(this.contact);
    FollowStatusTracker.trackShare(this.contactItemClickListener.relationsView.sharePackage, "", arrayList);
  }
}
