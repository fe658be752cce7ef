package com.bytedance.jedi.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * The fragment's view model of [viewModelClass], kept in the fragment's store under [keyFactory]()
 * and made by the fragment's factory (a plain new instance when the fragment has none); a newly
 * made one gets its state through [argumentsAcceptor]. Made as soon as the fragment is created.
 */
fun <VM : JediViewModel<S>, S : JediState> Fragment.viewModel(
        viewModelClass: KClass<VM>,
        keyFactory: () -> String = { viewModelClass.java.name },
        argumentsAcceptor: S.() -> S = { this }
): Lazy<VM> = lifecycleAwareLazy(this, keyFactory) {
    storedViewModel(this, viewModelStore, keyFactory(), viewModelClass, argumentsAcceptor)
}

/**
 * The view model of [viewModelClass] kept in [store] under [key], made by [owner]'s factory (a plain
 * new instance when it has none); a newly made one gets its first state through [acceptor].
 */
fun <VM : JediViewModel<S>, S : JediState> storedViewModel(
        owner: Any,
        store: ViewModelStore,
        key: String,
        viewModelClass: KClass<VM>,
        acceptor: S.() -> S
): VM {
    val factory = (owner as? an<*>)?.a() ?: ViewModelProvider.NewInstanceFactory()
    val fresh = key !in store.keys()
    return ViewModelProvider(store, factory).get(key, viewModelClass.java).also { if (fresh) it.initializeState(acceptor) }
}
