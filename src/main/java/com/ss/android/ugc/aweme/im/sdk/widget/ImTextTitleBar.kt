package com.ss.android.ugc.aweme.im.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/**
 * The IM screens' title bar: a back button, the title, and a text button on the right (save). Its
 * clicks go to the listener set.
 */
class ImTextTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface TitleBarClickListener {
        fun onBackClick()

        fun onSaveClick()

        fun onMenuClick()

        fun onHelpClick()
    }

    private val titleView: TextView
    private val rightTextView: TextView
    private var listener: TitleBarClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.im_text_title_bar, this, true)
        titleView = findViewById(R.id.im_title_bar_title)
        rightTextView = findViewById(R.id.im_title_bar_right_text)
        findViewById<TextView>(R.id.im_title_bar_back).setOnClickListener { listener?.onBackClick() }
        rightTextView.setOnClickListener { listener?.onSaveClick() }
    }

    fun setOnTitlebarClickListener(listener: TitleBarClickListener?) {
        this.listener = listener
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setRightText(resId: Int) {
        rightTextView.setText(resId)
    }

    /** Whether the right text button takes clicks (it is greyed while it does not). */
    fun setRightTextEnabled(enabled: Boolean) {
        rightTextView.isEnabled = enabled
        rightTextView.alpha = if (enabled) 1f else 0.34f
    }
}
