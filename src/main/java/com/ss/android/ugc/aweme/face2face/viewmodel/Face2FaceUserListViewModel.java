/*
 * Publishes the current list of invite users to observers, choosing the LiveData update call that
 * fits the calling thread.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;

import java.util.List;

public class Face2FaceUserListViewModel extends ViewModel {

    public static ChangeQuickRedirect patchRedirect;

    public MediatorLiveData<List<Face2FaceInviteUser>> userListLiveData = new MediatorLiveData<>();

    public final void setUserList(List<Face2FaceInviteUser> newList) {
        if (PatchProxy.proxy(new Object[]{newList}, this, patchRedirect, false, 95251).isSupported) return;
        // setValue is only allowed on the main thread and delivers at once. postValue works from
        // any thread but delivers later, and several posts before delivery keep only the last
        // list.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userListLiveData.setValue(newList);
        } else {
            userListLiveData.postValue(newList);
        }
    }
}
