/*
 * A property delegate whose every read throws IllegalStateException; viewModel returns it while no
 * holder is set, and its Nothing type lets it fit any property.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal object NotReadyDelegate : ReadOnlyProperty<Any?, Nothing> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Nothing {
        throw IllegalStateException("not accessible yet")
    }

}
