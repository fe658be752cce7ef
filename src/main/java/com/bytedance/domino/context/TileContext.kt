/*
 * Per-root context that owns reusable pools of tiles, layout specs and view proxies, a serial
 * executor and a view action queue, and inherits element lookup with parent fallback from
 * BaseDominoContext. It holds the Android Context and the LifecycleOwner only weakly, so
 * getContext and owner throw once either is collected. attach must be called once before owner is
 * read; on the owner's ON_DESTROY the executor is shut down.
 */
package com.bytedance.domino.context

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.domino.DominoImpl
import com.bytedance.domino.b.IdRegistry
import com.bytedance.domino.data.DropUntilLatestSerialExecutor
import com.bytedance.domino.data.ExpandablePool
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.domino.tile.ContainerTile
import com.bytedance.domino.tile.GroupTile
import com.bytedance.domino.tile.SingleTile
import com.bytedance.domino.viewop.ViewActionQueue
import java.lang.ref.WeakReference

class TileContext(
    tileRoot: DominoImpl,
    ctx : Context,
    parent : DominoContext?
) : BaseDominoContext(parent) {
    /**
     * Shut down when the attached owner is destroyed.
     */
    val tileCache : DropUntilLatestSerialExecutor = DropUntilLatestSerialExecutor()

    val root : DominoImpl = tileRoot

    /**
     * Eagerly created and separate from the map returned by pools and layoutSpecPools.
     */
    val stringPools: MutableMap<String, ExpandablePool<ViewProxy<*>>> = HashMap()

    private val contextRef = WeakReference(ctx)

    private var ownerRef : WeakReference<LifecycleOwner>? = null

    /**
     * Throws before attach and after the owner has been collected.
     */
    val owner : LifecycleOwner
      get() {
          return ownerRef?.run {
              get() ?: throw IllegalStateException("owner is already released")
          } ?: throw IllegalStateException("owner not attached yet")
      }

    fun attach(owner : LifecycleOwner) {
        if(ownerRef == null) ownerRef = WeakReference(owner)
        else {
            throw IllegalStateException("owner attached twice")
        }
        // The observer removes itself after shutting down the executor, so it runs once.
        owner.lifecycle.addObserver(object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destroy() {
                tileCache.shutdown()
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun getContext(): Context {
        return contextRef.get()?.run {
            this
        } ?: throw IllegalStateException("context is already released")
    }

    private val tilePools: Lazy<ExpandablePool<ContainerTile>> = lazy {
        ExpandablePool<ContainerTile>()
    }

    private val singleTilePool: ExpandablePool<SingleTile<View>> = ExpandablePool<SingleTile<View>>()

    /**
     * Same lazily created map as layoutSpecPools; the first access of either creates it.
     */
    val pools: MutableMap<String, ExpandablePool<LayoutSpec>>
        get() = layoutSpecPools

    private val stringPoolsLazy: Lazy<MutableMap<String, ExpandablePool<LayoutSpec>>> = lazy {
        HashMap<String, ExpandablePool<LayoutSpec>>()
    }

    val layoutSpecPools: MutableMap<String, ExpandablePool<LayoutSpec>>
        get() = stringPoolsLazy.value

    val tilePool : ExpandablePool<ContainerTile>
        get() = tilePools.value

    /**
     * One pool serves every view type T; the cast is unchecked, so nothing checks that pooled
     * tiles match T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: View> getSingleTilePool() : ExpandablePool<SingleTile<T>> {
        return singleTilePool as ExpandablePool<SingleTile<T>>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: ViewGroup> getGroupTilePool() : ExpandablePool<GroupTile<T>> {
        return groupTilePool as ExpandablePool<GroupTile<T>>
    }

    private val groupTilePool = ExpandablePool<GroupTile<ViewGroup>>()

    /**
     * Calls disposeAll for the view and then, pre-order, for every descendant of a ViewGroup.
     */
    fun bindViewTree(view: View) {
        tileBinder.disposeAll(view)
        if(view is ViewGroup) {
            for(i in 0 until view.childCount) {
                bindViewTree(view.getChildAt(i))
            }
        }
    }

    val tileBinder : ViewActionQueue = ViewActionQueue(this)

    private val serviceLazy = lazy {
        IdRegistry()
    }
}
