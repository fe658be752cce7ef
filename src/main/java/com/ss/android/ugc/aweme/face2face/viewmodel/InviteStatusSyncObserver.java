/*
 * Keeps the follow-user view model's single user in step with a newly observed list of invite
 * users. For each list entry whose uid matches that user, it copies the entry's invite status onto
 * the stored user. It then sets the user again so observers of userLiveData are notified.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;

import java.util.Iterator;
import java.util.List;

public final class InviteStatusSyncObserver implements Observer {
    
    public static ChangeQuickRedirect patchRedirect;

    private Face2FaceFollowUserViewModel viewModel;

    public InviteStatusSyncObserver() {
    }

    public InviteStatusSyncObserver(Face2FaceFollowUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 95240).isSupported) return;
        final Face2FaceFollowUserViewModel viewModel = this.viewModel;
        // Because this is a raw Observer, the payload is cast here; anything other than a List
        // throws ClassCastException.
        final List list = (List) obj;
        if (PatchProxy.proxy(new Object[]{list}, viewModel, Face2FaceFollowUserViewModel.patchRedirect, false, 95243).isSupported) return;
        Face2FaceInviteUser user = viewModel.userLiveData.getValue();
        // A null list or no current user ends the call without any change.
        if (list != null) {
            if (user == null) return;
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                final Face2FaceInviteUser userItem = (Face2FaceInviteUser) iter.next();
                // Matches by uid with TextUtils.equals, which treats two null uids as equal. Each
                // match rewrites the status, so with duplicate uids the last matching entry wins.
                if (TextUtils.equals(userItem.getUser().getUid(), user.getUser().getUid())) {
                    int inviteStatus = userItem.face2FaceInviteStatus;
                    // Copy the new invite status onto the observed user and republish it
                    if (!PatchProxy.proxy(new Object[]{inviteStatus}, viewModel, Face2FaceFollowUserViewModel.patchRedirect, false, 95244).isSupported) {
                        Face2FaceInviteUser current = viewModel.userLiveData.getValue();
                        if (current != null) {
                            current.face2FaceInviteStatus = inviteStatus;
                        }
                        // setValue runs even when the status is unchanged, so observers fire on
                        // every match. It must be called on the main thread, as setValue requires.
                        viewModel.userLiveData.setValue(current);
                    }
                }
            }
        }
    }
}
