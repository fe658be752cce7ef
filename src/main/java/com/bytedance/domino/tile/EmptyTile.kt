/*
 * Singleton placeholder tile: copy returns itself, createView always throws, and detach always
 * reports false.
 */
package com.bytedance.domino.tile

import android.view.View

object EmptyTile : Tile<View>(null) {
  val EMPTY: EmptyTile get() = this

  override fun copy(): Tile<View> = this

  override fun createView(): View {
    throw IllegalStateException("EmptyTile won't createView")
  }

  override fun detach() = false

  override fun toString() = "EmptyTile"
}
