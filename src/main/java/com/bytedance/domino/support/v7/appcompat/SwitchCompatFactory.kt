/*
 * Creates a SwitchCompat. When ap is true, the one-argument constructor keeps the default switch
 * style attribute; when false, it passes null attributes and 0.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

internal object SwitchCompatFactory : (Context, Boolean) -> SwitchCompat {

    override fun invoke(ctx: Context, ap: Boolean): SwitchCompat {
        return if (ap) {
            SwitchCompat(ctx)
        } else {
            SwitchCompat(ctx, null, 0)
        }
    }

}
