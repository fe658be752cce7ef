/*
 * Resolves a name by handing it to GLSurfaceViewNode.create and returning that result as Any.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.viewprops.GLSurfaceViewNode

internal object GLSurfaceViewNodeResolver : Function1<String, Any> {
  override fun invoke(name: String): Any {
    return GLSurfaceViewNode.create(name)
  }
}
