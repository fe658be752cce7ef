/*
 * When an animation ends, reveals the subtitle view and styles it from the aweme activity content.
 * Text, colour and size are each applied only when present, and then the view fades to full
 * opacity over 300 ms. The other animator callbacks do nothing.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.animation.Animator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class SubtitleAnimationListener(private val helper: InteractDecorationHelper) :
    Animator.AnimatorListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(animation),
                this,
                patch,
                false,
                105207
            ).isSupported
        ) {
            return
        }
        // Without a subtitle view or activity content, the method returns before making anything
        // visible.
        val textView = helper.subtitleView ?: return
        val content = helper.model.aweme?.awemeActivity?.content ?: return
        textView.visibility = View.VISIBLE
        // An empty text keeps whatever the view already shows, but the view is still made visible.
        if (!TextUtils.isEmpty(content.text)) {
            textView.text = content.text
        }
        // A malformed color string keeps the current text color.
        if (!TextUtils.isEmpty(content.color)) {
            try {
                textView.setTextColor(
                    Color.parseColor(content.color)
                )
            } catch (e: IllegalArgumentException) {
            }
        }
        if (!TextUtils.isEmpty(content.size)) {
            // A non-numeric size keeps the current text size.
            content.size.toFloatOrNull()?.let { textView.textSize = it }
        }
        // The fade runs from whatever alpha the view currently has up to 1.
        helper.subtitleView?.animate()?.alpha(1f)?.setDuration(300)
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationStart(animation: Animator?) = Unit
}
