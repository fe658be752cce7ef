package com.bytedance.jedi.ext.adapter

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.storedViewModel
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.internal.createConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A list row that is a [JediView] with its own lifecycle: it is resumed while an item is bound and
 * falls back to created when the row is recycled, so its subscriptions deliver only to a bound
 * row. [R] is the receiver its callbacks get (usually the holder itself).
 */
abstract class JediViewHolder<R : JediStore, ITEM>(itemView: View) : MultiTypeViewHolder<ITEM>(itemView),
        JediView, LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    private val key = HolderKey()

    private var boundItem: Any? = null

    override val lifecycle: Lifecycle
        get() = registry

    /** The adapter position of the bound item. */
    var itemPosition: Int = RecyclerView.NO_POSITION
        private set

    @Suppress("UNCHECKED_CAST")
    @JvmName("boundItem")
    fun getItem(): ITEM = boundItem as ITEM

    /** The bound item. */
    val item: ITEM
        get() = getItem()

    /** What [subscribe] (one argument) made during the last [bindViewModel]; ended at the next bind. */
    private val bindSubscriptions = CompositeDisposable()

    /** The item whose state each key's view model last took. */
    private val seededItems = HashMap<String, Any?>()

    /** Called by the adapter for each bind; [payloads] are the partial-change payloads, if any. */
    fun bind(item: ITEM, position: Int, payloads: MutableList<Any>) {
        boundItem = item
        itemPosition = position
        registry.currentState = Lifecycle.State.RESUMED
        bindSubscriptions.clear()
        bindViewModel()
        bindPayloads(payloads)
    }

    /** Called on each bind, after the item is set: the row subscribes to its view models here. */
    open fun bindViewModel() {}

    /** Gives [subscriber] each state of this view model until the row is bound again. */
    fun <S : JediState> JediViewModel<S>.subscribe(subscriber: (S) -> Unit): Disposable =
            subscribe(createConfig()) { _, state -> subscriber(state) }.also { bindSubscriptions.add(it) }

    /**
     * The row's view model of [viewModelClass] under the key [keyGetter] gives; it takes its state
     * through [init] when made, and again when the row is bound to another item since.
     */
    fun <VM : JediViewModel<S>, S : JediState> viewModel(
            viewModelClass: KClass<VM>,
            keyGetter: () -> String = { viewModelClass.java.name },
            init: S.() -> S = { this }
    ): VM {
        val name = keyGetter()
        val viewModel = storedViewModel(this, key.viewModelStore, name, viewModelClass, init)
        val seeded = seededItems.containsKey(name)
        if (seededItems.put(name, boundItem) !== boundItem && seeded) viewModel.setState(init)
        return viewModel
    }

    open fun bindPayloads(payloads: MutableList<Any>) {}

    override fun bindItem(item: ITEM, position: Int) = bind(item, position, mutableListOf())

    /** Called when the list's lifecycle owner is destroyed: the row's subscriptions and view models end. */
    fun onParentDestroyed() {
        registry.currentState = Lifecycle.State.DESTROYED
        bindSubscriptions.clear()
        key.viewModelStore.clear()
    }

    /** The row's view, from which its host (fragment or activity) is found. */
    fun m(): View = itemView

    /** [m] under the names its callers use. */
    fun container(): View = itemView

    fun hostView(): View = itemView

    fun hostOwner(): View = itemView

    /** The bound item ([getItem]) and the row's key ([holderKey]) under the short names their callers use. */
    fun n(): ITEM = getItem()

    fun c(): HolderKey? = holderKey()

    /** The key this row's own view models are kept under, for as long as the row lives. */
    fun getHolderKey(): HolderKey = key

    /** The row's key, or null once the row is destroyed. */
    fun holderKey(): HolderKey? = key.takeIf { registry.currentState != Lifecycle.State.DESTROYED }

    /** Called by the adapter when the row is recycled. */
    open fun onRecycled() {
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * A view model of [viewModelClass] kept under [holder]'s key by the name [keyFactory] gives,
     * made by the holder's factory on first read; a newly made one gets its state through
     * [acceptor] (e.g. the item's arguments).
     */
    class ViewModelDelegate<VM : JediViewModel<S>, S : JediState>(
            private val holder: JediViewHolder<*, *>,
            private val keyFactory: () -> String,
            private val viewModelClass: KClass<VM>,
            private var acceptor: S.() -> S
    ) : ReadOnlyProperty<Any?, VM> {
        private var viewModel: VM? = null

        /** Takes the acceptor of the item now bound to the holder: a made view model's state is reduced by it at once. */
        fun accept(acceptor: S.() -> S) {
            this.acceptor = acceptor
            viewModel?.let {
                it.setState(acceptor)
                // setState only queues the reducer; a read runs after the reducers queued before it, so waiting for
                // one lets the render that called this read the new item (not the old one half-way through).
                val reduced = CountDownLatch(1)
                it.withState { reduced.countDown() }
                reduced.await()
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): VM = viewModel
                ?: storedViewModel(holder, holder.getHolderKey().viewModelStore, keyFactory(), viewModelClass, acceptor)
                        .also { viewModel = it }
    }
}

/** Identifies one list row (e.g. as a weak map key) and keeps the view models made for it. */
class HolderKey : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    /** [viewModelStore] under the short name its callers use. */
    fun b(): ViewModelStore = viewModelStore
}

/** Makes the provider of a row's view models: [store] holds them, [factory] makes a missing one. */
object RowViewModelProviders {
    @JvmStatic
    fun create(factory: ViewModelProvider.Factory, store: ViewModelStore): RowViewModelProvider =
            RowViewModelProvider(ViewModelProvider(store, factory))
}

/** Gives the view model of a type kept under a key, made on first ask. */
class RowViewModelProvider(private val provider: ViewModelProvider) {
    fun <VM : androidx.lifecycle.ViewModel> get(key: String, type: Class<VM>): VM = provider.get(key, type)
}

typealias g = RowViewModelProviders

object DefaultFactories {
    /** Simple rows keep no view models of their own; asking gives a stateless placeholder one. */
    @JvmField
    val viewModelFactory: ViewModelProvider.Factory = Factory()
}
