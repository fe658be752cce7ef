package com.bytedance.jedi.arch

import java.util.concurrent.ConcurrentHashMap

/** Wires the services a view model offers (see codegen.anno.OutService) to where they are used. */
fun interface ViewModelBinder {
    fun binding(viewModel: JediViewModel<*>)
}

/** The [ViewModelBinder] of each view model class that has one. */
object ViewModelBinders {
    private val binders = ConcurrentHashMap<Class<*>, ViewModelBinder>()

    fun register(viewModelClass: Class<out JediViewModel<*>>, binder: ViewModelBinder) {
        binders[viewModelClass] = binder
    }

    fun a(viewModelClass: Class<*>): ViewModelBinder? = binders[viewModelClass]
}
