/*
 * Callback passed to ContactConverter.checkContactThenRun for a plain contact tap outside
 * multi-select and sharing. invoke delegates to openChatWithContact, which converts the contact to
 * an IMUser. It then tells RelationsView the user was selected and starts a chat room entered from
 * the contact list.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory;
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder;
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenChatWithContactAction implements Function0 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final IMContact contact;
  final ContactItemClickListener contactItemClickListener;

  OpenChatWithContactAction(ContactItemClickListener contactItemClickListener, IMContact iMContact) {
    this.contactItemClickListener = contactItemClickListener;
    this.contact = iMContact;
  }

  private Unit openChatWithContact() {
    // Unpatched runs return null, not Unit. A null IMUser does nothing at all, not even
    // onUserSelected.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 124032);
    if (proxy.isSupported) {
      return (Unit) proxy.result;
    }
    IMUser user = ContactUserConverter.toUser(this.contact);
    if (user != null) {
      this.contactItemClickListener.relationsView.onUserSelected(user);
      // The user's uid string is compared with the current uid converted to a string. For example,
      // uid "123" matches current uid 123, which tracks a to_myself event and opens the chat with
      // setSelfChat(true).
      if (TextUtils.equals(user.getUid(), String.valueOf(CurrentUserHolder.getCurrentUid()))) {
        ImEventTracker.getInstance().track("", "to_myself");
        ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(this.contactItemClickListener.relationsView.getHostContext(), user).setChatType(4).setEnterMethod("click_contact").setEnterFrom("contact_list").setSelfChat(true).params);
        return null;
      }
      // Any other user gets the same chat type and enter fields, but no self-chat flag.
      ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(this.contactItemClickListener.relationsView.getHostContext(), user).setChatType(4).setEnterMethod("click_contact").setEnterFrom("contact_list").params);
    }
    return null;
  }

  @Override
  public final Object invoke() {
    return openChatWithContact();
  }
}
