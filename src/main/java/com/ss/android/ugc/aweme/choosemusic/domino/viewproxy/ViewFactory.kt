/*
 * Creates a new SmartImageView from the given Context each time it is invoked.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import com.bytedance.lighten.loader.SmartImageView

object ViewFactory : (Context, Boolean) -> SmartImageView {
    override fun invoke(ctx: Context, attachToRoot: Boolean): SmartImageView {
        return SmartImageView(ctx)
    }
}
