/*
 * Resolves a name by handing it to ExtractEditTextNode.create and returning that result as Any.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.viewprops.ExtractEditTextNode

internal object ExtractEditTextNodeResolver : Function1<String, Any> {
  override fun invoke(name: String): Any {
    return ExtractEditTextNode.create(name)
  }
}
