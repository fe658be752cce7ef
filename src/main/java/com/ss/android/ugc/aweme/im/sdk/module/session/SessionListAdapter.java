package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

import java.util.Collections;
import java.util.List;

/** The rows of a list of sessions, each handing its clicks to the handler. */
public final class SessionListAdapter extends RecyclerView.Adapter<SessionListViewHolder> {
    private final GroupCreateClickHandler handler;
    private List<SessionInfo> sessions = Collections.emptyList();

    public SessionListAdapter(GroupCreateClickHandler handler) {
        this.handler = handler;
    }

    public void setSessions(List<? extends SessionInfo> sessions) {
        this.sessions = Collections.unmodifiableList(sessions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SessionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SessionListNewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_session_item, parent, false), handler);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionListViewHolder holder, int position) {
        holder.bind(sessions.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SessionListViewHolder holder) {
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SessionListViewHolder holder) {
        holder.onDetached();
    }
}
