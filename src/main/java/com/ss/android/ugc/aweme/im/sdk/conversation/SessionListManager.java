package com.ss.android.ugc.aweme.im.sdk.conversation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bolts.Task;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.client.callback.ListResultCallback;
import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.im.ImNoticeDispatcher;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.SessionMoreAction;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.StrangerManager;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The session list of the Inbox page: a session for each single chat and group of the IM client, and the
 * sessions set from outside (updateSession: the strangers' box), pinned ones first, then the latest first. The unread
 * count adds up the sessions that are not muted; ImNoticeDispatcher hands it to the Inbox tab's badge.
 */
public final class SessionListManager {
    private static final SessionListManager INSTANCE = new SessionListManager();
    private final MutableLiveData<List<SessionInfo>> sessions = new MutableLiveData<>(Collections.emptyList());
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    private final List<SessionInfo> conversationSessions = new ArrayList<>();
    private final List<SessionInfo> otherSessions = new ArrayList<>();
    /** Whether a load of the group conversations is under way. */
    boolean loading;

    private SessionListManager() {
        StrangerManager.getInstance().setOnFetchListener(new StrangerFetchCallback(this));
    }

    public static SessionListManager getInstance() {
        return INSTANCE;
    }

    public LiveData<List<SessionInfo>> getSessions() {
        return sessions;
    }

    public LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    /** Fetches the conversations again; the list shows them once they come. */
    public void refresh() {
        ConversationManager.getInstance().fetchConversationList(0, new ListResultCallback<List<ImConversation>>() {
            @Override
            public void onSuccess(List<ImConversation> result) {
                conversationSessions.clear();
                List<ImConversation> strangers = new ArrayList<>();
                for (ImConversation conversation : result) {
                    if (conversation.isStranger()) {
                        strangers.add(conversation);
                    } else if (conversation.isSingleChat()) {
                        conversationSessions.add(BaseSessionAction.from(conversation));
                        fetchUser(conversation.getConversationId());
                    } else {
                        conversationSessions.add(groupSession(conversation));
                    }
                }
                StrangerManager.getInstance().onFetched(strangers);
                publish();
            }

            @Override
            public void onFailure(ImError error) {
            }
        });
    }

    /**
     * Fetches a single chat's user that the app does not hold yet, off the main thread, into the shared user cache,
     * where the chat's channels read whether the user is a friend (the camera, the greeting).
     */
    private static void fetchUser(String uid) {
        if (ImUserHelper.queryUser(uid, null) == null) {
            Task.callInBackground(() -> IMUser.toUser(ImUserHelper.fetchUser(uid, null))).onSuccess(task -> {
                if (task.getResult() != null) {
                    JediRepositories.getUserCache().store(uid, task.getResult());
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /** A group's session (type 20): its id, name, time, unread count and settings. */
    private static SessionInfo groupSession(ImConversation conversation) {
        SessionMoreAction session = new SessionMoreAction();
        session.conversationId = conversation.getConversationId();
        session.title = conversation.getName();
        session.setTimestamp(SessionHelper.INSTANCE.getLatestTime(conversation));
        session.unreadCount = conversation.getUnreadCount();
        session.muted = conversation.isMute();
        session.pinned = conversation.isStickTop();
        session.rank = session.pinned ? 1 : 0;
        return session;
    }

    /** Adds a session, or puts it in the place of the one of the same id. */
    public void updateSession(SessionInfo session) {
        otherSessions.remove(session);
        otherSessions.add(session);
        publish();
    }

    public void removeSession(String sessionId) {
        for (List<SessionInfo> list : List.of(conversationSessions, otherSessions)) {
            list.removeIf(session -> sessionId.equals(session.getSessionId()));
        }
        publish();
    }

    /** Forgets the sessions (the account signed out). */
    public void clear() {
        conversationSessions.clear();
        otherSessions.clear();
        publish();
    }

    private void publish() {
        List<SessionInfo> all = new ArrayList<>(conversationSessions);
        all.addAll(otherSessions);
        Collections.sort(all, new SessionTimeComparator(this));
        int unread = 0;
        for (SessionInfo session : all) {
            if (!session.muted) {
                unread += Math.max(0, session.unreadCount);
            }
        }
        sessions.setValue(all);
        unreadCount.setValue(unread);
        new ImNoticeDispatcher().sendMessageCount(unread);
    }
}
