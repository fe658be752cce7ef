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

    /** [a] under the names its callers use. */
    fun lookup(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun find(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun findBinding(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun findBinder(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun forClass(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun binderFor(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun get(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun take(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
    fun getBinding(viewModelClass: Class<*>): ViewModelBinder? = a(viewModelClass)
}
