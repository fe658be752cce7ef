/*
 * Creates a Toolbar. When ap is true it uses the one-argument constructor with its default style
 * attribute; when false it passes null attributes and 0.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.Toolbar

internal object ToolbarFactory : (Context, Boolean) -> Toolbar {

    override fun invoke(ctx: Context, ap: Boolean): Toolbar {
        return if (ap) {
            Toolbar(ctx)
        } else {
            Toolbar(ctx, null, 0)
        }
    }

}
