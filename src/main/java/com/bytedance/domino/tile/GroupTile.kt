/*
 * Manages a ViewGroup tile that keeps an ordered list of child tiles. Children arrive through bind
 * into pendingChildren. createView, attach and refresh make that list the live childTiles, while
 * update compares the two lists by index and queues inserts and removals on actionQueue. Tiles
 * that are replaced or matched are recorded on the incoming group, so that group's detach also
 * detaches them before it goes back to the host's pool.
 */
package com.bytedance.domino.tile

import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.data.obtainGroup
import com.bytedance.domino.context.groupPool

class GroupTile<T : ViewGroup> : Tile<View>(null), TileListener {
  /**
   * Children currently reflected in the view; the whole list is replaced, never merged, when
   * pending children are promoted.
   */
  private var childTiles = mutableListOf<Tile<View>>()
  /**
   * Children collected by bind since the last pass; every consumer leaves it empty afterwards.
   */
  private var pendingChildren = mutableListOf<Tile<View>>()
  /**
   * Tiles this group must detach along with itself, filled by registerChild during another group's
   * update.
   */
  private val attachedTiles = mutableListOf<Tile<View>>()
  private val childCount: Int get() = childTiles.size
  private fun List<Tile<View>>.getChildAt(index: Int) = getOrNull(index)

  override fun copy(): Tile<View> {
    return host.obtainGroup<ViewGroup>(viewType, context, predicate, onCreate as (android.content.Context, Boolean) -> ViewGroup, onBind as (ViewGroup, Tile<ViewGroup>) -> Unit)
  }

  override fun isReady() = ready
  override fun toString(): String {
    return "GroupTile@${hashCode()}" +
      "(currentView = ${currentView as ViewGroup?}" +
      ", proxy = $proxy" +
      ", childTiles = $childTiles" +
      ")"
  }

  override fun <T : View> bind(target: Tile<T>) {
    pendingChildren.add(target as Tile<View>)
  }

  /**
   * Makes pending children live and starts a new empty pending list; the previous live list is
   * dropped without any comparison.
   */
  private fun swapChildLists() {
    childTiles = pendingChildren
    pendingChildren = mutableListOf()
  }

  override fun createView(): View {
    val group = super.createView() as ViewGroup
    swapChildLists()
    for (i in 0 until childCount) {
      childTiles.getChildAt(i)?.createView()?.let {
        group.addView(it)
      }
    }
    return group
  }

  override fun update(incomingTile: Tile<View>, force: Boolean) {
    super.update(incomingTile, force)
    val pendingSize = pendingChildren.size
    var index = 0
    var nextIndex = 0
    // After a child is removed the same index is checked again without advancing.
    while (index < pendingSize) {
      val currentTile = childTiles.getChildAt(index)
      val currentView = currentTile?.view
      val targetTile = pendingChildren.getChildAt(index)!!
      if (currentView == null) {
        insertChild(targetTile, nextIndex)
      } else {
        val currentSize = childCount
        // Example: three live children against two pending sets shouldRemove. A non-matching
        // dynamic child at this index is then removed, childCount drops to two, and the same index
        // is compared again.
        val shouldRemove = currentSize > pendingSize
        val shouldInsert = currentSize < pendingSize
        val targetMatches = targetTile.predicate(currentView)
        val isDynamicView = actionQueue.getTag(currentView, "domino:dynamic_view") == true
        val targetIsKeepAlive = targetTile.keepAlive
        when {
          targetMatches -> if (shouldInsert && targetIsKeepAlive && !isDynamicView) {
            insertChild(targetTile, nextIndex)
          } else if (shouldRemove && isDynamicView && !targetIsKeepAlive) {
            replaceChild(index, incomingTile)
            continue
          } else {
            // The existing tile is updated in place from the target. The target is registered on
            // the incoming group so that group's detach also detaches it.
            currentTile!!.update(targetTile)
            registerChild(incomingTile, targetTile)
          }

          shouldInsert -> if (targetIsKeepAlive) {
            insertChild(targetTile, nextIndex)
          }

          shouldRemove -> {
            if (isDynamicView) {
              replaceChild(index, incomingTile)
              continue
            }
          }

          !targetIsKeepAlive -> if (isDynamicView) {
            replaceChild(index, incomingTile)
            continue
          } else {
            // Equal sizes with a non-matching child that is neither keepAlive nor dynamic cannot
            // be reconciled, so this throws IllegalStateException.
            error("block changed without '+' prefix in tile:$targetTile")
          }

          else -> insertChild(targetTile, nextIndex)
        }
      }
      ++nextIndex
      ++index
    }
    // Removes live children left past the last reconciled index; each removal shrinks childCount,
    // so the loop ends.
    while (nextIndex < childCount) replaceChild(nextIndex, incomingTile)
    pendingChildren = mutableListOf()
  }

  /**
   * The removed tile is registered on the placeholder for a later detach, and removing its view is
   * only queued.
   */
  private fun replaceChild(index: Int, placeholder: Tile<View>) {
    val oldChildTile = childTiles.removeAt(index)
    registerChild(placeholder, oldChildTile)
    actionQueue.enqueueRemove(this, index, oldChildTile.view)
  }

  private fun insertChild(targetTile: Tile<View>, nextIndex: Int) {
    childTiles.add(nextIndex, targetTile)
    actionQueue.enqueueAttach(this, targetTile, nextIndex)
  }

  private fun registerChild(dynamicTile: Tile<View>, childTile: Tile<View>) {
    (dynamicTile as GroupTile<*>).attachedTiles.add(childTile)
  }

  override fun attach(incomingTile: Tile<View>) {
    super.attach(incomingTile)
    swapChildLists()
    for (i in 0 until childCount) {
      childTiles.getChildAt(i)?.createView()?.let {
        (view as ViewGroup).addView(it)
      }
    }
  }

  /**
   * Only a detach that the base class accepts cascades to the registered tiles and returns this
   * group to the pool.
   */
  override fun detach(): Boolean {
    return if (super.detach()) {
      attachedTiles.forEach { it.detach() }
      attachedTiles.clear()
      host.groupPool.release(this)
      rootView = null
      true
    } else {
      false
    }
  }

  override fun refresh() {
    // The renderer set last (XmlTileProxy.getOrCreateTile replaces it before refreshing) runs
    // again on the group's view, so its properties and children are bound anew.
    if (bindTarget(view, true)) viewQueue().flush()
    // Children gathered in pendingChildren become live, and each one is queued for attachment at
    // its position.
    swapChildLists()
    for (i in 0 until childCount) {
      childTiles.getChildAt(i)?.also { actionQueue.enqueueAttach(this, it, i) }
    }
  }
}
