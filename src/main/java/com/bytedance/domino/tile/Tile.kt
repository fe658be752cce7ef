/*
 * Tiles own one Android view each: a tile holds a view factory, a view filter, a bind action, a
 * layout spec and a theme, builds its view through the factory, and binds the view by running the
 * bind action and moving pending view actions into the tile context's shared action queue. A live
 * tile takes data from an incoming tile through copyFrom. bindTarget then runs onViewCreated, the
 * bind action and collectActions in that order, and updateFrom flushes the queue afterwards.
 * release nulls the callbacks, view and flags and returns the layout spec to a pool keyed in the
 * tile context, touching lazy members only if they already exist. Many properties near the end are
 * alternate names over the same backing fields.
 */
package com.bytedance.domino.tile

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.bytedance.domino.b.DominoFlags
import com.bytedance.domino.b.ThemedContext
import com.bytedance.domino.binding.TileBinding
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.data.DefaultRenderHolder
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.data.ExpandablePool
import com.bytedance.domino.data.TileAnimatorListener
import com.bytedance.domino.effects.AutoKeyStash
import com.bytedance.domino.effects.TileEffects
import com.bytedance.domino.effects.ViewAttachListener
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.domino.viewop.ViewAction
import com.bytedance.domino.viewop.ViewActionQueue
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.system.measureTimeMillis

@Suppress("UNCHECKED_CAST", "DEPRECATION")
sealed class Tile<T : View>(var parent: Tile<*>?) {

    /**
     * These backing fields are read through the requireNotNull getters below, so each getter
     * throws IllegalArgumentException while its field is null.
     */
    var android_context_field: Context? = null
    var _tile_context_field: TileContext? = null
    var _view_field: T? = null
    /**
     * Built on first use from tile_context, so the tile context must be set before the listener is
     * first asked for.
     */
    private val _view_attach_listener: Lazy<ViewAttachListener> = lazy {
        ViewAttachListener(this.tile_context)
    }
    var _view_factory_field: ((Context, Boolean) -> T)? = null
    var _view_filter_field: ((View) -> Boolean)? = null
    var _bind_action_field: ((T, Tile<T>) -> Unit)? = null
    var _layout_spec: LayoutSpec? = null
    /**
     * Effects are stored in view tags through TileDataStore, which reads master.view, so a view
     * must be bound before the stored maps are used.
     */
    private val _tile_effects: Lazy<TileEffects> = lazy<TileEffects> {
        TileDataStore(this)
    }
    private val _view_actions: Lazy<LinkedList<ViewAction>> = lazy {
        LinkedList<ViewAction>()
    }
    /**
     * bindTarget creates this counter at zero only for guarded tiles, and onViewCreated increments
     * it only once it exists, so unguarded tiles never allocate it.
     */
    private val _binding_count: Lazy<AtomicInteger> = lazy { AtomicInteger(0) }
    val _dynamic_set: Lazy<HashSet<String>> = lazy { HashSet<String>() }

    /**
     * Zero means no theme: buildView wraps the context in a ThemedContext only when this is
     * non-zero.
     */
    var _layout_theme: Int = 0

    var context_proxy: ViewProxy<T>? = null

    val view_filter: ((View) -> Boolean)
        get() = requireNotNull(_view_filter_field)

    val view_factory: ((Context, Boolean) -> T)
        get() = requireNotNull(_view_factory_field)

    val bind_action: (T, Tile<T>) -> Unit
        get() = requireNotNull(_bind_action_field)

    val tile_context: TileContext
        get() = requireNotNull(_tile_context_field)

    val android_context: Context
        get() = requireNotNull(android_context_field)

    val view: T
        get() = requireNotNull(_view_field)

    fun setLayoutSpec(params: LayoutSpec) {
        _layout_spec = params
    }

    var animators: LinkedHashSet<ValueAnimator>? = null

    var animatorListener: TileAnimatorListener? = null

    /**
     * When true, bindView skips configuring and queueing the layout spec.
     */
    var binder_config = false

    var binding: TileBinding<T>? = null

    var dynamic = false

    var visibility = View.VISIBLE

    /**
     * Copied from the incoming tile; combined with _binding_count it limits a tile to one bind.
     */
    private var _is_guarded = false

    /**
     * Passed together with visibility to enqueueVisibility when actions are collected.
     */
    private var _visible = true

    private val actions: MutableList<ViewAction>
        get() = _view_actions.value

    /**
     * Stores the view and queues its layout params, then bumps the bind count, signals the effects
     * and clears the dynamic set, each only if it was already created.
     */
    private fun onViewCreated(view: T) {
        bindView(view)
        if (_binding_count.isInitialized()) {
            _binding_count.value.incrementAndGet()
        }
        if (_tile_effects.isInitialized()) {
            _tile_effects.value.onAttach()
        }
        if (_dynamic_set.isInitialized()) {
            _dynamic_set.value.clear()
        }
    }

