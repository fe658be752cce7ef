/*
 * Creates an AppCompatButton. When ap is true it uses the one-argument constructor and its default
 * style attribute; when false it passes null attributes and style 0.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

internal object ButtonFactory : (Context, Boolean) -> AppCompatButton {

    override fun invoke(ctx: Context, ap: Boolean): AppCompatButton {
        return if (ap) {
            AppCompatButton(ctx)
        } else {
            AppCompatButton(ctx, null, 0)
        }
    }

}
