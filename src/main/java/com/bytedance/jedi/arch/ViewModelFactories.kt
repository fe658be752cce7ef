package com.bytedance.jedi.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Something (a fragment, activity, view holder) that gives the factory creating its view models. */
interface an<F : ViewModelProvider.Factory> {
    fun a(): ViewModelProvider.Factory
}

interface FactoryProvider<F : ViewModelProvider.Factory> : an<F> {
    /** The factory; a provider gives it here or through [provideFactory]. */
    @Suppress("UNCHECKED_CAST")
    val factory: F
        get() = provideFactory() as F

    fun provideFactory(): ViewModelProvider.Factory = factory

    override fun a(): ViewModelProvider.Factory = factory

    /** [factory] under the names its callers use. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("factoryOf")
    fun getFactory(): ViewModelProvider.Factory = factory

    fun factory(): ViewModelProvider.Factory = factory

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("viewModelFactoryOf")
    fun getViewModelFactory(): ViewModelProvider.Factory = factory

    fun viewModelFactory(): ViewModelProvider.Factory = factory

    companion object {
        /** The factory that only looks view models up (see [ViewModelFactories.create]). */
        fun getFactory(): ViewModelProvider.Factory = ViewModelFactories.create()
    }
}

/** Thrown when a view model store is asked for a view model that nobody created there. */
open class ViewModelLookupException(message: String) : IllegalStateException(message)

typealias ao = ViewModelLookupException
typealias ViewModelNotFoundException = ViewModelLookupException
typealias ViewModelNotCreatedException = ViewModelLookupException
typealias ViewModelCreateException = ViewModelLookupException

/**
 * The factory of [create] only looks view models up: a store that does not hold the requested one
 * throws [ViewModelLookupException], so callers can walk on to the parent fragment or activity;
 * that of [defaultFactory] makes it.
 */
object ViewModelFactories {
    private val lookupOnly = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                throw ViewModelLookupException("${modelClass.name} was not created in this store")
    }

    @JvmStatic
    fun create(): ViewModelProvider.Factory = lookupOnly

    @JvmStatic
    fun a(): ViewModelProvider.Factory = lookupOnly

    @JvmStatic
    fun factory(): ViewModelProvider.Factory = lookupOnly

    @JvmStatic
    fun get(): ViewModelProvider.Factory = lookupOnly

    @JvmStatic
    fun getFactory(): ViewModelProvider.Factory = lookupOnly

    private val making = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getDeclaredConstructor().newInstance().also { (it as? JediViewModel<*>)?.state }
    }

    /**
     * The factory that makes a missing view model through its no-argument constructor and starts a
     * jedi one (its store is made and its onStoreCreated runs), so that what onStoreCreated attaches is there for the view.
     */
    @JvmStatic
    fun defaultFactory(): ViewModelProvider.Factory = making
}

typealias d = ViewModelFactories
typealias ViewModelFactoryProvider = ViewModelFactories
