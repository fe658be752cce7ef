package com.bytedance.jedi.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
    val factory = (this as? an<*>)?.a() ?: ViewModelProvider.NewInstanceFactory()
    val key = keyFactory()
    val fresh = key !in viewModelStore.keys()
    ViewModelProvider(this, factory).get(key, viewModelClass.java).also {
        if (fresh) it.a(argumentsAcceptor)
    }
}
