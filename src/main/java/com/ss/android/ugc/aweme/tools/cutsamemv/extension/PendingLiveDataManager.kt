/*
 * Queues values set while the owner is below STARTED and replays them in arrival order to the
 * wrapped observer once the owner starts or resumes. Construction subscribes this object to the
 * live data forever and to the owner's lifecycle, and ON_DESTROY removes both subscriptions and
 * drops the queue.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

/**
 * Holds back non-null values emitted while the owner is below STARTED and
 * delivers them once the owner starts or resumes.
 */
class PendingLiveDataManager<T>(
    private val liveData: MutableLiveData<T>,
    private val owner: LifecycleOwner,
    private val observer: Observer<in T>,
) : LifecycleObserver, Observer<T> {
    private val pendingValues = arrayListOf<T>()

    init {
        // This runs after pendingValues is initialized because observeForever can call onChanged
        // at once if the live data already holds a value.
        liveData.observeForever(this)
        owner.lifecycle.addObserver(this)
    }

    @Suppress("UNUSED", "UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        liveData.removeObserver(this)
        owner.lifecycle.removeObserver(this)
        pendingValues.clear()
    }

    @Suppress("UNUSED", "UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (owner != this.owner) return
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            // For example, two values set while stopped are both delivered at ON_START in order,
            // and ON_RESUME then finds the list empty.
            pendingValues.forEach { observer.onChanged(it) }
            pendingValues.clear()
        }
    }

    private val isActive: Boolean
        get() = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onChanged(t: T) {
        if (isActive) {
            observer.onChanged(t)
        } else if (t != null) {
            pendingValues.add(t)
        }
    }
}
