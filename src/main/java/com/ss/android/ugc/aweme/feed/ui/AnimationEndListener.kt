/*
 * Runs when the point animation started by CompositionShowAction ends. It hides the container and
 * the moving point view, then loads a composition through the helper. Once the composition
 * arrives, it shows the small decoration view and loops it with no end. All state is reached
 * through the helper held by showAction, so this listener relies on the views that
 * CompositionShowAction has set up.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AnimationEndListener(private val showAction: CompositionShowAction) :
    AnimatorListenerAdapter() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(animation),
                this,
                patch,
                false,
                105215
            ).isSupported
        ) {
            return
        }
        // Both hides are null-safe, so a helper without these views simply skips them.
        showAction.helper.containerLayout?.visibility = View.GONE
        showAction.helper.pointAnimationView?.visibility = View.GONE
        // Once the moving view is hidden, loop the small decoration in its place.
        showAction.helper.loadComposition(object : Function1<LottieComposition, Unit> {
            override fun invoke(composition: LottieComposition) {
                // The anonymous callback checks the same companion redirect field as the outer
                // listener before it runs.
                if (PatchProxy.proxy(
                        arrayOf(composition),
                        this,
                        changeQuickRedirect,
                        false,
                        105214
                    ).isSupported
                ) {
                    return
                }
                showAction.helper.smallAnimationView?.apply {
                    visibility = View.VISIBLE
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                    // The asset delegate is chosen from the model's resource source name, which
                    // may be null here.
                    setImageAssetDelegate(
                        showAction.helper.createImageDelegate(
                            showAction.helper.model.resourceSource?.name
                        )
                    )
                    setComposition(composition)
                    playAnimation()
                }
            }
        })

    }
}
