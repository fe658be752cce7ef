/*
 * Resolves a property name by handing it to ChronometerProperty.create and returning that result
 * as Any.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.viewprops.ChronometerProperty

internal object ChronometerPropertyResolver : Function1<String, Any> {
  override fun invoke(name: String): Any {
    return ChronometerProperty.create(name)
  }
}
