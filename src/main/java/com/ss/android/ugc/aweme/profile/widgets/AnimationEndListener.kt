/*
 * Listens to a guide animation and, when it ends, resets the widget's guideView layer type to
 * none. Start and repeat events do nothing beyond the patch check.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import android.view.animation.Animation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AnimationEndListener internal constructor(
    private val widget: BaseMyProfileGuideWidget
) : Animation.AnimationListener {

    companion object {
        /**
         * Starts null. Every callback hands it to PatchProxy.proxy, which lets an installed patch
         * take over the call and skip the body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animation) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 160966).isSupported) {
            return
        }
        // guideView is read when the animation ends, and a null view is skipped.
        val guideView = widget.guideView
        if (guideView != null) {
            guideView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 160965).isSupported) {
            return
        }
    }

    override fun onAnimationStart(animation: Animation) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 160964).isSupported) {
            return
        }
    }
}
