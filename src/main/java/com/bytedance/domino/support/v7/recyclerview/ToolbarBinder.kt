/*
 * Abstract base for Toolbar binders whose children get ToolbarItem specs.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.appcompat.widget.Toolbar
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.support.v7.layout.ToolbarItem
import com.bytedance.domino.viewprops.ViewGroupProperty

abstract class ToolbarBinder<T : Toolbar> : ViewGroupProperty<T, ToolbarItem>  {
    protected constructor(key: String) : super(key)
    /**
     * Final, so subclasses cannot swap the child spec, and each child's gravity reaches
     * Toolbar.LayoutParams.
     */
    final override fun createParams(key: String): LayoutSpec {
        return ToolbarItem(key)
    }
}
