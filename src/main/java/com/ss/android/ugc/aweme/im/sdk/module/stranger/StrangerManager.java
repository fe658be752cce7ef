package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.ImConversation;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.StrangerSessionAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The strangers' box: the chats with users who are not the account's friends, the latest first.
 * Its listener is told of the latest one each time the box changes (null when it is empty).
 */
public final class StrangerManager {
    private static final StrangerManager INSTANCE = new StrangerManager();
    private final MutableLiveData<List<StrangerSessionAction>> sessions = new MutableLiveData<>(Collections.emptyList());
    private OnFetchListener listener;

    public interface OnFetchListener {
        void onFetch(StrangerSessionAction strangerSessionAction);
    }

    public static StrangerManager getInstance() {
        return INSTANCE;
    }

    public LiveData<List<StrangerSessionAction>> getSessions() {
        return sessions;
    }

    public void setOnFetchListener(OnFetchListener listener) {
        this.listener = listener;
    }

    /** Takes the strangers' chats of a fetch of the conversations. */
    public void onFetched(List<ImConversation> strangers) {
        List<StrangerSessionAction> list = new ArrayList<>();
        for (ImConversation conversation : strangers) {
            StrangerSessionAction session = new StrangerSessionAction();
            session.user = session.fill(conversation);
            list.add(session);
        }
        list.sort(Comparator.comparingLong((StrangerSessionAction session) -> session.timestamp).reversed());
        publish(list);
    }

    /** Deletes a stranger's chat. */
    public void removeSession(String sessionId) {
        ConversationManager.getInstance().removeConversation(sessionId);
        List<StrangerSessionAction> list = new ArrayList<>(sessions.getValue());
        list.removeIf(session -> sessionId.equals(session.getSessionId()));
        publish(list);
    }

    /** The box was opened: its chats are fetched again. */
    public void onStrangerListOpened() {
        SessionListManager.getInstance().refresh();
    }

    private void publish(List<StrangerSessionAction> list) {
        sessions.setValue(list);
        if (listener != null) {
            listener.onFetch(list.isEmpty() ? null : list.get(0));
        }
    }
}
