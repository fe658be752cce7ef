/*
 * Leaf tile for one view: copy obtains a matching tile from the host, and a detach that the base
 * class accepts returns this tile to the host's single pool and clears rootView.
 */
package com.bytedance.domino.tile

import android.view.View
import com.bytedance.domino.data.obtainSingle
import com.bytedance.domino.context.singlePool

class SingleTile<T : View> : Tile<T>(null) {
  override fun toString() = "SingleTile@${hashCode()}(currentView = $currentView)"
  override fun copy(): Tile<T> = host.obtainSingle(viewType, context, predicate, onCreate, onBind)

  override fun detach(): Boolean {
    return if (super.detach()) {
      host.singlePool.release(this)
      rootView = null
      true
    } else {
      false
    }
  }
}
