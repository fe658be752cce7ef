package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

/** Makes a fresh title bar; the attach flag is not read. */
object TitleBarFactory : (Context, Boolean) -> TextTitleBar {
    override fun invoke(ctx: Context, attachToRoot: Boolean): TextTitleBar = TextTitleBar(ctx)
}
