/*
 * Shows recommended users as cards from a list the adapter owns: setData replaces the whole list
 * and redraws every card, while removeUser takes one user out and animates just that card. Each
 * card holder is made with a reference back to this adapter, so it reads the listener field
 * directly and looks up a user's present place in getData. The bind listener is called when a card
 * is attached to the window, not when it is bound.
 */
package com.ss.android.ugc.aweme.profile.ui.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.adapter.ViewHolderBindListener;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

/** Recommended users as cards (RecommendUserCardViewHolder); the listener hears what is done on a card. */
public class RecommendUserAdapter extends RecyclerView.Adapter<RecommendUserCardViewHolder> {
    /** What was done on the card of [user] at [position]. */
    public interface RecommendUserListener {
        void onFollowClick(User user, int position);

        void onProfileClick(User user, int position);

        void onItemRemoved(User user, int position);

        void onItemChanged(User user, int position);
    }

    /** What was done on a card of a row of recommended users (see RecommendCommonUserView). */
    public interface OnItemOperationListener {
        void onDelete(User user, int position);

        /** The last card was taken away. */
        void onAllRemoved(User user, int position);

        void onFollow(User user, int position);

        void onEnterProfile(User user, int position);
    }

    /**
     * setData copies into this list, so later changes to the caller's list do not show; getData
     * hands out this same list, which the row and the cards read.
     */
    private final List<User> users = new ArrayList<>();
    /**
     * Package-private so RecommendUserCardViewHolder can read it from its adapter; while null,
     * card taps still open the profile and still follow, but no one is told.
     */
    RecommendUserListener listener;
    private ViewHolderBindListener bindListener;

    public void setData(List<User> data) {
        users.clear();
        users.addAll(data);
        notifyDataSetChanged();
    }

    public List<User> getData() {
        return users;
    }

    public void setListener(RecommendUserListener listener) {
        this.listener = listener;
    }

    /** Told each time a card comes into view. */
    public void setViewHolderBindListener(ViewHolderBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void removeUser(User user) {
        // Found by equals, first match only; a user not in the list leaves everything unchanged.
        int position = users.indexOf(user);
        if (position >= 0) {
            users.remove(position);
            // Only this card is removed, so later cards' adapter positions each drop by one.
            notifyItemRemoved(position);
        }
    }

    @NonNull
    @Override
    public RecommendUserCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets this adapter to reach its listener and data.
        return new RecommendUserCardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_recommend_user_card, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendUserCardViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecommendUserCardViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (bindListener != null) {
            // Called on every attach, so a card scrolled away and back is reported again.
            bindListener.onViewHolderShown(holder);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
