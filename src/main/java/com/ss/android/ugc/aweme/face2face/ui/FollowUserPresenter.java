package com.ss.android.ugc.aweme.face2face.ui;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.presenter.FollowListener;
import com.ss.android.ugc.aweme.userservice.UserService;

import bolts.Task;

/**
 * Sends a follow (type 1) or unfollow (type 0) of one user off the main thread; on the main thread, the
 * follow-status observers hear the new status and the bound listener how it ended. Sending again
 * repeats the same request.
 */
public class FollowUserPresenter {
    private FollowListener listener;
    private String userId;
    private String secUserId;
    private int type;

    public final void bindView(FollowListener listener) {
        this.listener = listener;
    }

    public final void unBindView() {
        this.listener = null;
    }

    public final void sendRequest(String userId, String secUserId, int type) {
        this.userId = userId;
        this.secUserId = secUserId;
        this.type = type;
        sendFollowRequest();
    }

    public final void sendFollowRequest() {
        final String uid = userId;
        final String secUid = secUserId;
        final int followType = type;
        Task.callInBackground(() -> UserService.getInstance(false).followUser(uid, followType, 0, 0, null, secUid))
                .continueWith(task -> {
                    if (!task.isFaulted()) {
                        UserService.getInstance(false).getFollowStatusLiveData().setValue(task.getResult());
                    }
                    if (listener == null) {
                        return null;
                    }
                    if (task.isFaulted()) {
                        listener.onFollowFail(task.getError());
                    } else {
                        FollowStatus status = task.getResult();
                        listener.onFollowSuccess(status);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }
}
