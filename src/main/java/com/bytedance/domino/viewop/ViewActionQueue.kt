/*
 * Collects view changes as ViewAction objects and runs them in batches, either at once in the
 * caller or later through the main handler. Callers on the main thread fill queue and all other
 * callers fill deferredQueue; flush swaps a list out, so later actions start a new batch. Per-view
 * state sits in a HashMap kept as a view tag, which is used to skip setters whose value has not
 * changed and to find what disposeAll must release. ReusableAction objects come from a pool and go
 * back to it once they have run.
 */
package com.bytedance.domino.viewop

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.R
import com.bytedance.domino.b.DominoFlags
import com.bytedance.domino.binding.Bindable
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.data.ExpandablePool
import com.bytedance.domino.data.ObjectPool
import com.bytedance.domino.data.TileAnimatorListener
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.tile.GroupTile
import com.bytedance.domino.tile.Tile
import java.util.HashMap
import java.util.LinkedList

class ViewActionQueue(private val contextImpl: TileContext) {
    private val pool: ObjectPool<ReusableAction> = ExpandablePool()

    /**
     * Returns the current list and puts an empty one in its place, so anything enqueued while the
     * old batch waits or runs goes into the next batch.
     */
    private fun swapQueue(immediate: Boolean): LinkedList<ViewAction> {
        return if (immediate) {
            queue.also {
                queue = LinkedList()
            }
        } else {
            deferredQueue.also {
                deferredQueue = LinkedList()
            }
        }
    }

    private var queue = LinkedList<ViewAction>()
    private var deferredQueue = LinkedList<ViewAction>()

    /**
     * The list is chosen by the caller's thread, so main-thread and other-thread callers append to
     * separate lists.
     */
    fun getQueue(): LinkedList<ViewAction> {
        return if (EffectApplier.isMainThread()) {
            queue
        } else {
            deferredQueue
        }
    }

    /**
     * With thisRef, the tile is detached after queued actions run, or still detached when nothing
     * is queued (via a post in deferred mode).
     */
    fun flush(thisRef: Tile<*>?=null, immediately: Boolean = DominoFlags.isEnabled) {
        if (immediately) {
            if (getQueue().isNotEmpty()) {
                runAll(swapQueue(true))
            }
            thisRef?.detach()
        } else {
            if (getQueue().isEmpty()) {
                if(thisRef!=null) {
                    EffectApplier.mainHandler().post { TileAction(thisRef).execute() }
                }
                return
            }
            val actions = swapQueue(EffectApplier.isMainThread())
            if(thisRef!=null) {
                // The TileAction is appended last, so the tile detaches only after every action in
                // this batch has run.
                actions += TileAction(thisRef)
            }
            EffectApplier.mainHandler().post { runAll(actions) }
        }
    }

    fun runAll(list: List<ViewAction>) {
        // Actions run in insertion order and each is recycled right away; ReusableAction returns
        // itself to the pool.
        for (action in list) {
            action.execute()
            action.recycle(pool)
        }
    }

    fun enqueueRemove(parent: GroupTile<*>, index: Int, view: View?) {
        // Connections, xml child tiles and animator listeners are released now, while the removal
        // itself waits for a flush and goes by index, because RemoveAction gets null for its view.
        if (view != null) {
            disposeAll(view)
        }
        getQueue() += RemoveAction(parent.viewGroup() as ViewGroup, null, index)
    }

    fun <T : View> enqueueAttach(
        parent: GroupTile<*>,
        tile: Tile<T>,
        index: Int
    ) {
        // Only addView is queued; attachView and refresh run at once, before the view is in its
        // parent.
        val view = tile.view()
        getQueue() += AttachAction(parent.viewGroup() as ViewGroup, view, index)
        tile.attachView(view)
        tile.refresh()
    }

    /**
     * Compares params with what the previous call stored under this tag, and only when they differ
     * adds the setter to the given list rather than to getQueue.
     */
    fun enqueueLayoutParams(queue: MutableList<ViewAction>, target: View, params: LayoutSpec) {
        if (getTag(target, "domino:layoutParamsProxy") != params) {
            setTag(target, "domino:layoutParamsProxy", params.copy())
            queue += target.obtainAction(params, ViewActions.LAYOUT_PARAMS_SETTER)
        }
    }

    fun enqueueVisibility(
        queue: MutableList<ViewAction>,
        target: View,
        visible: Boolean,
        visibility: Int
    ) {
        var visibility = visibility
        // A view that is not visible is forced to GONE, whatever value was passed.
        if (!visible) {
            visibility = View.GONE
        }
        val prevVis = getTag(target, "setVisibility")
        // Before any tag exists, the view's own visibility is the reference; after that the tag
        // is, since a queued setter may not have run yet. Example: a VISIBLE view with visible
        // false gives GONE and no tag, so the tag becomes GONE and a setter is queued; an
        // identical second call finds the tag equal and queues nothing.
        if (prevVis != null || visibility != target.visibility) {
            if (prevVis != visibility) {
                setTag(target, "setVisibility", visibility)
                queue += target.obtainAction(visibility, ViewActions.VISIBILITY_SETTER)
            }
        }
    }

