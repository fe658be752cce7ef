/*
 * Writes a nullable CharSequence property into the title bar's start text, forwarding a null value
 * as is to setStartText.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

public object StartTextBinder : Function2<TextTitleBar, PropertyTuple1<CharSequence?>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<CharSequence?>): Unit =
            view.setStartText(p2.value)
}
