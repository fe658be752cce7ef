/*
 * A proxy lives from attach to detach. attach stores the host context and the tile, points the
 * tile back at the proxy, stores the view and then runs onInit. setProperty wraps its value in a
 * one-value tuple and hands it to the tile. detach gives the proxy back to a pool in the host
 * context's stringPools, keyed by this proxy's key, and then clears every reference. The getters
 * use requireNotNull, so they throw outside that window.
 */
package com.bytedance.domino.proxy

import android.view.View
import com.bytedance.domino.binding.Bindable
import com.bytedance.domino.binding.TileBinding
import com.bytedance.domino.b.DominoFlags
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.data.ExpandablePool
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.domino.dsl.DominoContextProvider
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.tile.Tile
import kotlin.reflect.KProperty

/**
 * Holds a view's properties and applies them through the view's [Tile].
 */
@DominoViewDslMarker
abstract class ViewProxy<T : View>(@JvmField val key: String) : DominoContextProvider {
    private var tile: Tile<T>? = null

    private var hostContext: TileContext? = null

    @JvmField
    var view: T? = null

    open fun onInit() {
    }

    /**
     * Pass inCheck = false for a name that may be set more than once, because that skips the
     * duplicate check.
     */
    fun <P1> setProperty(
        name: String,
        p1: P1,
        block: T.(PropertyTuple1<P1>) -> Unit,
        inCheck: Boolean = true
    ) {
        checkPropertyUnique(name, inCheck)
        getTile().setProperty(getView(), name, PropertyTuple1(p1), block)
    }

    private fun checkPropertyUnique(name: String, inCheck: Boolean) {
        val tile = getTile()
        var valid = true
        // Duplicates are checked only in debug builds, only when inCheck is true, and only while
        // no effect applier is active. When add returns false, the name was already recorded on
        // this tile, and the code throws.
        if (DominoFlags.debug && inCheck && !EffectApplier.isActive()) {
            valid = tile.propertyNames.add(name)
        }
        if (!valid) {
            throw IllegalStateException("Property $name set multiple times in ${getView().javaClass.simpleName}")
        }
    }

    operator fun <V> Bindable<out V>.getValue(thisRef: Any?, property: KProperty<*>): V {
        val tile = this@ViewProxy.getTile()
        // The binding is created the first time it is read and stored on the tile, so later reads
        // on the same tile reuse it.
        val binding = tile.binding ?: TileBinding(tile).also {
            tile.binding = it
        }
        bind(binding)
        return getTile()
    }

    /** The plain-call form of the delegate read above, as `getValue(connection, null, property)`. */
    @JvmName("getValueOf")
    fun <V> getValue(item: Bindable<out V>, thisRef: Any?, property: KProperty<*>): V = item.getValue(thisRef, property)

    open fun attach(context: TileContext, tile: Tile<T>, origin: T) {
        // All fields are set before onInit, so onInit can call getTile, getView and
        // getHostContext.
        this.hostContext = context
        // This back-reference is how XmlTileProxy.resolveProxy finds an attached proxy from its
        // tile.
        tile.proxy = this
        this.tile = tile
        view = origin
        onInit()
    }

    fun setPriority(priority: Int) {
        getTile().priority = priority
    }

    /**
     * prepare for pool recycle.
     */
    open fun detach() {
        // The pool for this key is created on the first detach. Release happens before hostContext
        // is cleared, because getHostContext needs it.
        val pool = getHostContext().stringPools.getOrPut(key) { ExpandablePool() }
        pool.release(this)

        hostContext = null
        view = null
        tile = null
    }

    /**
     * Throws while detached, like getHostContext.
     */
    final override val dominoContext: DominoContext get() = getHostContext()

    fun getView(): T = requireNotNull(view)

    /** The view this proxy was attached to, as render blocks read it. */
    val origin: T get() = getView()

    fun getTile(): Tile<T> = requireNotNull(tile)

    fun getHostContext(): TileContext = requireNotNull(hostContext)

    override fun toString(): String {
        return "${this.javaClass}@${this.hashCode()}(key = $key, origin = $view)"
    }
}
