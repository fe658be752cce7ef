/*
 * Holds a value readable as a delegated property and invalidates its dependent tile when the value
 * changes.
 */
package com.bytedance.domino.effects

import com.bytedance.domino.tile.Tile
import kotlin.reflect.KProperty

class ObservableProperty<V>(initialValue: V) {

  /**
   * value holder
   */
  private var value: V = initialValue

  /**
   * dependent tile
   */
  var dependent: Tile<*>? = null

  /**
   * observer
   */
  private val changeListenerLazy: Lazy<((V) -> Unit)> = lazy {
    { newValue ->
      setValue(newValue)
    }
  }

  operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

  fun setValue(newValue: V) {
    val current = value
    // Equal values, compared with equals, skip the invalidation: with 3 held, setValue(3) does
    // nothing, while setValue(4) stores 4 and invalidates.
    if (current == newValue) {
      return
    }
    value = newValue
    dependent?.apply {
      invalidate()
    }
  }

}
