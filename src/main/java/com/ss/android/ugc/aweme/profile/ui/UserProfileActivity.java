package com.ss.android.ugc.aweme.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.following.ui.FollowRelationTabActivity;
import com.ss.android.ugc.aweme.i18n.CountFormatter;
import com.ss.android.ugc.aweme.profile.api.BlockApi;
import com.ss.android.ugc.aweme.profile.api.BlockManager;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.placeholder.UserBlockEvent;
import com.ss.android.ugc.aweme.profile.service.ProfileExceptionHandlerImpl;
import com.ss.android.ugc.aweme.profile.ui.header.ProfileHeaderPresenter;
import com.ss.android.ugc.aweme.userservice.UserService;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;
import com.ss.android.ugc.aweme.utils.AwemeUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Another user's profile page, opened by the route "aweme://user/profile/<uid>" (or
 * "aweme://user/profile/" with a "uid" extra) and by launch(): loads the user by uid / sec_user_id
 * through BlockManager and shows the header (avatar, name, signature, counts), a follow button
 * and a block button (neither on the account's own profile), and below them the users recommended beside the shown one
 * (ProfileHeaderPresenter's card). A failed load shows the error; a tap on it loads again.
 */
public class UserProfileActivity extends AppCompatActivity implements Handler.Callback, ProfileHeaderPresenter.HeaderView {
    static final int MSG_USER = 0;
    static final int MSG_FOLLOW = 1;
    static final int MSG_BLOCK = 31;
    /** The block that the header's confirmation dialog asked for (BlockApi.enqueueBlock). */
    static final int MSG_BLOCK_CONFIRMED = 30;

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private String uid;
    private String secUid;
    private User user;
    private boolean blocked;
    private TextView status;
    private TextView follow;
    private TextView block;
    private ProfileHeaderPresenter header;

    /** Opens the profile of [user]; [enterFrom] names the page it is opened from. */
    public static void launch(Context context, User user, String enterFrom) {
        Bundle extras = new Bundle();
        extras.putString("uid", user.getUid());
        extras.putString("sec_user_id", user.getSecUid());
        extras.putString("enter_from", enterFrom);
        launch(context, extras);
    }

    /** Opens the profile that [extras] name (uid, sec_user_id, enter_from ...). */
    public static void launch(Context context, Bundle extras) {
        Intent intent = new Intent(context, UserProfileActivity.class).putExtras(extras);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_user_activity);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        Uri data = intent.getData();
        if (TextUtils.isEmpty(uid) && data != null && data.getPathSegments().size() >= 2) {
            uid = data.getPathSegments().get(1);
        }
        secUid = intent.getStringExtra("sec_user_id");
        header = new ProfileHeaderPresenter(this, handler, intent.getStringExtra("enter_from"));
        status = findViewById(R.id.profile_status);
        follow = findViewById(R.id.profile_follow);
        block = findViewById(R.id.profile_block);
        status.setOnClickListener(v -> load());
        follow.setOnClickListener(v -> follow());
        block.setOnClickListener(v -> {
            if (blocked) {
                BlockApi.enqueueBlockRequest(handler, uid, secUid, 0, 0);
            } else {
                header.showBlockDialog(this);
            }
        });
        findViewById(R.id.profile_back).setOnClickListener(v -> finish());
        load();
    }

    private void load() {
        status.setText(R.string.profile_loading);
        status.setVisibility(View.VISIBLE);
        BlockManager.getInstance().enqueueFull(handler, uid, secUid, null, 0, -1);
    }

    /** Follows, or unfollows a followed user, through the user service, which tells the follow to its observers. */
    private void follow() {
        if (user == null) {
            return;
        }
        int type = user.getFollowStatus() == 0 ? 1 : 0;
        TaskExecutor.getInstance().submit(handler, () -> UserService.getInstance(false).followUser(uid, type, 0, 0, null, secUid == null ? "" : secUid), MSG_FOLLOW);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (isFinishing()) {
            return true;
        }
        if (msg.obj instanceof Exception) {
            // A follow that the server holds back for a second verification is tried again once
            // the user passes it.
            if (msg.what != MSG_FOLLOW || !new ProfileExceptionHandlerImpl().handleException(this, (Exception) msg.obj, new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(String result) {
                    follow();
                }

                @Override
                public void onError(Throwable e) {
                    status.setText(R.string.profile_verify_failed);
                    status.setVisibility(View.VISIBLE);
                }
            })) {
                showError((Exception) msg.obj, msg.what == MSG_USER);
            }
            return true;
        }
        switch (msg.what) {
            case MSG_USER:
                blocked = ((User) msg.obj).isBlock();
                bind((User) msg.obj);
                break;
            case MSG_FOLLOW:
                user.setFollowStatus(((FollowStatus) msg.obj).followStatus);
                if (user.getFollowStatus() == 0) {
                    // An unfollow takes the remark name off, as the server does, also from the shared user cache that the
                    // share's contacts read (its follow merge sets only the status).
                    user.setRemarkName("");
                    User cached = JediRepositories.getUserCache().load(uid);
                    if (cached != null) {
                        cached.setRemarkName("");
                    }
                }
                header.bind(user);
                countFollow();
                bindFollow();
                EventBusUtils.post(new FollowStatus(uid, user.getFollowStatus()));
                UserService.getInstance(false).getFollowStatusLiveData().setValue((FollowStatus) msg.obj);
                break;
            case MSG_BLOCK:
            case MSG_BLOCK_CONFIRMED:
                blocked = ((BlockStruct) msg.obj).blockStatus == 1;
                user.setBlock(blocked);
                if (blocked) {
                    // The block ends the follow and, as the server does, takes the remark name off; pages that list the user
                    // (the relation tabs) hear it on the bus, and the tabs' titles on the follow status live data.
                    user.setFollowStatus(0);
                    user.setRemarkName("");
                    bindHeader(findViewById(android.R.id.content), user);
                    EventBusUtils.post(new FollowStatus(uid, 0));
                    UserService.getInstance(false).getFollowStatusLiveData().setValue(new FollowStatus(uid, 0));
                }
                // The chats and the share's contacts read the relation from the shared user cache (the camera and the greeting ask
                // for a friend, a share refuses a blocked user).
                JediRepositories.getUserCache().store(uid, user.clone());
                EventBusUtils.post(new UserBlockEvent(user));
                bindFollow();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onFollowStatusChanged(int followStatus, int followerStatus) {
        countFollow();
        bindFollow();
    }

    @Override
    public void refreshHeader() {
        if (user != null) {
            bind(user);
        }
    }

    private void showError(Exception e, boolean loading) {
        String message = e instanceof ApiServerException ? ((ApiServerException) e).getErrorMsg() : e.getMessage();
        status.setText(getString(loading ? R.string.profile_load_error : R.string.profile_action_error, message));
        status.setVisibility(View.VISIBLE);
    }

    private void bind(User user) {
        this.user = user;
        header.bind(user);
        uid = user.getUid();
        secUid = user.getSecUid();
        status.setVisibility(View.GONE);
        bindHeader(findViewById(android.R.id.content), user);
        bindFollow();
        header.showRecommendCard(findViewById(R.id.profile_recommend_list));
    }

    /** Fills the header views under [root] (layout profile_header) with [user] and shows them; a count opens the user's followings or followers. */
    public static void bindHeader(View root, User user) {
        RemoteImageLoader.bindImage((RemoteImageView) root.findViewById(R.id.profile_avatar), user.getAvatarThumb());
        ((TextView) root.findViewById(R.id.profile_nickname)).setText(
                TextUtils.isEmpty(user.getRemarkName()) ? user.getNickname() : user.getRemarkName());
        ((TextView) root.findViewById(R.id.profile_signature)).setText(user.getSignature());
        ((TextView) root.findViewById(R.id.profile_following_count)).setText(
                root.getContext().getString(R.string.profile_following_count, CountFormatter.formatCount(user.getFollowingCount())));
        ((TextView) root.findViewById(R.id.profile_follower_count)).setText(
                root.getContext().getResources().getQuantityString(R.plurals.profile_follower_count, (int) user.getFollowerCount(), CountFormatter.formatCount(user.getFollowerCount())));
        root.findViewById(R.id.profile_following_count).setOnClickListener(v -> FollowRelationTabActivity.launch(v.getContext(), user, 1));
        root.findViewById(R.id.profile_follower_count).setOnClickListener(v -> FollowRelationTabActivity.launch(v.getContext(), user, 0));
        root.findViewById(R.id.profile_header).setVisibility(View.VISIBLE);
    }

    /**
     * A follow of the shown user that started or ended since the follow button was last drawn counts in their followers,
     * and in the account's followings (which the relation tabs' FollowStatusObserver reads).
     */
    private void countFollow() {
        if (follow.isSelected() != (user.getFollowStatus() != 0)) {
            user.setFollowerCount(user.getFollowerCount() + (follow.isSelected() ? -1 : 1));
            User me = AccountProxyService.getUserService().getCurUser();
            if (me != null) {
                me.setFollowingCount(me.getFollowingCount() + (follow.isSelected() ? -1 : 1));
            }
            bindHeader(findViewById(android.R.id.content), user);
        }
    }

    private void bindFollow() {
        status.setVisibility(View.GONE);
        int followStatus = user.getFollowStatus();
        follow.setText(followStatus == 2 ? R.string.profile_follow_mutual
                : followStatus == 1 ? R.string.profile_following
                : user.getFollowerStatus() == 1 ? R.string.follow_back : R.string.profile_follow);
        follow.setSelected(followStatus != 0);
        follow.setVisibility(blocked || AwemeUtils.isSelf(uid) ? View.GONE : View.VISIBLE);
        block.setVisibility(AwemeUtils.isSelf(uid) ? View.GONE : View.VISIBLE);
        block.setText(blocked ? R.string.profile_unblock : R.string.profile_block);
    }
}
