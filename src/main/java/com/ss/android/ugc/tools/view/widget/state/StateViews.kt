package com.ss.android.ugc.tools.view.widget.state

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A spinner that a list shows while it loads. */
fun ViewGroup.createLoadingView(): View = ProgressBar(context).apply { isIndeterminate = true }

/** A title over a subtitle, centred, that a list shows when it has nothing; [binder] sets their texts. */
fun ViewGroup.createEmptyView(binder: (TextView, TextView) -> Unit): View {
    val title = TextView(context)
    val subtitle = TextView(context)
    binder(title, subtitle)
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(subtitle)
    }
}
