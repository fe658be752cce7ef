/*
 * Bridges an androidx Lifecycle to effects. createListeners are activated on ON_CREATE and
 * deactivated on ON_DESTROY. pauseListeners are deactivated on ON_PAUSE and activated again on
 * ON_RESUME. Each handler returns at once if its list was never created, so an owner that nobody
 * filled allocates nothing.
 */
package com.bytedance.domino.effects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.LinkedList

/**
 * Lifecycle observer that dispatches lifecycle events to the registered effects.
 */
class DominoLifecycleOwner : LifecycleObserver {

  val createListeners = lazy(CreateListFactory)
  val pauseListeners = lazy(PauseListFactory)
  var destroyed = false

  /**
   * Once added as an observer, androidx replays the events already passed, so an owner registered
   * after resume still runs create and resume.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun create() {
    if (!createListeners.isInitialized()) {
      return
    }
    createListeners.value.forEach {
      it.activate()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun destroy() {
    destroyed = true
    if (!createListeners.isInitialized()) {
      return
    }
    createListeners.value.forEach {
      it.deactivate()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun pause() {
    if (!pauseListeners.isInitialized()) {
      return
    }
    pauseListeners.value.forEach {
      it.deactivate()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun resume() {
    if (!pauseListeners.isInitialized()) {
      return
    }
    pauseListeners.value.forEach {
      it.activate()
    }
  }

  private object CreateListFactory : (() -> LinkedList<TileEffect>) {
    override fun invoke(): LinkedList<TileEffect> {
      return LinkedList()
    }
  }

  private object PauseListFactory : (() -> LinkedList<TileEffect>) {
    override fun invoke(): LinkedList<TileEffect> {
      return LinkedList()
    }
  }
}
