/*
 * Turns the finished getNewUserCount Task into a Result and stores it in the LiveData supplied by
 * NewUserApiManager.fetchNewUserCount, which runs this continuation on the UI thread. A faulted
 * task becomes Result.failure with the task's error. Any other task becomes Result.success with
 * its result.
 */
package com.ss.android.ugc.aweme.profile.api;

import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.bu.Result;

public final class UserCountContinuation implements Continuation {
    public static ChangeQuickRedirect patchRedirect;
    private final MutableLiveData liveData;

    UserCountContinuation(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object then(Task task) {
        Void voidVar;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 155498);
        if (result.isSupported) {
            return result.result;
        }
        MutableLiveData mutableLiveData = this.liveData;
        // Second patch point on NewUserApiManager's hook (id 155501) that can replace the
        // publishing step.
        PatchProxyResult continuationResult = PatchProxy.proxy(new Object[]{mutableLiveData, task}, null, NewUserApiManager.patchRedirect, true, 155501);
        if (continuationResult.isSupported) {
            voidVar = (Void) continuationResult.result;
        } else {
            // A cancelled task is not faulted, so it takes the success branch with whatever
            // getResult() returns.
            if (task.isFaulted()) {
                mutableLiveData.setValue(Result.failure(task.getError()));
            } else {
                mutableLiveData.setValue(Result.success(task.getResult()));
            }
            voidVar = null;
        }
        // Null unless a patch supplied a value. bolts uses this return as the next Task's result,
        // but fetchNewUserCount does not chain on that Task.
        return voidVar;
    }
}
