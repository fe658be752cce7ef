package com.ss.android.ugc.aweme.im.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/**
 * The IM screens' title bar: a back button, the title, and a text button on the right (save),
 * hidden until a page that acts on it gives it its text. Its clicks go to the listener set.
 */
class ImTextTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface TitleBarClickListener {
        fun onBackClick()

        fun onSaveClick() {}

        fun onMenuClick() {}

        fun onHelpClick() {}

        /** The title was tapped. */
        fun onMiddleClick() {}

        fun onMoreClick() {}

        fun onSearchClick() {}
    }

    /** The bar's clicks in its other form: left (back), left text, right and right text. */
    interface OnTitlebarClickListener {
        fun onLeftClick()

        fun onLeftTextClick()

        fun onRightClick()

        fun onRightTextClick()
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
        titleView.setOnClickListener { listener?.onMiddleClick() }
    }

    fun setOnTitlebarClickListener(listener: TitleBarClickListener?) {
        this.listener = listener
    }

    fun setOnTitlebarClickListener(listener: OnTitlebarClickListener?) {
        this.listener = listener?.let {
            object : TitleBarClickListener {
                override fun onBackClick() = it.onLeftClick()

                override fun onSaveClick() = it.onRightTextClick()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setRightText(resId: Int) {
        rightTextView.setText(resId)
        rightTextView.visibility = View.VISIBLE
    }

    /** The right button (the right text). */
    val rightView: View
        get() = rightTextView

    /** The right text. */
    val rightTexView: TextView
        get() = rightTextView

    fun setRightTextColor(color: Int) {
        rightTextView.setTextColor(color)
    }

    /** Whether the right text button takes clicks (it is greyed while it does not). */
    fun setRightTextEnabled(enabled: Boolean) {
        rightTextView.isEnabled = enabled
        rightTextView.alpha = if (enabled) 1f else 0.34f
    }
}
