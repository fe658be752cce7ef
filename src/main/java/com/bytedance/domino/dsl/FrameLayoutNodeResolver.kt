/*
 * Resolves a name by handing it to FrameLayoutNode.create and returning that result as Any.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.viewprops.FrameLayoutNode

internal object FrameLayoutNodeResolver : Function1<String, Any> {
  override fun invoke(name: String): Any {
    return FrameLayoutNode.create(name)
  }
}
