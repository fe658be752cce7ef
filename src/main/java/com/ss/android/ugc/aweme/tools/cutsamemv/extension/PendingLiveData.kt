package com.ss.android.ugc.aweme.tools.cutsamemv.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class PendingLiveData<T> : MutableLiveData<T>() {
    // The manager registers itself with both the live data and the owner's lifecycle.
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Unlike the base method, this never attaches the observer directly; every owner gets its
        // own manager.
        PendingLiveDataManager(this, owner, observer)
    }
}
