/*
 * Declares the two groups of the widget_open experiment, with the true group as default.
 */
package com.ss.android.ugc.aweme.feed.feedwidget.widgetcore

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("widget_open")
object WidgetAsyncAB {

    @Group(isDefault = true)
    const val DEFAULT: Boolean = true

    @Group
    const val CLOSE: Boolean = false
}
