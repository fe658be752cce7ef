/*
 * Builds and re-renders a view tree from a DSL lambda. Each pass invokes renderFn, which must call
 * bind exactly once to fill root. The first pass creates the view on the main thread. Later passes
 * either rebind in place, when a rerender is pending, or replace the current tile. root is a
 * per-pass slot cleared after each flush, while currentRoot and view persist. A new root whose
 * view type does not match the existing view makes the pass fail.
 */
package com.bytedance.domino

import android.content.Context
import android.view.View
import com.bytedance.domino.b.DominoFlags
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.tile.TileListener

class DominoImpl(
        ctx: Context,
        parentTileContext: DominoContext?,
        render: LayoutDsl<*>.() -> Unit)
    : DominoBase(), LayoutDsl<LayoutSpec>, TileListener {

    /**
     * Invoked on every pass with this instance as receiver, so its bind calls land in root.
     */
    @JvmField
    val renderFn: LayoutDsl<*>.() -> Unit = render

    /**
     * Gets this instance as owner plus the parent context. Its tileBinder is flushed after every
     * pass, and its tileCache may run the replace pass.
     */
    @JvmField
    internal val domContext = TileContext(this, ctx, parentTileContext)

    @JvmField
    var view: View? = null

    /**
     * Null until the first pass sets it. doRender uses that null check to tell a first render from
     * an update.
     */
    private var currentRoot: Tile<View>? = null
    /**
     * Set when the first pass ran with full == false. The next doRender then takes the rebind path
     * on the main thread and clears the flag.
     */
    private var needsRerender: Boolean = false

    /**
     * Filled by bind during renderFn and reset to null after each flush, so the next pass can bind
     * again.
     */
    @JvmField
    var root: Tile<View>? = null

    /**
     * Throws until the first doRender has set view.
     */
    override fun getView(): View = view ?: throw IllegalArgumentException("View hasn't been rendered yet")

    /**
     * Delegates to the overridden dominoContext, which returns domContext, so there is no loop
     * with the base default.
     */
    override fun getDominoContext2(): DominoContext = dominoContext

    override val dominoContext: DominoContext
        get() = domContext

    override fun render() = doRender(true)

    override fun <T : View> bind(target: Tile<T>) {
        // A second bind before the slot is cleared, for example two roots in one lambda, fails
        // here.
        if (this.root != null) {
            error("domino can not have multiple roots")
        }
        this.root = target as Tile<View>
    }

    /**
     * On the first pass, full is passed to createView. full == false also marks a pending
     * rerender, e.g. create(ctx) with no lifecycle, followed by render(), rebinds instead of
     * replacing.
     */
    internal fun doRender(full: Boolean) {
        val currentView = currentRoot
        if (currentView == null) {
            if (EffectApplier.isMainThread()) {
                if (!full) {
                    needsRerender = true
                }
                renderFn.invoke(this)
                val root = requireNotNull(this.root)
                view = root.createView(full)
                currentRoot = root
                // The first pass flushes bindings immediately, before the slot is cleared.
                domContext.tileBinder.flush(immediately = true)
                this.root = null
            } else {
                error("createView should be called in UI thread")
            }

        } else {
            if (needsRerender) {
                if (EffectApplier.isMainThread()) {
                    needsRerender = false
                    renderFn.invoke(this)
                    val root = requireNotNull(this.root)
                    // viewTypeCheck yields a predicate that the existing view must satisfy, so a
                    // root of a different view type aborts.
                    val targetType = root.viewTypeCheck()
                    if (targetType(view!!)) {
                        // Rebinds the existing tile with the new root rather than swapping it,
                        // then flushes immediately.
                        currentView.rebind(root)
                        domContext.tileBinder.flush(root, immediately = true)
                        this.root = null
                    } else {
                        error("rootView type changed in Domino !!")
                    }
                } else {
                    error("renderRootView should be called in UI thread")
                }
            } else {
                // Without a pending rerender, the root is replaced and flushed without
                // immediately, either directly or through the tile cache depending on DominoFlags.
                if (DominoFlags.isEnabled) {
                    renderFn.invoke(this)
                    val root = requireNotNull(this.root)
                    val targetType = root.viewTypeCheck()
                    if (targetType(view!!)) {
                        currentView.replaceWith(root)
                        domContext.tileBinder.flush(root)
                        this.root = null
                    } else {
                        error("rootView type changed in Domino !!")
                    }
                } else {
                    domContext.tileCache.execute {
                        renderFn.invoke(this@DominoImpl)
                        val root = requireNotNull(this.root)
                        val targetType = root.viewTypeCheck()
                        if (targetType(view!!)) {
                            currentView.replaceWith(root)
                            domContext.tileBinder.flush(root)
                            this.root = null
                        } else {
                            error("rootView type changed in Domino !!")
                        }
                    }
                }
            }
        }
    }

    /**
     * Always returns false.
     */
    override fun isReady(): Boolean = false

    /**
     * Does nothing if no view has been rendered yet.
     */
    fun detachView() {
        view?.let {
            domContext.bindViewTree(it)
        }
    }
}