    /**
     * Queues the animators, the visibility, the attach listener callbacks
     * and the pending view actions of this tile.
     */
    private fun collectActions(view: T, refresh: Boolean) {
        // Animators are set only on a normal bind; a refresh leaves them alone.
        if (!refresh) {
            viewQueue().setAnimators(view, animators, this)
        }
        viewQueue().enqueueVisibility(actions, view, _visible, visibility)
        // Dispatch order is fixed: visibility first, then detach/attach listener callbacks, then
        // this tile's pending actions, then reattach callbacks.
        val dispatch = viewQueue().getQueue()
        viewAttachListener().registerLifecycleOwner()
        viewAttachListener().dispatchDetachAttachListener(dispatch)
        if (_view_actions.isInitialized()) {
            val actions = _view_actions.value
            for (action in actions) {
                dispatch.add(action)
            }
            // Cleared so the next bind does not dispatch the same actions a second time.
            actions.clear()
        }
        viewAttachListener().dispatchReattachListener(dispatch)
    }

    /**
     * refresh passes true with a copy of this tile, so nothing is copied and the bind reuses the
     * current data.
     */
    private fun copyFrom(another: Tile<T>, refresh: Boolean) {
        if (!refresh) {
            if (another === this) {
                return // No need to copy data
            }
            _view_filter_field = another._view_filter_field
            _view_factory_field = another._view_factory_field
            _bind_action_field = another._bind_action_field
            android_context_field = another.android_context_field
            _layout_theme = another._layout_theme
            val spec = another._layout_spec
            // The spec is moved rather than shared: with the incoming tile's field nulled, its
            // release cannot return to the pool the spec this tile now holds.
            another._layout_spec = null // Reuse this spec
            _layout_spec = spec
            animators = another.animators
            dynamic = another.dynamic
            _is_guarded = another._is_guarded
            _visible = another._visible
        }
    }

    /**
     * Builds the view and stores it with its layout params queued, but does not run the bind
     * action or collect actions.
     */
    private fun createAndBind(): T {
        val view = this.buildView()
        bindView(view)
        return view
    }

    internal fun bindView(view: T) {
        // Update the view and defer flush layout action
        _view_field = view
        if (!binder_config) {
            val params = _layout_spec
            if (params != null) {
                val config = params.configure
                if (config != null) {
                    // The configure callback runs before the spec is queued, so the queued params
                    // already hold its changes.
                    config.invoke(params)
                }
                viewQueue().enqueueLayoutParams(actions, view, params)
            }
        }
    }

    open fun createView(): T {
        val view = this.buildView()
        bindTarget(view)
        return view
    }

    /**
     * true builds and fully binds through createView; false only builds and stores the view.
     */
    fun create(reuse: Boolean) = if (reuse) this.createView() else this.createAndBind()

    /**
     * The value is recorded as a tag on target under key. The default renderer stops at the tag.
     * Any other renderer queues a render action only when setTagIfChanged returns true, so setting
     * the same value twice queues one action.
     */
    fun <V : View, P> setProperty(target: V, key: String, value: P, render: (V, P) -> Unit) {
        val contextTile = this.viewQueue()
        val actions = this.actions
        if (render === DefaultRenderHolder.defaultRenderer()) {
            // In default render, we will skip all the action.
            contextTile.setTag(target, key, value)
            return
        }
        if (contextTile.setTagIfChanged(target, key, value)) {
            // obtainAction is an extension called in the queue's scope; the action is held until
            // collectActions dispatches it.
            val action = with(contextTile) { target.obtainAction(value, render) }
            actions.add(action)
        }
    }

    /**
     * The queue is flushed only when bindTarget actually bound; a guarded, already bound tile
     * flushes nothing.
     */
    open fun updateFrom(incomingTile: Tile<T>, refresh: Boolean = false) {
        copyFrom(incomingTile, refresh)
        if (bindTarget(this.view, refresh)) {
            viewQueue().flush()
        }
    }

    /**
     * Unlike updateFrom, this never flushes, so the caller must flush the queue itself.
     */
    open fun update(incomingTile: Tile<T>) {
        copyFrom(incomingTile, false)
        bindTarget(this.view)
    }

    /**
     * Returns true when it bound. The bind action runs between onViewCreated and collectActions,
     * so actions it adds through setProperty are dispatched in the same pass. Example for a
     * guarded tile: on the first call the counter is created at 0, the check passes and
     * onViewCreated raises it to 1; on the second call 1 > 0, so it returns false.
     */
    fun bindTarget(view: T, refresh: Boolean = false): Boolean {
        // A guarded tile is not bound again once it has been bound.
        if (!_is_guarded || _binding_count.value.get() <= 0) {
            onViewCreated(view)
            bind_action(view, this)
            collectActions(view, refresh)
            return true
        }
        return false
    }

