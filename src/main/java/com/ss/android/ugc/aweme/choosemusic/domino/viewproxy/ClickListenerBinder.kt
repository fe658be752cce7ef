/*
 * Sets a possibly null click listener on the title bar held by the view's TitleBarProxy rather
 * than on the view itself.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener

public object ClickListenerBinder : Function2<TextTitleBar, PropertyTuple1<OnTitleBarClickListener?>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<OnTitleBarClickListener?>): Unit {
        val listener = p2.value
        // The TitleBarProxy is kept in the view's tag
        val proxy = view.getTag(2131167496) as TitleBarProxy
        proxy.titleBar().setOnTitleBarClickListener(listener)
    }
}
