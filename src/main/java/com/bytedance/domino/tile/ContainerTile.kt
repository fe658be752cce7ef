package com.bytedance.domino.tile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.R
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.data.obtainXml
import com.bytedance.domino.proxy.ViewHolder

/**
 * Container tile for an xml layout that keeps tiles of the views found in it.
 */
class ContainerTile : Tile<View>(null) {

    /**
     * Position of this layout passed to obtainXml by copy(); detach() resets it to 0.
     */
    var index: Int = 0

    override fun createView(): View {
        val view = super.createView()
        // Children are created after the container view, since their views are found inside it.
        for ((_, child) in childTiles) child.createView()
        return view
    }

    override fun update(incomingTile: Tile<View>, force: Boolean) {
        super.update(incomingTile, force)
        // A root layout rendered again meets its child views here first: they are found in it now.
        for ((_, child) in childTiles) if (child.currentView == null) child.createView()
    }

    override fun attach(incomingTile: Tile<View>, append: Boolean) {
        super.attach(incomingTile, append)
        for ((_, child) in childTiles) {
            // Each child is attached to a fresh copy, which is detached at once so only the child
            // keeps the state.
            val copied = child.copy()
            child.attach(copied, append = true)
            copied.detach()
        }
    }

    /**
     * Copies by reloading the same layout with the same callbacks, not by cloning child tiles.
     */
    override fun copy(): Tile<View> = dominoContext.obtainXml(
        index, context, idResolver, onCreated, onBound
    )

    override fun attachView(view: View) {
        super.attachView(view)
        // The views of the children are found inside the layout once it is bound.
        for ((_, child) in childTiles) child.createView()
    }

    override fun reuse(incomingTile: Tile<View>) {
        super.reuse(incomingTile)
        // Children are recreated after reuse because the target view may have changed.
        for ((_, child) in childTiles) child.createView()
    }

    override fun detach(): Boolean {
        if (super.detach()) {
            // Cleanup runs only when the base detach succeeds; a failed detach keeps parent and
            // index.
            actionQueue.unregister(this)
            parent = null
            index = 0
            return true
        }
        return false
    }

    override fun bind() {
        for ((_, child) in childTiles) {
            // Effects are applied before binding so bindView sees the final view.
            EffectApplier.applier()(child.view)
            child.bindView(child.view)
            child.bind()
        }
    }

    // Child tiles are kept as a tag on the target view and created on first access.
    val childTiles: LinkedHashMap<Int, Tile<View>>
        get() {
            // Cached under the "domino:xml_views" tag; an empty map is stored on first access so
            // later reads share it.
            return (actionQueue.getTag(
                target,
                "domino:xml_views"
            )
                ?: LinkedHashMap<Int, Tile<View>>().also {
                    actionQueue.setTag(
                        target,
                        "domino:xml_views", it
                    )
                }) as LinkedHashMap<Int, Tile<View>>
        }

    /**
     * Returns a lookup that ignores its arguments and finds the view by id in target.
     */
    fun ViewFinder(
        id: Int,
        render: Any?,
        customProxy: ViewHolder<View>? = null
    )
            : (Context, Boolean) -> View = { _, _ ->
        target.findViewById<View>(id)!!
            .apply {
                // When a holder is given it is stored on the view and pointed at it.
                customProxy?.let {
                    setTag(R.id.domino_view_holder, it)
                    it.view = this
                }
            }
    }

    /**
     * Same as ViewFinder but typed as ViewGroup for nested containers.
     */
    fun ContainerFinder(
        id: Int,
        render: Any?,
        customProxy: ViewHolder<View>? = null
    )
            : (Context, Boolean) -> ViewGroup = { _, _ ->
        target.findViewById<ViewGroup>(id)!!
            .apply {
                customProxy?.let {
                    setTag(R.id.domino_view_holder, it)
                    it.view = this
                }
            }
    }
}
