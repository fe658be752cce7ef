/*
 * Lays out a list of the strangers' chats and an empty-state label, and binds the list to
 * StrangerManager's session LiveData so that each published list replaces the rows. On every
 * resume it asks SessionListManager to fetch the chats again. As the rows' click handler, it turns
 * active status off and ignores status reports.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListAdapter;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;

import kotlin.Pair;

/** The strangers' box: the chats with users who are not the account's friends, the latest first. */
public class StrangerListActivity extends FragmentActivity implements GroupCreateClickHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_stranger_list_activity);
        RecyclerView list = findViewById(R.id.im_stranger_list);
        TextView empty = findViewById(R.id.im_stranger_empty);
        SessionListAdapter adapter = new SessionListAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // With this activity as lifecycle owner, the observer gets the current value once the
        // screen starts. That value begins as an empty list, so the empty label shows until a
        // fetch arrives, and updates stop once the screen is destroyed.
        StrangerManager.getInstance().getSessions().observe(this, sessions -> {
            adapter.setSessions(sessions);
            empty.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** The box's chats are fetched again each time it shows (back from a chat, a sent message shows on its row). */
    @Override
    protected void onResume() {
        super.onResume();
        SessionListManager.getInstance().refresh();
    }

    @Override
    public boolean isActiveStatusEnabled() {
        // Active status is off on this screen, and the two status callbacks below do nothing.
        return false;
    }

    @Override
    public void reportActiveStatus(Pair<Boolean, String> status) {
    }

    @Override
    public void setUserActiveStatus(Pair<Boolean, String> status) {
    }
}
