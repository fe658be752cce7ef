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
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.List;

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
    private TextView empty;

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
        manager.getSessions().observe(getViewLifecycleOwner(), new SessionListFragment$3(this));
        manager.getUnreadCount().observe(getViewLifecycleOwner(), count -> {
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
    }

    /** Shows the sessions, or that there are none. */
    void showSessions(List<SessionInfo> sessions) {
        adapter.setSessions(sessions);
        empty.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionListManager.getInstance().refresh();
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
