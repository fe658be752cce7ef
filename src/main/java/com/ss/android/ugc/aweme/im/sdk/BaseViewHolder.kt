package com.ss.android.ugc.aweme.im.sdk

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row of the IM screens: it finds its views once when made, then binds items.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup, layoutId: Int) :
        this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    init {
        findViews()
        initViews()
        initTouchHandle()
    }

    open fun findViews() {}

    open fun initViews() {}

    open fun initTouchHandle() {}

    open fun bind(data: T) {}

    open fun bind(data: T?, pos: Int) {
        if (data != null) bind(data)
    }

    open fun onRecycle() {}

    /** The activity that shows the row, or null while it is not in one. */
    val activity: FragmentActivity?
        get() {
            var context = itemView.context
            while (context is ContextWrapper) {
                if (context is FragmentActivity) return context
                context = context.baseContext
            }
            return null
        }

    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)
}
