/*
 * Builds a ToolbarProperty by passing the signature string straight to ToolbarProperty.create,
 * with no factory property in between.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.Toolbar
import com.bytedance.domino.support.v7.recyclerview.ToolbarProperty

internal object ToolbarPropertySelector : (String) -> ToolbarProperty<Toolbar> {

    override fun invoke(sig: String): ToolbarProperty<Toolbar> {
        return ToolbarProperty.create(sig)
    }

}
