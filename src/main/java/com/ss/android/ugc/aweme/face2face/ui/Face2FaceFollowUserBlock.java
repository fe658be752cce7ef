/*
 * Binds a User to a FollowUserView and keeps the two in step with the app-wide follow status
 * LiveData. bindUser draws the first state and, for other users, registers as an observer and
 * installs a click handler. The click handler checks debounce, network and login before it opens
 * the sync alert. onChanged takes only updates for the bound uid and writes them to both the view
 * and the User. A detach listener added in the constructor removes the observer when the view
 * leaves the window.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.account.AccountUserServiceLocator;
import com.ss.android.ugc.aweme.app.AppContextProvider;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.following.ui.view.FollowUserView;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;
import com.ss.android.ugc.aweme.im.ImServiceHolder;
import com.ss.android.ugc.aweme.login.LoginHelper;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.UserService;
import com.ss.android.ugc.aweme.userservice.api.UserServiceApi;
import com.ss.android.ugc.aweme.utils.ParamsBuilder;

public class Face2FaceFollowUserBlock implements Observer<FollowStatus> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Resolved from the view's context in the constructor and used for login, the alert and error
     * dialogs.
     */
    public FragmentActivity activity;
    /**
     * Optional; every use is null-checked.
     */
    public FollowCallback callback;
    public FollowUserView followView;
    public FollowHost host;
    public User user;

    /**
     * Notified of follow outcomes: onRetry before each attempt, then onSuccess or onFailure.
     */
    public interface FollowCallback {
        void onFailure(Exception exc);

        void onRetry();

        void onSuccess(FollowStatus followStatus);
    }

    /**
     * Supplies the login source values and is told of status changes.
     */
    public interface FollowHost {
        String getEnterFrom();

        String getEnterMethod();

        void onStatusChanged(int i);
    }

    /**
     * No-op host: empty login source strings, and status changes are ignored.
     */
    public static class DefaultFollowHost implements FollowHost {
        @Override
        public String getEnterFrom() {
            return "";
        }

        @Override
        public void onStatusChanged(int i) {
        }

        @Override
        public String getEnterMethod() {
            return "";
        }
    }

    /**
     * Example: 1 gives 1, while 0 or 2 give 0.
     */
    static int toFollowerFlag(int i) {
        return i == 1 ? 1 : 0;
    }

    @Override
    public void onChanged(FollowStatus followStatus) {
        if (PatchProxy.proxy(new Object[]{followStatus}, this, patchRedirect, false, 95188).isSupported) {
            return;
        }
        // Filters by uid because the LiveData is shared across all users. this.user is set in
        // bindUser before the observer is registered.
        if (followStatus != null && TextUtils.equals(followStatus.userId, this.user.getUid())) {
            this.followView.updateFollowState(followStatus.followStatus, followStatus.followerStatus);
            // Keeping the model in step means showSyncXAlert later reads the current status from
            // the same User.
            this.user.setFollowStatus(followStatus.followStatus);
        }
    }

    public Face2FaceFollowUserBlock(FollowUserView followUserView, FollowHost followHost) {
        this.followView = followUserView;
        this.activity = (FragmentActivity) ActivityUtils.getActivity(followUserView.getContext());
        this.host = followHost;
        // The fields are set before the patch check, so they exist even when a patch takes over
        // the rest.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95190).isSupported) {
            return;
        }
        // The detach listener is attached only when the view is an Android View.
        if (this.followView instanceof View) {
            ((View) this.followView).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                public final void onViewAttachedToWindow(View view) {
                }

                public final void onViewDetachedFromWindow(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 95176).isSupported) {
                        return;
                    }
                    ((View) Face2FaceFollowUserBlock.this.followView).removeOnAttachStateChangeListener(this);
                    // A null user means bindUser never ran, so no observer was registered.
                    if (Face2FaceFollowUserBlock.this.user != null) {
                        UserServiceApi iUserService = UserService.getInstance(false);
                        iUserService.getFollowStatusLiveData().removeObserver(Face2FaceFollowUserBlock.this);
                    }
                }
            });
        }
    }

    public final void bindUser(User user2) {
        if (PatchProxy.proxy(new Object[]{user2}, this, patchRedirect, false, 95192).isSupported) {
            return;
        }
        this.user = user2;
        int followStatus = user2.getFollowStatus();
        // For the signed-in account, it shows code 3 and returns before the observer and click
        // handler are set up.
        if (TextUtils.equals(user2.getUid(), AccountUserServiceLocator.get().getCurUserId())) {
            this.followView.updateFollowState(3, toFollowerFlag(user2.getFollowerStatus()));
            return;
        }
        this.followView.updateFollowState(followStatus, toFollowerFlag(user2.getFollowerStatus()));
        // Tied to the view's lifecycle owner, so LiveData also drops the observer when that owner
        // is destroyed.
        UserService.getInstance(false).getFollowStatusLiveData().observe(this.followView.getLifeCycleOwner(), this);
        this.followView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 95180).isSupported) {
                    return;
                }
                ClickAgent.onClick(view);
                // Taps within 300 ms of the previous one are ignored.
                if (ClickDebounceUtils.isFastClick(view, 300L)) {
                    return;
                }
                // When offline, it shows a toast and goes no further.
                if (!NetworkUtils.isNetworkAvailable(AppContextProvider.getApplicationContext())) {
                    DmtToast.makeText(AppContextProvider.getApplicationContext(), 2131558402).show();
                    return;
                }
                // A guest goes to login first. FollowAfterLoginCallback receives user2 so the
                // action can carry on after login.
                if (!AccountUserServiceLocator.get().isLogin()) {
                    String loginTitle = Face2FaceFollowUserBlock.this.activity.getResources().getString(2131563018);
                    LoginHelper.showLogin(Face2FaceFollowUserBlock.this.activity,
                            Face2FaceFollowUserBlock.this.host.getEnterFrom(), Face2FaceFollowUserBlock.this.host.getEnterMethod(),
                            ParamsBuilder.newBuilder().put("login_title", loginTitle).params, new FollowAfterLoginCallback(this, user2));
                    return;
                }
                // onRetry fires on every accepted tap, before the alert.
                if (Face2FaceFollowUserBlock.this.callback != null) {
                    Face2FaceFollowUserBlock.this.callback.onRetry();
                }
                Face2FaceFollowUserBlock.this.showSyncXAlert(user2);
            }
        });
    }

    /**
     * Opens the sync alert. The boolean tells whether the user's current status is 2, and
     * SyncXAlertCallback gets the user to act on the result.
     */
    public final void showSyncXAlert(final User user2) {
        if (PatchProxy.proxy(new Object[]{user2}, this, patchRedirect, false, 95186).isSupported) {
            return;
        }
        ImServiceHolder.getImService().wrapperSyncXAlert(this.activity, 2, user2.getFollowStatus() == 2, new SyncXAlertCallback(this, user2));
    }
}
