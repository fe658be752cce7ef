package com.ss.android.ugc.aweme.familiar.ui

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ss.android.ugc.aweme.R

/** The header of a list that shows only its newest users: a tap runs [loadAll], which shows all of them. */
class HasMoreProperty(context: Context, private val loadAll: () -> Any?) : TextView(context) {
    init {
        setText(R.string.notification_fans_load_all)
        setTextColor(ContextCompat.getColor(context, R.color.black))
        gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener { loadAll() }
    }
}
