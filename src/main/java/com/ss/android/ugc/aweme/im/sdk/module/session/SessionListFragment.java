package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.feedupdate.LatestUpdateVideoManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.HeartbeatManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.StateProvider;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.StoreProvider;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchListener;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchType;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.ActiveFetchItem;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.UserActiveStatusRepo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ConversationStatus;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * The message sessions of the Inbox page (shown inside its NewsFragment): the account's chats,
 * pinned first, then the latest first, with their unread counts and the total. The list is fetched
 * again each time the page shows.
 */
public class SessionListFragment extends Fragment implements GroupCreateClickHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public RecyclerView recyclerView;
    final SessionListAdapter adapter = new SessionListAdapter(this);
    private final UserActiveStatusRepo activeStatusRepo = StoreProvider.INSTANCE.invoke();
    private TextView empty;
    /** Pulls the contacts' active status again while the list shows. */
    private HeartbeatManager heartbeat;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.im_session_list_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.im_session_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView unread = view.findViewById(R.id.im_session_unread_total);
        empty = view.findViewById(R.id.im_session_empty);
        SessionListManager manager = SessionListManager.getInstance();
        manager.getSessions().observe(getViewLifecycleOwner(), new SessionListObserver(this));
        manager.getUnreadCount().observe(getViewLifecycleOwner(), count -> {
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
    }

    /** Shows the sessions, or that there are none, and asks for their active status. */
    void showSessions(List<SessionInfo> sessions) {
        adapter.setSessions(sessions);
        empty.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        fetchActiveStatus(sessions);
        fetchLatestVideos(sessions);
    }

    /** Asks for the single chats' contacts' latest videos, which their rows show. */
    private void fetchLatestVideos(List<SessionInfo> sessions) {
        List<IMUser> users = new ArrayList<>();
        for (SessionInfo session : sessions) {
            IMUser user = session.getType() == 0 ? ((BaseSessionAction) session).getUser() : null;
            if (user != null) {
                users.add(user);
            }
        }
        LatestUpdateVideoManager.fetchLatestVideos(users);
    }

    /**
     * Fetches the active status of the single chats' contacts and of the groups, when the account
     * shows its own, and again on each heartbeat while the list shows; the rows show it through the
     * activity's SessionListUserActiveViewModel, which forgets it when the account hides its own.
     */
    private void fetchActiveStatus(List<SessionInfo> sessions) {
        activeStatusRepo.setInternalConfig(StateProvider.INSTANCE.invoke());
        Set<ActiveFetchItem> items = new LinkedHashSet<>();
        for (SessionInfo session : sessions) {
            if (session.getType() == 0) {
                items.add(ActiveFetchItem.Companion.ofSecUid(session.getSessionId()));
            } else if (session.getType() == 20) {
                items.add(ActiveFetchItem.Companion.ofConversation(session.getSessionId()));
            }
        }
        if (!activeStatusRepo.getInternalConfig().isFetchEnabled() && getActivity() != null) {
            stopHeartbeat();
            SessionListUserActiveViewModel.get(requireActivity()).clear();
        }
        if (!activeStatusRepo.getInternalConfig().isFetchEnabled() || items.isEmpty() || getActivity() == null) {
            return;
        }
        SessionListUserActiveViewModel viewModel = SessionListUserActiveViewModel.get(requireActivity());
        FetchListener listener = new FetchListener() {
            @Override
            public void onFetched(@NonNull Map<String, Long> activeStatusMap, @NonNull Map<String, ConversationStatus> conversationStatusMap) {
                viewModel.update(activeStatusMap, conversationStatusMap);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        };
        activeStatusRepo.fetchActiveStatus(FetchType.SESSION_PULL, items, listener);
        stopHeartbeat();
        heartbeat = new HeartbeatManager(FetchType.SESSION_HEARTBEAT, activeStatusRepo, listener);
        heartbeat.start(items);
    }

    private void stopHeartbeat() {
        if (heartbeat != null) {
            heartbeat.stop();
            heartbeat = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionListManager.getInstance().refresh();
    }

    @Override
    public void onPause() {
        stopHeartbeat();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public boolean isActiveStatusEnabled() {
        return false;
    }

    @Override
    public void reportActiveStatus(Pair<Boolean, String> status) {
    }

    @Override
    public void setUserActiveStatus(Pair<Boolean, String> status) {
    }
}