    fun removeTag(target: View, name: String) {
        getTagMap(target).remove(name)
    }

    fun setAnimators(target: View, animators: Set<ValueAnimator>?, tile: Tile<*>) {

        val oldAnimators =
            (getTag(target, "domino:animators") as? Pair<Set<ValueAnimator>, Tile<*>>)?.first
        if (animators != null) {
            if (oldAnimators != null) {
                if (oldAnimators === animators) {
                    return
                }
                // Walks both sets in step: equal pairs keep the listener, unequal pairs move it
                // from the old animator to the new one, and the leftover of the longer set is then
                // detached or attached.
                val iterator1 = oldAnimators.iterator()
                val iterator2 = animators.iterator()
                while (iterator1.hasNext() && iterator2.hasNext()) {
                    val a1 = iterator1.next()
                    val a2 = iterator2.next()
                    if (a1 == a2) {
                        continue
                    }
                    a1.removeUpdateListener(tile.animatorListener)
                    a2.addUpdateListener(tile.animatorListener)
                }
                while (iterator1.hasNext()) {
                    iterator1.next().removeUpdateListener(tile.animatorListener)
                }
                while (iterator2.hasNext()) {
                    iterator2.next().addUpdateListener(tile.animatorListener)
                }
            } else {
                // With no previous set, the tile gets a new TileAnimatorListener if it has none.
                val listener =
                    tile.animatorListener
                        ?: TileAnimatorListener(tile).also { tile.animatorListener = it }
                for (animator in animators) {
                    animator.addUpdateListener(listener)
                }
            }
            setTagIfChanged(target, "domino:animators", Pair(animators, tile))
        } else if (oldAnimators != null) {
            for (itr in oldAnimators) {
                itr.removeUpdateListener(tile.animatorListener)
            }
            removeTag(target, "domino:animators")
        }
    }

    fun disposeAll(view: View) {
        // Undoes what this view's tags registered; the tags themselves stay in place.
        disposeConnections(view)
        disposeXmlViews(view)
        disposeAnimators(view)
    }

    private fun disposeConnections(view: View) {
        getTag(view, "domino:connection")?.let {
            // Assumes a map of Bindable values under this tag; any other type throws
            // ClassCastException.
            it as Map<String, Bindable<*>>
            for ((_, con) in it) {
                con.unbind()
            }
        }
    }

    private fun disposeXmlViews(view: View) {
        getTag(view, "domino:xml_views")?.let {
            it as Map<Int, Tile<View>>
            for ((_, tile) in it) {
                tile.detach()
            }

        }
    }

    private fun disposeAnimators(view: View) {
        getTag(view, "domino:animators")?.let {
            // Expects the pair of animators and tile that setAnimators stores under this tag.
            it as Pair<Set<ValueAnimator>, Tile<*>>
            for (itr in it.first) {
                itr.removeUpdateListener(it.second.animatorListener)
            }
        }
    }


    /** Drops the child tiles an xml tile kept on its view. */
    fun unregister(tile: Tile<*>) {
        // Only drops the tag; unlike disposeXmlViews, it does not detach those tiles.
        tile.currentView?.let { removeTag(it, "domino:xml_views") }
    }

    fun markDynamic(target: View) {
        setTagIfChanged(target, "domino:dynamic_view", true)
    }

    private fun getTagMap(view: View): HashMap<String?, Any?> {
        // A missing map, or a value of another type under this id, is replaced by a new empty map,
        // so even a read leaves the view with one.
        var map = view.getTag(R.id.domino_view_tag_map) as? HashMap<String?, Any?>
        if (map == null) {
            map = hashMapOf()
            view.setTag(R.id.domino_view_tag_map, map)
        }
        return map
    }

    fun getTag(view: View, key: String?): Any? {
        return getTagMap(view)[key]
    }

    fun setTag(view: View, key: String?, value: Any?) {
        getTagMap(view)[key] = value
    }

    fun setTagIfChanged(view: View, key: String?, value: Any?): Boolean {
        val tagMap = getTagMap(view)
        // Returns true whenever it writes: when the key was absent, even with a null value, or
        // when the stored value differs by equals. Example: an absent key with null is stored and
        // returns true; a second null call returns false.
        if (!tagMap.containsKey(key)) {
            tagMap[key] = value
            return true
        } else {
            if (tagMap[key] != value) {
                tagMap[key] = value
                return true
            }
        }
        return false
    }

    fun <T : View, P : Any?> T.obtainAction(
        payload: P,
        callback: (T, P) -> Unit
    ): ReusableAction {
        // Reuses a pooled action, or makes a new one when acquire returns null; the callback is
        // cast to View.(Any?) -> Unit, so the payload must match the type the callback expects.
        val action = pool.acquire() ?: ReusableAction()
        action.callback = callback as View.(Any?) -> Unit
        action.view = this
        action.payload = payload
        return action
    }
}
