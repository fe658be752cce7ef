package com.ss.android.ugc.aweme.im.sdk.chat.input

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.emoji.base.EmojiInputView

/**
 * A panel under the chat's input bar: its layout (getLayoutId) is inflated into parent, hidden until
 * the input bar shows it; onDetach takes it out again.
 */
abstract class BaseInputPanel<V : EmojiInputView, P>(
    @JvmField val inputView: EmojiInputView,
    @JvmField val panelData: P?,
    @JvmField val parent: ViewGroup
) {
    @JvmField
    val panelLayout: View = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)

    init {
        panelLayout.visibility = View.GONE
        parent.addView(panelLayout)
    }

    abstract fun getLayoutId(): Int

    open fun onDetach() {
        parent.removeView(panelLayout)
    }
}
