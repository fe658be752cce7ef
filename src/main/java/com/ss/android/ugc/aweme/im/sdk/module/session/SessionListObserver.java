package com.ss.android.ugc.aweme.im.sdk.module.session;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.List;

/** The session list fragment's observer of its sessions: shows them, then lays the list out again once drawn (while the page still has that list). */
public final class SessionListObserver implements Observer<List<SessionInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SessionListFragment listFragment;

    SessionListObserver(SessionListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onChanged(List<SessionInfo> sessions) {
        listFragment.showSessions(sessions);
        RecyclerView list = listFragment.recyclerView;
        list.post(() -> {
            if (listFragment.recyclerView == list) {
                new NoticeLayoutAdjuster(this).run();
            }
        });
    }
}