    open fun onRelease() {
    }

    abstract fun copy(): Tile<T>

    open fun release(): Boolean {
        // A tile without a tile context was never attached, and one without a view factory is
        // already released; false tells the caller nothing was cleared.
        if (_tile_context_field == null || _view_factory_field == null) {
            return false
        }
        // _tile_context_field is never cleared here, so a second release is stopped by the null
        // view factory, and tile_context stays readable for the pool lookup below.
        _view_filter_field = null
        _view_factory_field = null
        _bind_action_field = null
        android_context_field = null
        _view_field = null
        _layout_theme = 0
        context_proxy?.let {
            context_proxy = null
            it.detach()
        }
        // The spec is reset and handed to the ExpandablePool for its key; the pool is created and
        // stored the first time a spec with that key is released.
        _layout_spec?.let {
            it.reset()
            val queue = tile_context.layoutSpecPools
            val key = it.key
            val pool = queue.get(key)
                ?: ExpandablePool<LayoutSpec>().also {
                    queue.put(key, it)
                }
            pool.release(it)
            _layout_spec = null
        }
        animators?.let {
            animators = null
        }
        animatorListener?.let {
            animatorListener = null
        }
        binding?.let {
            binding = null
        }
        dynamic = false
        _is_guarded = false
        binder_config = false
        _visible = true
        visibility = View.VISIBLE
        // Resetting the counter lets a guarded tile be bound again after reuse.
        if (_binding_count.isInitialized()) {
            _binding_count.value.set(0)
        }
        if (_tile_effects.isInitialized()) {
            _tile_effects.value.reset()
        }
        if (_view_actions.isInitialized()) {
            _view_actions.value.clear()
        }
        if (_view_attach_listener.isInitialized()) {
            _view_attach_listener.value.release()
        }
        return true
    }

    /**
     * An existing ThemedContext is unwrapped first, so a new theme is applied to the base context
     * instead of stacking on the old one.
     */
    fun buildView(): T {
        var context = android_context
        if (context is ThemedContext) {
            context = context.baseContext
        }
        val theme = if (_layout_theme != 0)
            ThemedContext(
                context,
                _layout_theme
            ) else null
        val parent = theme ?: context
        // The factory's second argument is true only when no theme was applied.
        val view = view_factory(parent, _layout_theme == 0)
        if (theme != null) {
            // clearTheme runs after the factory, so the themed context is used only while the view
            // is being built.
            theme.clearTheme()
        }
        if (dynamic) {
            viewQueue().markDynamic(view)
        }
        view.addOnAttachStateChangeListener(viewAttachListener())
        return view
    }

    open fun refresh() {
        val tile_context = tile_context
        measureTimeMillis {
            // With the flag on, the refresh runs now; otherwise it is deferred to the tile cache
            // queue, unless it comes from a render pass already running there.
            if (DominoFlags.isEnabled || !EffectApplier.isMainThread()) {
                // updateFrom with refresh true skips copyFrom and animators, re-running the bind
                // action with this tile's own data; the copy is then handed to flush.
                val tile = this.copy()
                updateFrom(tile, true)
                viewQueue().flush(tile)
            } else {
                // Deferred work takes its copy inside the task, so it binds whatever data the tile
                // holds when the task runs.
                tile_context.tileCache.execute {
                    val incomingTile: Tile<T> = this.copy()
                    updateFrom(incomingTile, true)
                    viewQueue().flush(incomingTile)
                }
            }
        }
    }

    /**
     * The queue is the tile context's tileBinder, so every tile under one context shares one
     * queue.
     */
    fun viewQueue(): ViewActionQueue {
        return tile_context.tileBinder
    }

    fun tileEffects(): TileEffects {
        return _tile_effects.value
    }

    fun viewAttachListener(): ViewAttachListener {
        return _view_attach_listener.value
    }

    fun clearAnimators() {
        animators = null
    }

