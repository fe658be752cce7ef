package com.ss.android.ugc.aweme.base.arch

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.an
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.reflect.KProperty1

/**
 * Each holder owns its own factory instance; a() returns whatever is assigned to viewModelFactory
 * at call time.
 */
abstract class JediBaseViewHolder<R : f, ITEM>(view: View): JediViewHolder<R, ITEM>(view), an<ReflectViewModelFactory> {
    @JvmField
    var viewModelFactory: ReflectViewModelFactory = ReflectViewModelFactory()
    final override fun a(): ViewModelProvider.Factory = viewModelFactory

    /** The fragment or activity whose list made this row (set by the list's adapter). */
    var listOwner: Any? = null

    /** Where the row's view models are found: the list's owner, else the row's view. */
    fun getHost(): Any = listOwner ?: itemView

    /** What the row subscribed to for the item bound last; ended when another item is bound or the row leaves the window. */
    private val bindSubscriptions = CompositeDisposable()

    /** Whether leaving the window ended the row's subscriptions, so they are made again when it returns. */
    private var unboundOnDetach = false

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (unboundOnDetach) {
                    unboundOnDetach = false
                    bindSubscriptions.clear()
                    bindViewModels()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                bindSubscriptions.clear()
                unboundOnDetach = true
            }
        })
    }

    /** Per property, the async value last handed to a unique-only subscriber. */
    private val deliveredAsync = HashMap<KProperty1<*, *>, Any?>()

    final override fun bindPayloads(payloads: MutableList<Any>) {
        unboundOnDetach = false
        bindSubscriptions.clear()
        bindViewModels()
    }

    /** Called on each bind, once the item is set: the row subscribes to its view models here. */
    open fun bindViewModels() {}

    /** Runs [block] with the current states of both view models. */
    fun <S1 : JediState, S2 : JediState, T> withState(viewModel1: JediViewModel<S1>, viewModel2: JediViewModel<S2>, block: (S1, S2) -> T): T =
            block(viewModel1.state, viewModel2.state)

    /** [withState] of two view models under the short name its callers use. */
    fun <S1 : JediState, S2 : JediState, T> a(viewModel1: JediViewModel<S1>, viewModel2: JediViewModel<S2>, block: (S1, S2) -> T): T =
            withState(viewModel1, viewModel2, block)

    /** Hands each state of [viewModel] to [subscriber] until another item is bound. */
    fun <S : JediState> subscribe(viewModel: JediViewModel<S>, subscriber: (S) -> Unit) {
        bindSubscriptions.add(viewModel.stateObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { subscriber(it) })
    }

    /**
     * Hands this row and the value of [prop] (a property of the view model's state) in each new
     * state to [subscriber], so a value changed in place (a followed user) is handed again too.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S : JediState, A> JediViewModel<S>.bindState(prop: KProperty1<*, *>, subscriber: (R, A) -> Unit) {
        bindSubscriptions.add(stateObservable().map { SingleConfig((prop as KProperty1<S, A>).get(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { subscriber(this@JediBaseViewHolder as R, it.value) })
    }

    /**
     * Hands this row and the outcome of each request that [prop] (an Async of the state) tells to
     * [onSuccess] or [onError]; with a unique-only [config], an outcome already handed over is not
     * handed again when the row is bound anew.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S : JediState, T> JediViewModel<S>.bindAsyncState(prop: KProperty1<*, *>, config: SubscribeConfig<Any?>? = null,
                                                           onError: ((R, Throwable) -> Unit)? = null, onSuccess: ((R, T) -> Unit)? = null) {
        bindSubscriptions.add(this.subscribe(prop as KProperty1<S, Async<T>>) { async ->
            if (config?.uniqueOnly == true && deliveredAsync[prop] === async) return@subscribe
            when (async) {
                is Success -> onSuccess?.invoke(this@JediBaseViewHolder as R, async.value)
                is Fail -> onError?.invoke(this@JediBaseViewHolder as R, async.error)
                else -> return@subscribe
            }
            deliveredAsync[prop] = async
        })
    }
}
