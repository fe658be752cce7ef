/*
 * Resolves a name by handing it to DatePickerNode.create and returning that result as Any.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.viewprops.DatePickerNode

internal object DatePickerNodeResolver : Function1<String, Any> {
  override fun invoke(name: String): Any {
    return DatePickerNode.create(name)
  }
}
