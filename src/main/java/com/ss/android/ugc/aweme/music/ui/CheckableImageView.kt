package com.ss.android.ugc.aweme.music.ui

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * A remote image with a checked state (a music's collect button): [toggle] flips it, shows it as
 * the view's selected state and tells the listener; a new listener (the binder sets one on each bind)
 * starts it unselected.
 */
open class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RemoteImageView(context, attrs) {

    interface OnStateChangeListener {
        /** [state] is [STATE_CHECKED] or [STATE_UNCHECKED]. */
        fun onStateChange(state: Int)
    }

    private var listener: OnStateChangeListener? = null

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.listener = listener
        isSelected = false
    }

    fun toggle() {
        isSelected = !isSelected
        listener?.onStateChange(if (isSelected) STATE_CHECKED else STATE_UNCHECKED)
    }

    companion object {
        const val STATE_UNCHECKED = 0
        const val STATE_CHECKED = 1
    }
}
