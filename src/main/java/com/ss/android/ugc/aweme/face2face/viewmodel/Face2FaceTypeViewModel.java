/*
 * Shares one integer type value among observers through a MediatorLiveData; the class has no logic
 * of its own.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

public class Face2FaceTypeViewModel extends ViewModel {

    public static ChangeQuickRedirect patchRedirect;

    public MediatorLiveData<Integer> typeLiveData = new MediatorLiveData<>();

}
