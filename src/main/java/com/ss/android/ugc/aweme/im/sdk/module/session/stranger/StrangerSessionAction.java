/*
 * Holds one stranger chat session and its IMUser, and reports session type 1. createAction returns
 * an IAction whose execute dispatches on an integer code: 1 opens the chat, 2 marks the session
 * read, and 0 offers deletion. getConversation finds the conversation by conversationId and falls
 * back to an id built from the user's uid.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.im.core.model.ImConversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ParticipantManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.ui.ActionSheetDialog;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.conversation.StrangerRecommendHelper;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.StrangerManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.IAction;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

public class StrangerSessionAction extends BaseSessionAction {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned from outside; execute and getConversation read it, and code 1 requires it to be
     * non-null.
     */
    public IMUser user;

    @Override
    public int getSessionType() {
        return 1;
    }

    @Override
    public IAction createAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 122458);
        if (result.isSupported) {
            return (IAction) result.result;
        }
        // The returned action is an anonymous inner class, so it reads this session's user and
        // conversationId at call time, not when it was created.
        return new IAction() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void execute(Context context, SessionInfo sessionInfo, int position, int preCursor) {
                if (PatchProxy.proxy(new Object[]{context, sessionInfo, Integer.valueOf(position), Integer.valueOf(preCursor)}, this, quickRedirect, false, 122456).isSupported) {
                    return;
                }
                // The integer acts as an action code here; values other than 0, 1 and 2 do
                // nothing.
                if (position == 1) {
                    // Open the chat room with this stranger
                    IMUser user = getUser();
                    // Mutates the shared user object before it is passed to the chat builder, so
                    // the type change persists on this session's user.
                    user.setType(4);
                    String enterFrom;
                    String uid = user.getUid();
                    // Null extras fall back to empty strings for both enter_from and enter_method.
                    enterFrom = sessionInfo.extras == null ? "" : sessionInfo.extras.get("enter_from");
                    String enterMethod = sessionInfo.extras == null ? "" : sessionInfo.extras.get("enter_method");
                    // Starts the chat as chat type 2, marked as a stranger chat, with
                    // "stranger_message" as the previous page.
                    ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(context, user).setChatType(2).setEnterFrom(enterFrom)
                            .setEnterMethod(enterMethod)
                            .previousPage("stranger_message")
                            .setStranger(true).params);
                    // The enter event is sent after start so that it can read the session key from
                    // ChatRoomActivity.
                    ImEventTracker.getInstance().sendEnterChatEvent(conversationId, uid, "stranger", "click_message", enterFrom, ChatRoomActivity.getSessionKey(), true, "stranger_message", null);
                    ImEventTracker.getInstance().sendClickSessionEvent(sessionInfo.getSessionId(), "stranger");
                } else if (position == 2) {
                    // Clears the read state in two places: the recommend helper, keyed by the
                    // user's uid, and ChatUtils, keyed by the session id.
                    StrangerRecommendHelper.INSTANCE.markRead(getUser().getUid());
                    ChatUtils.INSTANCE.markSessionRead(getSessionId());
                } else if (position == 0) {
                    // Show the delete option sheet
                    ActionSheetDialog ad = new ActionSheetDialog(context);
                    String deleteText = context.getResources().getString(R.string.ia8);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, quickRedirect, false, 122455).isSupported) {
                                return;
                            }
                            // The dialog is dismissed before any action runs, whatever item was
                            // tapped.
                            dialog.dismiss();
                            switch (which) {
                                // The sheet has a single item, so index 0 is the delete entry; it
                                // removes the session from StrangerManager and then logs the
                                // deletion.
                                case 0:
                                    StrangerManager.getInstance().removeSession(sessionInfo.getSessionId());
                                    ImEventTracker.getInstance().sendDeleteSessionEvent(sessionInfo.getSessionId());
                                    break;
                            }
                        }
                    };
                    ad.setItems(new String[]{deleteText}, listener);
                    ad.show();
                }
            }
        };
    }

    @Override
    public final IMUser getUser() {
        return user;
    }

    public final ImConversation getConversation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 122459);
        if (result.isSupported) {
            return (ImConversation) result.result;
        }
        // First looks up the conversation by conversationId.
        ImConversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null && user != null) {
            // If that lookup misses and a user is set, derives an id from the uid parsed as a
            // long; a non-numeric uid throws NumberFormatException.
            String id = ParticipantManager.formatConversationId(Long.parseLong(user.getUid()));
            conversation = ConversationManager.getInstance().getConversation(id);
        }
        return conversation;
    }
}
