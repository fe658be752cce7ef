/*
 * Binds one user to a card and turns its taps into reports to the adapter's listener, each with
 * the card's present adapter position. The follow button toggles the follow: the request runs on
 * an io thread, and its answer, back on the main thread, sets the new status on the same User
 * object before the card is found again in the adapter's list and redrawn. A failed request is
 * shown through ApiErrorHandler.
 */
package com.ss.android.ugc.aweme.profile.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;
import com.ss.android.ugc.aweme.userservice.UserService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A recommended user's card: name and reason; a tap opens their profile, the button follows (or
 * unfollows) them, the close takes the card away. Each is told to the adapter's listener.
 */
public class RecommendUserCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by bind and read by the tap handlers, so a tap reports whichever user the recycled
     * holder shows now.
     */
    public User user;
    private final RecommendUserAdapter adapter;
    private final TextView name;
    private final TextView reason;
    private final TextView follow;

    RecommendUserCardViewHolder(View view, RecommendUserAdapter adapter) {
        super(view);
        this.adapter = adapter;
        name = view.findViewById(R.id.profile_recommend_name);
        reason = view.findViewById(R.id.profile_recommend_reason);
        follow = view.findViewById(R.id.profile_recommend_follow);
        view.setOnClickListener(v -> {
            if (adapter.listener != null) {
                // The position may be -1 (RecyclerView.NO_POSITION) while the card is being
                // removed or laid out.
                adapter.listener.onProfileClick(user, getAdapterPosition());
            }
            UserProfileActivity.launch(v.getContext(), user, "others_homepage");
        });
        follow.setOnClickListener(v -> follow());
        view.findViewById(R.id.profile_recommend_remove).setOnClickListener(v -> {
            if (adapter.listener != null) {
                // The holder does not remove itself; the row's listener calls removeUser.
                adapter.listener.onItemRemoved(user, getAdapterPosition());
            }
        });
    }

    void bind(User user) {
        this.user = user;
        name.setText(user.getNickname());
        reason.setText(user.getRecommendReason());
        int followStatus = user.getFollowStatus();
        // Status 2 shows mutual, 1 following; at 0, a user who follows back (follower status 1)
        // shows follow back, else follow.
        follow.setText(followStatus == 2 ? R.string.profile_follow_mutual
                : followStatus == 1 ? R.string.profile_following
                : user.getFollowerStatus() == 1 ? R.string.follow_back : R.string.profile_follow);
    }

    private void follow() {
        // Held so that rebinding this holder to another user mid-request cannot change whose
        // status the answer sets.
        User shown = user;
        if (adapter.listener != null) {
            adapter.listener.onFollowClick(shown, getAdapterPosition());
        }
        // Status 0 sends type 1 (follow); status 1 or 2 sends type 0 (unfollow).
        int type = shown.getFollowStatus() == 0 ? 1 : 0;
        Observable.fromCallable(() -> UserService.getInstance(false).followUser(shown.getUid(), type, 0, 0, null,
                shown.getSecUid() == null ? "" : shown.getSecUid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    shown.setFollowStatus(status.followStatus);
                    // Looked up again because the card may have moved or gone while the request
                    // ran; at -1 the status is still set but nothing redraws.
                    int position = adapter.getData().indexOf(shown);
                    if (position >= 0) {
                        adapter.notifyItemChanged(position);
                        if (adapter.listener != null) {
                            adapter.listener.onItemChanged(shown, position);
                        }
                    }
                }, e -> ApiErrorHandler.handleException(itemView.getContext(), e, R.string.toast_follow_error));
    }
}
