package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.bytedance.ies.im.core.api.conversation.ParticipantManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback;
import com.bytedance.im.core.model.IMMessage;
import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.ui.ActionSheetDialog;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper;
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupSessionHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatUtils;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.IAction;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

/**
 * A single chat's row in the session list (type 0): its other member, last message, unread count
 * and settings. Its action takes the row's click (1: open the chat), long click (0: the sheet to pin,
 * mute or delete it) and mark-read (2).
 */
public class BaseSessionAction extends SendingSession {
    private IMUser sessionUser;
    /** The last message's text, shown under the user's name. */
    public String content;

    public enum SessionUserKind {
        NONE, MUSICIAN, ENTERPRISE, OTHER
    }

    /** The session of a single chat as the IM client holds it. */
    public static BaseSessionAction from(ImConversation conversation) {
        BaseSessionAction session = new BaseSessionAction();
        session.sessionUser = session.fill(conversation);
        return session;
    }

    /** Takes the chat's id, time, unread count, settings and last message; gives its other member. */
    public IMUser fill(ImConversation conversation) {
        conversationId = conversation.getConversationId();
        IMUser user = new IMUser();
        user.setUid(conversation.getMembers().isEmpty() ? conversation.getConversationId() : conversation.getMembers().get(0));
        user.setNickName(conversation.getName());
        IMUser held = ImUserHelper.queryUser(user.getUid(), null);
        user.setSecUid(held == null ? null : held.getSecUid());
        user.setRemarkName(held == null ? null : held.getRemarkName());
        title = user.getDisplayName();
        setTimestamp(SessionHelper.INSTANCE.getLatestTime(conversation));
        unreadCount = conversation.getUnreadCount();
        muted = conversation.isMute();
        pinned = conversation.isStickTop();
        rank = pinned ? 1 : 0;
        IMMessage last = conversation.getLastMessage();
        content = last == null ? null : ChatRoomActivity.describe(AppContextManager.INSTANCE.getApplicationContext(), last);
        return user;
    }

    @Override
    public int getSessionType() {
        return 0;
    }

    public IMUser getUser() {
        return sessionUser;
    }

    @Override
    public IAction createAction() {
        return (context, info, kind, position) -> {
            if (kind == 1) {
                ChatUtils.INSTANCE.openChat(context, info);
            } else if (kind == 2) {
                ChatUtils.INSTANCE.markSessionRead(info.getSessionId());
            } else if (kind == 0) {
                showSheet(context, info);
            }
        };
    }

    private static void showSheet(Context context, SessionInfo info) {
        String id = info.getSessionId();
        String[] items = {
                context.getString(info.pinned ? R.string.im_session_unpin : R.string.im_session_pin),
                context.getString(info.muted ? R.string.im_session_unmute : R.string.im_session_mute),
                context.getString(R.string.im_session_delete)};
        new ActionSheetDialog(context).setItems(items, (DialogInterface dialog, int which) -> {
            dialog.dismiss();
            ParticipantManager participant = ParticipantManager.fromConversationId(id);
            if (which == 0) {
                participant.setTop(!info.pinned, tellFailure(context));
            } else if (which == 1) {
                participant.setMuted(!info.muted, tellFailure(context));
            } else if (which == 2) {
                GroupSessionHelper.handleDelete(context, id, null);
            }
        }).show();
    }

    /** Tells that a setting failed; one the server takes, the IM wrapper shows in the list (it refreshes it). */
    private static ResultCallback<ImConversation> tellFailure(Context context) {
        return new ResultCallback<ImConversation>() {
            @Override
            public void onSuccess(ImConversation result) {
            }

            @Override
            public void onFailure(ImError error) {
                Toast.makeText(context, R.string.im_session_setting_failed, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
