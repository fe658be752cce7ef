/*
 * A RecyclerView ListAdapter that renders each item through a Domino built from DSL rules. Each
 * rule is a predicate on position and item, a render function and a view type. getItemViewType
 * picks the first matching rule and caches its renderer by type. onCreateViewHolder then looks
 * that renderer up, so a type must pass through getItemViewType before holders of that type are
 * built. Each holder's Domino takes the adapter's context as its parent, and every bind re-renders
 * it with the bound position and item.
 */
package com.bytedance.domino.support.v7

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bytedance.domino.create
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.ViewParentHolder
import com.bytedance.domino.context.putIfAbsent
import com.bytedance.domino.data.apply
import com.bytedance.domino.effects.getOwner
import com.bytedance.domino.preview.AppContextHolder

class DominoAdapter<T>(
    private val renderRules : List<Triple<((position:Int, Item:T?)->Boolean), ((scope: DominoItemScope, position: Int, item: T?) -> Unit), Int>>,
    private val dominoContext: DominoContext
)
    //item差异化配置
    : ListAdapter<T, DominoViewHolder>(DominoDiffCallbacks.itemCallback as DiffUtil.ItemCallback<T>) {

    /**
     * Filled lazily by getItemViewType. When several rules share a type, the renderer of the first
     * one matched serves them all.
     */
    private val renderersByType = SparseArray<(scope: DominoItemScope, position: Int, item: T?) -> Unit>()


    override fun getItemViewType(position: Int): Int {
        // Rules are tried in list order and the first match wins, so a broad predicate placed
        // early hides later rules. A null item is passed to the rules as null.
        val rule = renderRules.firstOrNull { it.first(position, getItem(position)) }
        if (rule != null) {
            val (_, renderer, type) = rule
            // Keeps the first renderer stored for a type; later matches never overwrite it.
            if (renderersByType.get(type) == null) {
                renderersByType.put(type, renderer)
            }
            return type
        } else {
            /**
             * DSL模式规定：必须创建对应item的render函数
             */
            throw IllegalArgumentException("no render is registered for this item type")
        }
    }

    /**
     * 每次bind方法被调用时，重新设置ApdaterPosition状态
     */
    override fun onBindViewHolder(holder: DominoViewHolder, position: Int) {
        val item = getItem(position)
        // A null item skips the bind, so the holder keeps its previous render.
        if (item != null) {
            // Attaches this position and item as an ItemPosition to the holder's context before
            // re-rendering. The creation block reads ItemPosition.Key to choose what to render.
            holder.domino.dominoContext + ItemPosition(position, item)
            holder.domino.render()
        }
    }

    /**
     * - 根据mailStation附加相关context
     * - 从context里面拿出产出holder的scope，如果没有需要通过domino的context来初始化之。
     * - 创建Domino
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DominoViewHolder {
        // A view type only has a renderer after getItemViewType has returned it.
        if (renderersByType.indexOfKey(viewType) >= 0) {
            val viewHolderRender = renderersByType.get(viewType)
            val holder = DominoViewHolder(
                create(parent.context, parentContext = dominoContext) {
                    // Null until a bind has attached an ItemPosition.
                    val mailStation = (dominoContext.get(ItemPosition.Key) as ItemPosition<T>?)
                    // putIfAbsent keeps the first parent stored.
                    dominoContext.putIfAbsent(ViewParentHolder(parent))
                    // Before any bind has added an ItemPosition, the first render uses the first
                    // position whose item has this view type, or position 0 if there is none.
                    val itemPosition = mailStation?.position
                        ?: (0 until this@DominoAdapter.itemCount).firstOrNull { this@DominoAdapter.getItemViewType(it) == viewType }
                        ?: 0
                    // Uses the attached item when there is one, otherwise the list item at
                    // itemPosition.
                    val item = mailStation?.item ?: getItem(itemPosition)
                    // The first render creates a ViewHolderScope and stores it in a ScopeHolder,
                    // and later renders reuse it. DominoViewHolder's init requires that
                    // ScopeHolder to exist.
                    val scopeHolder = dominoContext.get(ScopeHolder.Key)
                    viewHolderRender(scopeHolder?.scope ?: ViewHolderScope(this).also {
                        dominoContext + ScopeHolder(it)
                    }, itemPosition, item)
                }
            )
            // use reactive effect by default
            if (!AppContextHolder.isPlainContext()) holder.domino.dominoContext.apply(owner = dominoContext.getOwner())
            return holder
        } else {
            throw IllegalArgumentException("no factory for viewType $viewType is registered")
        }
    }
}
