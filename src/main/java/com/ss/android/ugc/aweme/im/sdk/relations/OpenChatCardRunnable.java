/*
 * Runnable handed to the contact card by ContactCardClickAction. When run, it opens a chat room
 * with the card's user. It reaches the host context through the click action and the listener back
 * to RelationsView.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory;

public final class OpenChatCardRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  final IMUser user;
  final ContactCardClickAction contactCardClickAction;

  OpenChatCardRunnable(ContactCardClickAction contactCardClickAction2, IMUser iMUser) {
    this.contactCardClickAction = contactCardClickAction2;
    this.user = iMUser;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 124036).isSupported) {
      return;
    }
    // The chat starts with chat type 4, enter method click_contact_card and enter from
    // contact_list, all set on the builder before its params are read.
    ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(this.contactCardClickAction.contactItemClickListener.relationsView.hostContext, this.user).setChatType(4).setEnterMethod("click_contact_card").setEnterFrom("contact_list").params);
  }
}
