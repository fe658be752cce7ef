/*
 * Builds ViewPager pages as Domino instances, picking a render for each item through predicate
 * registrations and reusing instances of the same view type. resolveViewType maps an item to a
 * view type and caches that type's render. instantiateItem then takes a recycled instance from the
 * type's bucket or creates a new one, and destroyItem puts removed pages back. The recycle cache
 * is shared by both paths and keyed by view type. The lateinit fields must be assigned before any
 * page is created or destroyed.
 */
package com.bytedance.domino.support.v4

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.domino.DominoBase
import com.bytedance.domino.DominoImpl
import com.bytedance.domino.create
import com.bytedance.domino.view
import com.bytedance.domino.effects.getOwner

class DominoPagerAdapter<T: Any> : PagerAdapter() {
    private lateinit var dominoRoot: DominoBase
    private var items: List<T>? = null

    /**
     * Each entry is (accepts(position, item), render, viewType). Order matters because the first
     * entry that accepts an item wins.
     */
    private lateinit var typeRegistrations: MutableList<Triple<(Int, T) -> Boolean, PagerRenderable<out T>, Int>>
    /**
     * Filled lazily by resolveViewType. Only the first render seen for a view type is kept, so
     * registrations that share a type share that render.
     */
    private lateinit var renderByViewType: SparseArray<PagerRenderable<T>>

    internal class RecycleCache {
        private val buckets = lazy {
            SparseArray<RecycleBucket>()
        }
        fun getBuckets(): SparseArray<RecycleBucket> {
            return buckets.value
        }
    }

    internal class RecycleBucket {
        val instances = ArrayList<DominoBase>()
        /**
         * A bucket works as a stack of at most 5 instances. The most recently destroyed page is
         * reused first, and a sixth destroyed page of that type is detached instead of kept.
         */
        val maxSize: Int = 5
    }

    private var recycleCache: Lazy<RecycleCache> = lazy { RecycleCache() }
    private val recycleCacheLazy get() = recycleCache.value

    // Finds the first registration accepting the item and remembers its render for that view type.
    @Suppress("UNCHECKED_CAST")
    private fun resolveViewType(position: Int): Int {
        // getItem must return non-null here, so items must be set and must hold this position.
        typeRegistrations.find { registration ->
            registration.first.invoke(position, getItem(position)!!)
        }?.run {
            val renderable = second as PagerRenderable<T>
            val viewType = third

            if (renderByViewType.get(viewType) == null) {
                renderByViewType.put(viewType, renderable)
            }

            return viewType
        } ?: throw IllegalArgumentException("no render is registered for this item type")
    }

    fun getItem(position: Int): T? {
        return items?.get(position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewType = resolveViewType(position)
        if (renderByViewType.indexOfKey(viewType) >= 0) {
            val render = renderByViewType.get(viewType)!!

            val bucket = recycleCacheLazy.getBuckets().get(viewType)
            val cachedView = if (bucket != null && bucket.instances.isNotEmpty()) {
                bucket.instances.removeAt(bucket.instances.size - 1)
            } else {
                null
            }

            if (cachedView != null) {
                // Reuse a recycled instance with the new position and item.
                cachedView.dominoContext + PagerItemHolder(position, getItem(position))
                cachedView.render()
                container.addView(cachedView.view)
                return cachedView
            }

            // With no recycled instance, a new one is built under the root's context. Its block
            // takes the position and item from a PagerItemHolder in the context if one is present,
            // and otherwise from the arguments. It keeps one PagerScopeImpl per instance in a
            // ScopeHolder.
            val view = create(
                container.context,
                dominoRoot.dominoContext.getOwner() ?: null,
                false,
                dominoRoot.dominoContext
            ) {
                val holder = dominoContext[PagerItemHolder.Companion] as PagerItemHolder<T>?
                val initPosition = holder?.position ?: position
                val initItem = holder?.item ?: getItem(initPosition)

                val scopeHolder = dominoContext[ScopeHolder.Companion]
                val scope = scopeHolder?.scope ?: PagerScopeImpl(this).also {
                    dominoContext + ScopeHolder(it)
                }
                render(scope, initPosition, initItem as T)
            }
            container.addView(view.view)
            return view
        }
        throw IllegalArgumentException("no factory for viewType $viewType is registered")
    }

    override fun getCount(): Int {
        return items?.size ?: 0;
    }

    override fun isViewFromObject(view: View, domino: Any): Boolean {
        return (domino as DominoBase).view === view
    }

    // Keeps up to maxSize instances per view type for reuse and detaches the rest.
    override fun destroyItem(container: ViewGroup, position: Int, domino: Any) {
        val dominoImpl = domino as DominoBase
        container.removeView(dominoImpl.view)
        val recycleCache = recycleCacheLazy
        // The type is recomputed from the position, so the item there must still map to the type
        // the page was created with. Otherwise the instance goes into another type's bucket.
        val viewType = resolveViewType(position)
        var bucket = recycleCache.getBuckets().get(viewType)
        if (bucket == null) {
            bucket = RecycleBucket()
            recycleCache.getBuckets().put(viewType, bucket)
        }
        if (bucket.instances.size >= bucket.maxSize) {
            (dominoImpl as DominoImpl).detachView()
        } else {
            bucket.instances += dominoImpl
        }
    }
}
