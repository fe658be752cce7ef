package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.domino.proxy.ViewHolder
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

/**
 * The holder domino keeps in a title bar's view-holder tag; the title bar binders reach the bar
 * through it.
 */
class TitleBarProxy : ViewHolder<View>() {
    fun titleBar(): TextTitleBar = view as TextTitleBar

    fun setTitleProxy(title: CharSequence?) = titleBar().setTitle(title)

    fun setTitleProxy(resId: Int) = titleBar().setTitle(resId)
}
