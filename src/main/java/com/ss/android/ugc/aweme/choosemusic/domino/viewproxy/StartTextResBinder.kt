/*
 * Passes an Int property to the Int overload of setStartText, while StartTextBinder uses the
 * CharSequence overload.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

public object StartTextResBinder : Function2<TextTitleBar, PropertyTuple1<Int>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<Int>): Unit =
            view.setStartText(p2.value)
}
