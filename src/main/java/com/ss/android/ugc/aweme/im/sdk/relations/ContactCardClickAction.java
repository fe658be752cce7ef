/*
 * Runs when a contact-card row is tapped and ContactConverter.checkContactThenRun has accepted the
 * contact. It converts the stored IMContact to an IMUser and shows a contact card on the host
 * activity. The card is given an OpenChatCardRunnable that opens a chat with that user.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.utils.ContactCardHelper;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactCardClickAction implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final IMContact contact;
  final ContactItemClickListener contactItemClickListener;

  ContactCardClickAction(ContactItemClickListener contactItemClickListener2, IMContact iMContact) {
    this.contactItemClickListener = contactItemClickListener2;
    this.contact = iMContact;
  }

  @Override
  public final Object invoke() {
    // A supported patch result replaces the whole body. Otherwise, a contact with no IMUser form
    // shows no card, and invoke returns null on every unpatched path.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 124037);
    if (proxy.isSupported) {
      return (Unit) proxy.result;
    }
    IMUser user = ContactUserConverter.toUser(this.contact);
    if (user == null) {
      return null;
    }
    ContactCardHelper.showContactCard(this.contactItemClickListener.relationsView.getHostActivity(), user, 4, new OpenChatCardRunnable(this, user));
    return null;
  }
}
