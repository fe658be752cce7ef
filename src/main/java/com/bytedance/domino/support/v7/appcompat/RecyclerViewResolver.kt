/*
 * Maps a class name to a RecyclerViewBinder by delegating to RecyclerViewBinder.factory.create, so
 * the result depends entirely on that factory.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.support.v7.recyclerview.RecyclerViewBinder

internal object RecyclerViewResolver : (String) -> RecyclerViewBinder<RecyclerView> {
  override fun invoke(classname: String): RecyclerViewBinder<RecyclerView> {
    return RecyclerViewBinder.factory.create(classname)
  }
}
