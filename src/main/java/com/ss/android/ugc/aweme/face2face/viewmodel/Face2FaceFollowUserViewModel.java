/*
 * Holds the single user shown for following as a MediatorLiveData, which InviteStatusSyncObserver
 * reads and republishes when that user's invite status changes.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;

public class Face2FaceFollowUserViewModel extends ViewModel {

    public static ChangeQuickRedirect patchRedirect;

    public MediatorLiveData<Face2FaceInviteUser> userLiveData = new MediatorLiveData<>();

}
