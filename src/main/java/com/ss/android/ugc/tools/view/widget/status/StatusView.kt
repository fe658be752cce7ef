package com.ss.android.ugc.tools.view.widget.status

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** A centred title over a description that tells a list's state (such as no result). */
class StatusView(context: Context) : LinearLayout(context) {
    val title = TextView(context)
    val desc = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(desc)
    }
}

/** A status view for this parent; [binder] sets its title and description. */
fun ViewGroup.createStatusView(binder: ((TextView, TextView) -> Unit)? = null): StatusView =
    StatusView(context).also { binder?.invoke(it.title, it.desc) }
