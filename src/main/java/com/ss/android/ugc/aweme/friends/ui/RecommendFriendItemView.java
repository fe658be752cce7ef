package com.ss.android.ugc.aweme.friends.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.activity.ItemEventListener;
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify;
import com.ss.android.ugc.aweme.friends.callback.RecommendAwemeClickListener;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.UserService;
import com.ss.android.ugc.aweme.utils.UserVerify;

import java.util.HashMap;

/**
 * A recommended user's card: avatar, name (the remark name first), the reason of the recommendation,
 * a follow button and a remove button. A tap goes to the host's {@link ItemEventListener} as action
 * 100 (follow button), 101 (avatar, name or card: open the profile) or 102 (remove); the follow button
 * also follows (or unfollows) the user, and the user takes the relation the server answers. The follow
 * map, which the host shares among its cards, keeps what a follow tap set for a user, so a card bound
 * again to that user shows it; a follow that fails is taken back. Subclasses pick another layout
 * ({@link #getLayoutId()}) holding the same views.
 */
public class RecommendFriendItemView extends FrameLayout {
    private final HashMap<String, Boolean> followClickMap;
    private final AvatarImageWithVerify avatarView;
    private final TextView nameView;
    private final TextView reasonView;
    private final TextView followButton;
    private final View removeButton;
    private final View newFriendMask;
    private User user;
    private int positionInApiList;
    private String enterFrom = "";
    private ItemEventListener listener;
    private RecommendAwemeClickListener recommendAwemeClickListener;

    public RecommendFriendItemView(Context context, HashMap<String, Boolean> followClickMap, boolean showRemoveButton,
                                   boolean fromFamiliarFeed) {
        this(context, null, 0, followClickMap, showRemoveButton, fromFamiliarFeed);
    }

    public RecommendFriendItemView(Context context, AttributeSet attrs, int defStyleAttr,
                                   HashMap<String, Boolean> followClickMap, boolean showRemoveButton) {
        this(context, attrs, defStyleAttr, followClickMap, showRemoveButton, false);
    }

    /** fromFamiliarFeed is the familiar feed's empty page asking; the card looks the same for it. */
    public RecommendFriendItemView(Context context, AttributeSet attrs, int defStyleAttr,
                                   HashMap<String, Boolean> followClickMap, boolean showRemoveButton,
                                   boolean fromFamiliarFeed) {
        super(context, attrs, defStyleAttr);
        this.followClickMap = followClickMap == null ? new HashMap<>() : followClickMap;
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        avatarView = findViewById(R.id.recommend_friend_avatar);
        nameView = findViewById(R.id.recommend_friend_name);
        reasonView = findViewById(R.id.recommend_friend_reason);
        followButton = findViewById(R.id.recommend_friend_follow);
        removeButton = findViewById(R.id.recommend_friend_remove);
        newFriendMask = findViewById(R.id.recommend_friend_new_mask);
        removeButton.setVisibility(showRemoveButton ? VISIBLE : GONE);
        OnClickListener openProfile = v -> report(101, v, "click_head");
        setOnClickListener(openProfile);
        avatarView.setOnClickListener(openProfile);
        nameView.setOnClickListener(v -> report(101, v, "click_name"));
        followButton.setOnClickListener(v -> {
            if (user == null) {
                return;
            }
            // The host hears of the tap first, while the user still has the relation from before it.
            report(100, v, enterFrom);
            follow(user, !isFollowing());
        });
        removeButton.setOnClickListener(v -> report(102, v, enterFrom));
    }

    /** The card's layout; it holds the views that the card binds, under the same ids. */
    public int getLayoutId() {
        return R.layout.recommend_friend_item_view;
    }

    public void setData(User user) {
        this.user = user;
        if (user == null) {
            return;
        }
        avatarView.setUserData(new UserVerify(user.getAvatarThumb(), user.getCustomVerify(),
                user.getEnterpriseVerifyReason(), user.getVerificationType(), user.getWeiboVerify()));
        nameView.setText(TextUtils.isEmpty(user.getRemarkName()) ? user.getNickname() : user.getRemarkName());
        reasonView.setText(user.getRecommendReason());
        reasonView.setVisibility(TextUtils.isEmpty(user.getRecommendReason()) ? GONE : VISIBLE);
        bindFollowButton();
    }

    /** Binds [user]; [newRecommend] shows the new-recommendation mask. */
    public void setData(User user, boolean newRecommend) {
        setData(user);
        setNewFriendRecommendMask(newRecommend);
    }

    public User getData() {
        return user;
    }

    /** Whether the bound user is followed: what a follow tap on a card set last, else the user's status. */
    public boolean isFollowing() {
        Boolean tapped = user == null ? null : followClickMap.get(user.getUid());
        return tapped != null ? tapped : user != null && user.getFollowStatus() != 0;
    }

    private void bindFollowButton() {
        boolean following = isFollowing();
        int text;
        if (following) {
            text = user.getFollowerStatus() == 1 ? R.string.recommend_friend_mutual : R.string.recommend_friend_following;
        } else {
            text = user.getFollowerStatus() == 1 ? R.string.recommend_friend_follow_back : R.string.recommend_friend_follow;
        }
        followButton.setText(text);
        followButton.setSelected(following);
    }

    private void follow(User target, boolean follow) {
        followClickMap.put(target.getUid(), follow);
        bindFollowButton();
        Handler done = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.obj instanceof FollowStatus) {
                target.setFollowStatus(((FollowStatus) msg.obj).followStatus);
                followClickMap.put(target.getUid(), target.getFollowStatus() != 0);
            } else {
                followClickMap.remove(target.getUid());
                ApiErrorHandler.handleException(getContext(), (Exception) msg.obj, R.string.toast_follow_error);
            }
            if (user != null) {
                bindFollowButton();
            }
            return true;
        });
        TaskExecutor.getInstance().submit(done, () -> UserService.getInstance(false).followUser(target.getUid(),
                follow ? 1 : 0, 0, 0, null, target.getSecUid() == null ? "" : target.getSecUid()), 0);
    }

    public void setNewFriendRecommendMask(boolean show) {
        newFriendMask.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPositionInApiList(int position) {
        positionInApiList = position;
    }

    public int getPositionInApiList() {
        return positionInApiList;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public ItemEventListener getListener() {
        return listener;
    }

    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    /** The host that hears the card's taps ({@link #setListener}). */
    public void setActionEventListener(ItemEventListener listener) {
        setListener(listener);
    }

    public RecommendAwemeClickListener getRecommendAwemeClickListener() {
        return recommendAwemeClickListener;
    }

    public void setRecommendAwemeClickListener(RecommendAwemeClickListener recommendAwemeClickListener) {
        this.recommendAwemeClickListener = recommendAwemeClickListener;
    }

    private void report(int action, View view, String extra) {
        if (listener != null && user != null) {
            listener.onItemAction(action, user, positionInApiList, view, extra);
        }
    }
}
