/*
 * Resolves a property name by handing it to CalendarViewProperty.create and returning that result
 * as Any.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.viewprops.CalendarViewProperty

internal object CalendarViewPropertyResolver : Function1<String, Any> {
  override fun invoke(name: String): Any {
    return CalendarViewProperty.create(name)
  }
}
