/*
 * Handles the result of a face-to-face invite for the presenter. It first marks the invite as
 * finished in the activity-scoped status ViewModel. On failure it resets the invited user's row in
 * the list ViewModel to status 0. On success it posts the new follow status to the app-wide
 * LiveData, which Face2FaceFollowUserBlock observers filter by uid. The presenter's own PatchProxy
 * hooks are checked along the way, and any one of them can end the handling early.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceFollowStatusResponse;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteChecker;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;
import com.ss.android.ugc.aweme.face2face.viewmodel.Face2FaceInviteStatusViewModel;
import com.ss.android.ugc.aweme.face2face.viewmodel.Face2FaceUserListViewModel;
import com.ss.android.ugc.aweme.mvp.base.DataResponse;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.UserService;

import java.util.List;

public final class InviteResponseObserver implements Observer {
    public static ChangeQuickRedirect patchRedirect;
    private Face2FaceInviteAndFollowPresenter presenter;

    private InviteResponseObserver(Face2FaceInviteAndFollowPresenter face2FaceInviteAndFollowPresenter) {
        this.presenter = face2FaceInviteAndFollowPresenter;
    }

    /**
     * Factory that keeps the constructor private; the raw Observer type accepts any emitted value,
     * which is cast to DataResponse below.
     */
    static Observer create(Face2FaceInviteAndFollowPresenter face2FaceInviteAndFollowPresenter) {
        return new InviteResponseObserver(face2FaceInviteAndFollowPresenter);
    }

    @Override
    public final void onChanged(Object obj) {
        // Boxed once, because the list ViewModel's patch hook takes the id and two zero arguments.
        Integer zero = 0;
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 95209).isSupported) {
            return;
        }
        Face2FaceInviteAndFollowPresenter presenter = this.presenter;
        DataResponse response = (DataResponse) obj;
        if (PatchProxy.proxy(new Object[]{response}, presenter, Face2FaceInviteAndFollowPresenter.patchRedirect, false, 95211).isSupported) {
            return;
        }
        PatchProxyResult statusResult = PatchProxy.proxy(new Object[0], presenter, Face2FaceInviteAndFollowPresenter.patchRedirect, false, 95214);
        Face2FaceInviteStatusViewModel statusViewModel;
        if (statusResult.isSupported) {
            statusViewModel = (Face2FaceInviteStatusViewModel) statusResult.result;
        } else {
            // ViewModelProviders.of(activity) returns the activity-scoped instance, so the state
            // is shared with other fragments of the same activity.
            statusViewModel = ViewModelProviders.of(presenter.activity)
                    .get(Face2FaceInviteStatusViewModel.class);
        }
        // Runs before the result check, so the invite ends in both the success and failure cases.
        statusViewModel.finishInvite();
        if (!Face2FaceInviteChecker.checkResponse(presenter.activity, response)) {
            // Failed invite: reset the invited user's status in the list
            if (PatchProxy.proxy(new Object[0], presenter, Face2FaceInviteAndFollowPresenter.patchRedirect, false, 95215).isSupported) {
                return;
            }
            PatchProxyResult listResult = PatchProxy.proxy(new Object[0], presenter, Face2FaceInviteAndFollowPresenter.patchRedirect, false, 95213);
            Face2FaceUserListViewModel listViewModel;
            if (listResult.isSupported) {
                listViewModel = (Face2FaceUserListViewModel) listResult.result;
            } else {
                listViewModel = ViewModelProviders.of(presenter.activity)
                        .get(Face2FaceUserListViewModel.class);
            }
            String userId = presenter.userId;
            if (PatchProxy.proxy(new Object[]{userId, zero, zero}, listViewModel, Face2FaceUserListViewModel.patchRedirect, false, 95250).isSupported) {
                return;
            }
            // A list that was never loaded leaves nothing to reset.
            List users = (List) listViewModel.userListLiveData.getValue();
            if (users == null) {
                return;
            }
            for (int i = 0; i < users.size(); i++) {
                Face2FaceInviteUser inviteUser = (Face2FaceInviteUser) users.get(i);
                // Linear search by uid; only the first match is reset, because of the break.
                if (TextUtils.equals(userId, inviteUser.getUser().getUid())) {
                    // The slot gets a new holder so observers see a changed element. The copy
                    // shares the original's User, so setting the follow status to 0 also changes
                    // the original.
                    Face2FaceInviteUser copy = inviteUser.clone();
                    copy.face2FaceInviteStatus = 0;
                    copy.getUser().setFollowStatus(0);
                    users.set(i, copy);
                    break;
                }
            }
            // Re-emitted even when no uid matched. LiveData.setValue must run on the main thread.
            listViewModel.userListLiveData.setValue(users);
            return;
        }
        // Success path: response.data is cast to the follow status response, so a different
        // payload type would throw a ClassCastException here.
        FollowStatus status = new FollowStatus();
        status.userId = presenter.userId;
        status.followStatus = ((Face2FaceFollowStatusResponse) response.data).followStatus;
        // postValue is usable from any thread. Only observers whose bound uid equals userId act on
        // this value.
        UserService.getInstance(false).getFollowStatusLiveData().postValue(status);
    }
}
