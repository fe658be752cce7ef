/*
 * Records whether a face-to-face invite is under way. startInvite and finishInvite set the flag to
 * true and false.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

/** Whether a face-to-face invite (follow) is under way on the page. */
public class Face2FaceInviteStatusViewModel extends ViewModel {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Both setters use setValue, so they must run on the main thread.
     */
    public MediatorLiveData<Boolean> invitingLiveData = new MediatorLiveData<>();

    public final void startInvite() {
        invitingLiveData.setValue(true);
    }

    public final void finishInvite() {
        invitingLiveData.setValue(false);
    }
}
