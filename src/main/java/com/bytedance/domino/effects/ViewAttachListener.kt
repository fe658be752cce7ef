/*
 * Tracks a tile's effects against its view's window attachment. New effects wait in
 * generalListeners and replaced ones in detachedListeners until dispatchDetachAttachListener
 * queues them and moves the new ones to commitListeners. Detaching deactivates and empties every
 * list. release also unregisters the lifecycle observer.
 */
package com.bytedance.domino.effects

import android.view.View
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.viewop.RunnableAction
import com.bytedance.domino.viewop.ViewAction
import java.util.LinkedList

class ViewAttachListener(val effectContext: TileContext) :
    View.OnAttachStateChangeListener {

  /**
   * Every list is lazy, so a tile with no effects of a kind allocates nothing, and the handlers
   * check isInitialized before touching a list.
   */
  val generalListeners = lazy(GeneralListFactory)
  val commitListeners = lazy(CommitListFactory)
  val detachedListeners = lazy(DetachedListFactory)
  val attachedListeners = lazy(AttachedListFactory)
  /**
   * Set once the lifecycle observer is added, so the observer is added at most once. release
   * resets it.
   */
  @Volatile var registered = false
  val lifecycleOwner = lazy(LifecycleOwnerFactory)
  private var attachedView: View? = null
  @Volatile var attached = false

  fun registerLifecycleOwner() {
    if (registered) {
      return
    }
    // Does nothing while both lifecycle lists are empty or missing, so an early call costs nothing
    // and a later call can still register.
    if (lifecycleOwner.isInitialized()) {
      val owner = lifecycleOwner.value
      if ((owner.createListeners.isInitialized() && owner.createListeners.value.isNotEmpty()) ||
          (owner.pauseListeners.isInitialized() && owner.pauseListeners.value.isNotEmpty())) {
        registered = true
        effectContext.owner.lifecycle.addObserver(owner)
      }
    }
  }

  override fun onViewAttachedToWindow(v: View) {
    attachedView = v
    attached = true
    if (attachedListeners.isInitialized()) {
      attachedListeners.value.forEach {
        it.activate()
      }
    }
  }

  override fun onViewDetachedFromWindow(v: View) {
    attachedView = null
    attached = false
    // Each list is deactivated and then cleared, so a later detach or release does not deactivate
    // the same effects again. Attached effects are not reactivated on the next attach unless they
    // are added anew.
    if (commitListeners.isInitialized()) {
      commitListeners.value.forEach {
        it.deactivate()
      }
      commitListeners.value.clear()
    }
    if (detachedListeners.isInitialized()) {
      detachedListeners.value.forEach {
        it.deactivate()
      }
      detachedListeners.value.clear()
    }
    if (generalListeners.isInitialized()) {
      generalListeners.value.forEach {
        it.deactivate()
      }
      generalListeners.value.clear()
    }
    if (attachedListeners.isInitialized()) {
      attachedListeners.value.forEach {
        it.deactivate()
      }
      attachedListeners.value.clear()
    }
    effectContext.tileBinder.removeTag(v, "domino:onCommit")
    effectContext.tileBinder.removeTag(v, "domino:onPreCommit")
    effectContext.tileBinder.removeTag(v, "domino:onAttach")
    effectContext.tileBinder.removeTag(v, "domino:onDetach")
  }

  /**
   * Queues the deactivation of replaced effects and the activation of new ones; the new ones are
   * then kept as committed until the view detaches.
   */
  fun dispatchDetachAttachListener(queue: MutableList<ViewAction>) {
    // Replaced effects are queued before new ones: for an onUpdate whose key moves from 1 to 2,
    // the queue gains Detach(old) and then Attach(new).
    if (detachedListeners.isInitialized()) {
      detachedListeners.value.forEach { queue += RunnableAction(DetachAction(it)) }
      detachedListeners.value.clear()
    }
    if (generalListeners.isInitialized()) {
      generalListeners.value.forEach { queue += RunnableAction(AttachAction(it)) }
      // Reading commitListeners.value creates that list if needed. Moving the effects there lets a
      // later detach end them, and clearing the source keeps them from being queued twice.
      commitListeners.value.addAll(generalListeners.value)
      generalListeners.value.clear()
    }
  }

  /** While the view is attached, attach effects run again after a new bind. */
  fun dispatchReattachListener(queue: MutableList<ViewAction>) {
    // Skipped while detached, since onViewAttachedToWindow activates these effects itself.
    if (attached && attachedListeners.isInitialized()) {
      attachedListeners.value.forEach { queue += RunnableAction(ReattachAction(it)) }
    }
  }

  /** Ends every effect of a released tile, as if its view were detached. */
  fun release() {
    // Only a view that is still attached goes through the detach cleanup; otherwise the lists are
    // left as they are.
    attachedView?.let { onViewDetachedFromWindow(it) }
    if (registered) {
      // lifecycleOwner is already initialized here, since registered only becomes true after its
      // isInitialized check.
      effectContext.owner.lifecycle.removeObserver(lifecycleOwner.value)
    }
    registered = false
  }

  class DetachAction(private val effect: TileEffect) : (() -> Unit) {
    override fun invoke() {
      effect.deactivate()
    }
  }

  class AttachAction(private val effect: TileEffect) : (() -> Unit) {
    override fun invoke() {
      effect.activate()
    }
  }

  /**
   * Behaves the same as AttachAction; the separate type only marks effects queued by
   * dispatchReattachListener.
   */
  class ReattachAction(private val effect: TileEffect) : (() -> Unit) {
    override fun invoke() {
      effect.activate()
    }
  }

  private object AttachedListFactory : (() -> LinkedList<TileEffect>) {
    override fun invoke(): LinkedList<TileEffect> {
      return LinkedList()
    }
  }

  private object GeneralListFactory : (() -> LinkedList<TileEffect>) {
    override fun invoke(): LinkedList<TileEffect> {
      return LinkedList()
    }
  }

  private object DetachedListFactory : (() -> LinkedList<TileEffect>) {
    override fun invoke(): LinkedList<TileEffect> {
      return LinkedList()
    }
  }

  private object LifecycleOwnerFactory : (() -> DominoLifecycleOwner) {
    override fun invoke(): DominoLifecycleOwner {
      return DominoLifecycleOwner()
    }
  }

  private object CommitListFactory : (() -> LinkedList<TileEffect>) {
    override fun invoke(): LinkedList<TileEffect> {
      return LinkedList()
    }
  }
}
