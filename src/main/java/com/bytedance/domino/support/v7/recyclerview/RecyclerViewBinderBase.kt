/*
 * Abstract base that ties RecyclerView binders to ViewGroupProperty with plain LayoutSpec for
 * children.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.viewprops.ViewGroupProperty

abstract class RecyclerViewBinderBase<T:RecyclerView>(key:String) : ViewGroupProperty<T, LayoutSpec>(key) {
}
