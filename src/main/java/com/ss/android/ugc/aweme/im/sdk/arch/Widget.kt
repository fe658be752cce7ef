/*
 * Widget is an observer of a host's lifecycle that replays each event it receives into its own
 * LifecycleRegistry, which it exposes as its lifecycle. Other observers can then register on the
 * widget and follow the host's state through it. Pause and resume first call overridable hooks,
 * then forward the event.
 */
package com.ss.android.ugc.aweme.im.sdk.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

/**
 * Widget是LifecycleObserver实现类的抽取, 它自己即是在Activity/Fragment内部注册的Observer,
 * 也是生命周期的TransportAgent，它把收到的生命周期事件转发给内部的LifecycleRegistry，
 * 并通过[Widget.getLifecycle]返回该LifecycleRegistry对象。
 *
 *
 * 总结来说，一个Widget即是LifecycleObserver又是LifecycleOwner。
 */
open class Widget : LifecycleObserver, LifecycleOwner {

    /**
     * The registry is built on first access, with this widget as its owner, so an instance that
     * never sees an event never allocates one.
     */
    private val lifecycleRegistry: Lazy<LifecycleRegistry> = lazy {
        LifecycleRegistry(this)
    }

    /**
     * Set false on create and true on destroy, so it tracks whether the last of those two events
     * was a destroy.
     */
    private var destroyed: Boolean = false

    open fun onPaused(){
    }

    open fun onResumed(){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        destroyed = false
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        destroyed = true
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override val lifecycle: Lifecycle
        get() = registry

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // The hook runs before the registry moves to paused, so the subclass acts before observers
        // of this widget's lifecycle are notified.
        onPaused()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Like pause, the hook runs before observers of this widget's lifecycle see ON_RESUME.
        onResumed()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private val registry: LifecycleRegistry
        get() = lifecycleRegistry.value
}
