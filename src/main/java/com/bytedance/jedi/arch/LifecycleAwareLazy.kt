package com.bytedance.jedi.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value that is also created as soon as [owner] is created, so a view model exists before
 * the view subscribes to it. [keyFactory] names the value (a view model's key) for its initializer.
 */
@Suppress("ClassName")
class lifecycleAwareLazy<out T>(owner: LifecycleOwner,
                                @Suppress("unused") val keyFactory: (() -> String)? = null,
                                initializer: () -> T) : Lazy<T> {
    private val lazyValue = lazy(initializer)

    constructor(owner: LifecycleOwner, initializer: () -> T) : this(owner, null, initializer)

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    value
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override val value: T
        get() = lazyValue.value

    override fun isInitialized() = lazyValue.isInitialized()
}
