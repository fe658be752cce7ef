/*
 * Avatar view that places the avatar image and live badge inside an extra FrameLayout held in
 * animationWrapperView. It then adds that wrapper as its own first child, with five verify icons
 * after it. setupViews creates the wrapper after the base setup, and attachViews depends on it.
 * With a null wrapper, the avatar and badge are never added and the wrapper addView call receives
 * null. Both layout-param getters build a new object on each call that PatchProxy does not handle.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerifyAndLive
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class WrappedAvatarImageWithVerifyAndLive : AvatarImageWithVerifyAndLive {
    /**
     * Null until setupViews runs, and read by attachViews.
     */
    var animationWrapperView: FrameLayout? = null

    final override fun getLiveLayoutParams(): FrameLayout.LayoutParams {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90445)
        if (result.isSupported) {
            return result.result as FrameLayout.LayoutParams
        }
        // The badge has a fixed 38dp by 15dp size, converted to pixels on each call.
        val layoutParams = FrameLayout.LayoutParams(UnitUtils.dp2px(38.0), UnitUtils.dp2px(15.0))
        layoutParams.gravity = 49
        return layoutParams
    }

    fun getAnimationWrapperViewParams(): FrameLayout.LayoutParams {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90447)
        if (result.isSupported) {
            return result.result as FrameLayout.LayoutParams
        }
        // The wrapper fills the whole avatar view in both directions.
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    final override fun attachViews() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90449).isSupported) {
            val frameLayout = this.animationWrapperView
            // The avatar and the live badge sit inside the wrapper, the verify icons on top of it
            if (frameLayout != null) {
                frameLayout.addView(avatarImageView, avatarLayoutParams)
                frameLayout.addView(liveView, liveLayoutParams)
            }
            // Index 0 makes the wrapper the first child, so it is drawn first, under the verify
            // icons added after it.
            addView(this.animationWrapperView, 0, getAnimationWrapperViewParams())
            // Every verify icon gets its params from the same verifyIconSize, so all five share
            // one size.
            addView(firstVerifyIconView, getVerifyIconLayoutParams(verifyIconSize))
            addView(secondVerifyIconView, getVerifyIconLayoutParams(verifyIconSize))
            addView(thirdVerifyIconView, getVerifyIconLayoutParams(verifyIconSize))
            addView(fourthVerifyIconView, getVerifyIconLayoutParams(verifyIconSize))
            addView(fifthVerifyIconView, getVerifyIconLayoutParams(verifyIconSize))
        }
    }

    final override fun setupViews() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90446).isSupported) {
            super.setupViews()
            this.animationWrapperView = FrameLayout(context)
        }
    }

    /**
     * The shorter constructors pass null attributes and style 0 down to the three-argument one.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