    // Names the other tile files use for the fields above.
    var proxy: ViewProxy<T>?
        get() = context_proxy
        set(value) { context_proxy = value }
    var priority = 0
    var keepAlive = false
    var ready = false
    var viewType = 0
    var isAnimating = false
    val propertyNames: HashSet<String> by lazy { HashSet<String>() }
    var matcher: (View) -> Boolean
        get() = view_filter
        set(value) { _view_filter_field = value }
    val predicate: (View) -> Boolean get() = view_filter
    fun viewTypeCheck(): (View) -> Boolean = view_filter
    var realFactory: (Context, Boolean) -> T
        get() = view_factory
        set(value) { _view_factory_field = value }
    val onCreate: (Context, Boolean) -> T get() = view_factory
    var render: (T, Tile<T>) -> Unit
        get() = bind_action
        set(value) { _bind_action_field = value }
    var renderer: (T, Tile<T>) -> Unit
        get() = bind_action
        set(value) { _bind_action_field = value }
    val onBind: (T, Tile<T>) -> Unit get() = bind_action
    var tileContext: TileContext
        @JvmName("tileContextValue") get() = tile_context
        @JvmName("tileContextValue") set(value) { _tile_context_field = value }
    val host: TileContext get() = tile_context
    val dominoContext: TileContext get() = tile_context
    val actionQueue: ViewActionQueue get() = viewQueue()
    var parentContext: Context
        get() = android_context
        set(value) { android_context_field = value }
    val context: Context get() = android_context
    var currentView: T?
        get() = _view_field
        set(value) { _view_field = value }
    var rootView: T?
        get() = _view_field
        set(value) { _view_field = value }
    val target: T get() = view
    val layoutSpec: LayoutSpec? get() = _layout_spec
    val ownTile: Tile<T> get() = this
    /**
     * true after release, and also before a view factory has been set.
     */
    val released: Boolean get() = _view_factory_field == null
    /**
     * A missing view is built but not stored or bound, so each call while _view_field is null
     * builds a new view.
     */
    fun view(): T = _view_field ?: buildView()
    val actionList: Tile<T> get() = this
    fun viewGroup(): View = view
    fun getTileContext(): TileContext = tile_context
    fun getAndroidContext(): Context = android_context
    fun getTileEffects(): TileEffects = tileEffects()
    fun getEffects(): TileEffects = tileEffects()
    fun getViewAttachListener(): ViewAttachListener = viewAttachListener()
    fun <P : LayoutSpec> bind(params: P) = setLayoutSpec(params)

    /** Builds the view; a full render binds it at once, else the bind waits for the first flush. */
    fun createView(full: Boolean): T = create(full)

    /** Binds a view built for an attach queued by the parent. */
    open fun attachView(view: T) {
        bindTarget(view)
    }

    /** Queues the visibility the tile holds now, e.g. when an animation has ended. */
    internal fun queueVisibility(flush: Boolean) {
        val queue = viewQueue()
        queue.enqueueVisibility(actions, view, _visible, visibility)
        // Pending actions go after the visibility entry and are then cleared, matching the order
        // collectActions uses.
        queue.getQueue().addAll(actions)
        actions.clear()
        if (flush) queue.flush()
    }

    /** Takes over the incoming tile's data and binds it to this tile's view. */
    open fun update(incomingTile: Tile<T>, force: Boolean) = update(incomingTile)

    /**
     * The cast is unchecked and erased at runtime, so a tile of another view type fails only when
     * its view is used.
     */
    fun update(incomingTile: Tile<*>, animating: Boolean, force: Boolean = false) = update(incomingTile as Tile<T>, force)

    fun rebind(incomingTile: Tile<T>) = update(incomingTile, true)

    fun replaceWith(incomingTile: Tile<T>) = update(incomingTile, false)

    /** The incoming tile becomes this one: its view and proxy stay, its data is taken over. */
    open fun attach(incomingTile: Tile<T>) {
        update(incomingTile)
    }

    open fun attach(incomingTile: Tile<T>, append: Boolean) = attach(incomingTile)

    open fun reuse(incomingTile: Tile<T>) = attach(incomingTile)

    /** Hands the tile back to its pools; false when it was already released. */
    open fun detach(): Boolean = release()

    /** Binds the tile's data to its view again. */
    open fun bind() {
        bindTarget(view)
    }

    /** Re-renders this tile after a state it read has changed. */
    fun invalidate() = refresh()

    /**
     * Keeps per-key maps as view tags through the shared action queue; a lookup that finds no map
     * creates an empty one and stores it.
     */
    class TileDataStore(private val master: Tile<*>) : AutoKeyStash() {

        override fun getValueMap(target: String): MutableMap<String, Any> {
            val node = master.viewQueue()
            val view = master.view
            // A tag stored under target by other code with another type passes this unchecked cast
            // and fails only when its entries are read.
            return node.getTag(view, target) as MutableMap<String, Any>?
                ?: (hashMapOf<String, Any>().apply {
                    node.setTagIfChanged(view, target, this)
                })
        }

        override fun getPairMap(target: String): MutableMap<String, Pair<Any, Any>> {
            val node = master.viewQueue()
            val view = master.view
            return node.getTag(view, target) as MutableMap<String, Pair<Any, Any>>?
                ?: (hashMapOf<String, Pair<Any, Any>>().apply {
                    node.setTagIfChanged(view, target, this)
                })
        }
    }
}
