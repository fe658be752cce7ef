/*
 * Copies each lifecycle event of the owner it is registered on into a NextLiveData, so subscribers
 * to that value hear the host's create, start, resume, pause, stop and destroy events. The
 * annotated handlers run only after this observer is added to a Lifecycle, and each one overwrites
 * the value with its own event.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData

class MediaPreviewLifecycleObserver(
    private val liveData: NextLiveData<Lifecycle.Event>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        liveData.value = Lifecycle.Event.ON_CREATE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        liveData.value = Lifecycle.Event.ON_DESTROY
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        liveData.value = Lifecycle.Event.ON_PAUSE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        liveData.value = Lifecycle.Event.ON_RESUME
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        liveData.value = Lifecycle.Event.ON_START
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        liveData.value = Lifecycle.Event.ON_STOP
    }
}
