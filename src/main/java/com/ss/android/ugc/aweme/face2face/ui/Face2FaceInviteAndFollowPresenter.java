/*
 * Runs one face-to-face follow for a given activity. inviteAndFollow first sets the activity's
 * invite status to true, then calls followFace2Face off the main thread. It publishes the result,
 * or the error, on the UI thread into a LiveData. That LiveData was bound in the constructor to an
 * InviteResponseObserver, which ends the invite state and applies the result.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceFollowStatusResponse;
import com.ss.android.ugc.aweme.face2face.viewmodel.Face2FaceInviteStatusViewModel;
import com.ss.android.ugc.aweme.mvp.base.DataResponse;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.UserService;

import bolts.Task;

/**
 * Follows a user met face to face: the page's invite status is on while the request runs; the answer
 * is handled by InviteResponseObserver (the list rolls back on failure, the new
 * status is told to the follow-status observers on success).
 */
public class Face2FaceInviteAndFollowPresenter {
    public static ChangeQuickRedirect patchRedirect;
    public final FragmentActivity activity;
    public final String userId;
    private final String secUserId;
    /**
     * Holds the latest answer, wrapped as a success or failure DataResponse. It is written only
     * from the UI-thread continuation, which setValue requires.
     */
    private final MutableLiveData<DataResponse<Face2FaceFollowStatusResponse>> response = new MutableLiveData<>();

    public Face2FaceInviteAndFollowPresenter(FragmentActivity activity, String userId, String secUserId) {
        this.activity = activity;
        this.userId = userId;
        this.secUserId = secUserId;
        // Bound to the activity's lifecycle, so the observer is dropped when the activity is
        // destroyed and a late answer is not handled.
        response.observe(activity, InviteResponseObserver.create(this));
    }

    public final void inviteAndFollow() {
        // Marked before the request starts; the invite state is cleared only by
        // InviteResponseObserver.
        ViewModelProviders.of(activity).get(Face2FaceInviteStatusViewModel.class).startInvite();
        Task.callInBackground(() -> UserService.getInstance(false).followFace2Face(userId, secUserId))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        response.setValue(DataResponse.failure(task.getError()));
                    } else {
                        FollowStatus status = task.getResult();
                        Face2FaceFollowStatusResponse answer = new Face2FaceFollowStatusResponse();
                        // Only followStatus is carried over from the service's FollowStatus. The
                        // observer adds userId itself when it broadcasts the result.
                        answer.followStatus = status.followStatus;
                        response.setValue(DataResponse.success(answer));
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }
}
