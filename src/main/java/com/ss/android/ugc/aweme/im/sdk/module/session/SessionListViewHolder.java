package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.ImConversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.FamiliarGreetEmojiSetting;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIconSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.view.GreetEmojiView;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideo;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

/**
 * A row of the session list: the session's name, its last message (the row's status line), time,
 * unread count, and whether it is muted (ignored) or pinned. A click opens the session, a long click
 * offers its actions, both through the session's action.
 */
public class SessionListViewHolder extends RecyclerView.ViewHolder {
    protected final TextView nameView;
    /** The line under the name: the last message, or a status that takes its place. */
    protected final TextView titleView;
    protected final TextView contentView;
    /** The time of the last message. */
    protected final TextView statusView;
    protected final TextView unreadView;
    /** The muted mark. */
    protected final View mutedView;
    /** The view in the online dot's place, which the dot hides. */
    protected final View secondaryView;
    /** The greeting emoji that a single chat's row offers while the settings give one. */
    protected final GreetEmojiView greetView;
    protected final View moreView;
    protected final GroupCreateClickHandler clickListener;
    protected SessionInfo sessionInfo;
    protected CharSequence lastStatus;
    protected boolean isIgnored;
    protected boolean isPinned;
    /** The contact's latest video that the row shows in place of its last message (null: none). */
    protected LatestUpdateVideo latestVideo;

    public SessionListViewHolder(View view, GroupCreateClickHandler clickListener) {
        super(view);
        this.clickListener = clickListener;
        nameView = view.findViewById(R.id.im_session_name);
        titleView = view.findViewById(R.id.im_session_content);
        contentView = titleView;
        statusView = view.findViewById(R.id.im_session_time);
        unreadView = view.findViewById(R.id.im_session_unread);
        mutedView = view.findViewById(R.id.im_session_muted);
        secondaryView = view.findViewById(R.id.im_session_secondary);
        moreView = view.findViewById(R.id.im_session_more);
        greetView = view.findViewById(R.id.im_session_greet);
        view.setOnClickListener(new SessionItemClickListener(this, clickListener));
        view.setOnLongClickListener(new SessionItemLongClickListener(this, clickListener));
        nameView.setOnClickListener(new SessionClickListener(this, clickListener));
        nameView.setOnLongClickListener(new SessionItemLongClickListener(this, clickListener));
    }

    public void bind(SessionInfo session, int position) {
        sessionInfo = session;
        isIgnored = session.muted;
        isPinned = session.pinned;
        boolean strangers = session.getType() == 2;
        // The strangers' box shows who wrote last under its name.
        nameView.setText(strangers ? itemView.getContext().getString(R.string.im_stranger_box) : session.title);
        // A group's row shows its last message as the IM client holds it.
        ImConversation group = session.getType() == 20 ? ConversationManager.getInstance().getConversation(session.getSessionId()) : null;
        lastStatus = strangers ? session.title : session instanceof BaseSessionAction ? ((BaseSessionAction) session).content
                : group != null && group.getLastMessage() != null ? ChatRoomActivity.describe(itemView.getContext(), group.getLastMessage()) : null;
        titleView.setText(lastStatus);
        statusView.setText(session.timestamp <= 0 ? "" : DateUtils.getRelativeTimeSpanString(session.timestamp,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
        unreadView.setText(String.valueOf(session.unreadCount));
        unreadView.setVisibility(session.unreadCount > 0 ? View.VISIBLE : View.GONE);
        unreadView.setBackgroundResource(isIgnored ? R.drawable.im_unread_muted_bg : R.drawable.im_unread_bg);
        mutedView.setVisibility(isIgnored ? View.VISIBLE : View.GONE);
        itemView.setBackgroundResource(isPinned ? R.color.im_session_pinned : android.R.color.transparent);
        bindGreeting(session);
    }

    /** A single chat's row shows the greeting emoji (GreetEmojiView) while the settings give one, only for a friend one has not blocked (as the chat's "Say hi") or a user not known yet, and logs its showing. */
    private void bindGreeting(SessionInfo session) {
        ImIconSettings config = FamiliarGreetEmojiSetting.INSTANCE.getFamiliarGreetEmojiConfig();
        boolean greet = session instanceof BaseSessionAction && session.getType() == 0 && config != null && config.getEmoji() != null;
        IMUser held = greet ? ImUserHelper.queryUser(session.getSessionId(), null) : null;
        greet = greet && (held == null || (!held.isBlock() && held.getFollowStatus() == 2));
        greetView.setSession(greet ? session : null);
        greetView.setVisibility(greet ? View.VISIBLE : View.GONE);
        if (greet) {
            greetView.sendEvent("im_cell_greeting_show");
        }
    }

    /** A click on the session's name opens it, as a click on the row does. */
    void onSessionClick(GroupCreateClickHandler handler, View view) {
        onItemClick(handler, view);
    }

    void onItemClick(GroupCreateClickHandler handler, View view) {
        sessionInfo.action.execute(view.getContext(), sessionInfo, 1, getBindingAdapterPosition());
    }

    boolean onItemLongClick(GroupCreateClickHandler handler, View view) {
        sessionInfo.action.execute(view.getContext(), sessionInfo, 0, getBindingAdapterPosition());
        return true;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void onStop() {
    }
}
