/*
 * Drives a collapsing title bar in a ConstraintLayout. Showing slides the large title up and fades
 * it out while the small bar title scales in and the split line fades in; hiding plays the
 * reverse. Both AnimatorSets are built once in init from the layout params and sizes present at
 * that moment. Their listeners rewrite the constraints of the view below the title so that view
 * follows the title. show and hide ignore a repeat of the running direction, and a request for the
 * opposite direction sets pendingStart so the running set's end listener starts the other set
 * afterwards.
 */
package com.ss.android.ugc.aweme.account.white.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

/**
 * Create TitleBarAnimator for ConstraintLayout.
 */
class TitleBarAnimator(
        title: View,
        viewBelowTitle: View,
        titleInBar: View,
        titleBarSplit: View
) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each set starts all of its animators together and stays running until the longest one, 300
     * ms, ends. isRunning on either set therefore tells show and hide which direction is in
     * progress.
     */
    private val showAnimator: AnimatorSet = AnimatorSet()
    private val hideAnimator: AnimatorSet = AnimatorSet()

    /**
     * Shared by both directions: it is set when the opposite direction is requested mid-animation,
     * and cleared by whichever end listener consumes it.
     */
    private var pendingStart: Boolean = false

    init {
        val titleLp = title.layoutParams as ConstraintLayout.LayoutParams
        val endLp = viewBelowTitle.layoutParams as ConstraintLayout.LayoutParams

        // Slides the title up from its current top margin by the gap above the view below, plus
        // the title's own height, plus 14 dp. Example: topMargin 100 px, gap 48 px, height 60 px
        // and 14 dp = 28 px give a slide from 100 to -36, moving the title off the top. The title
        // height is read only here, so the title must already be laid out.
        val animHeight = ValueAnimator.ofInt(titleLp.topMargin, titleLp.topMargin - endLp.topMargin - title.height - UnitUtils.dp2px(14.0))
                .apply {
                    duration = 300
                    addUpdateListener {
                        if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 51523).isSupported) {
                            return@addUpdateListener
                        }
                        // Writing the margin back through layoutParams requests a new layout on
                        // each frame; changing the field alone would not move the view.
                        titleLp.topMargin = it.animatedValue as Int
                        title.layoutParams = titleLp
                    }
                    addListener(CallbackAnimatorListener().apply {
                        setOnEndCallback {
                            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51524).isSupported) {
                                return@setOnEndCallback
                            }
                            // Once the title is gone, the view below is re-anchored to the parent
                            // top at 62 dp (0 is the parent id and -1 unsets topToBottom), so it
                            // no longer depends on the title's position.
                            title.visibility = View.GONE
                            endLp.topMargin = UnitUtils.dp2px(62.0)
                            endLp.topToBottom = -1
                            endLp.topToTop = 0
                            viewBelowTitle.layoutParams = endLp
                            // A hide requested during the show starts now; pendingStart is cleared
                            // first so the hide fires only once.
                            if (pendingStart) {
                                pendingStart = false
                                hideAnimator.start()
                            }
                        }
                    })
                }
        // Fades the title out in 150 ms, half the slide time, so it is transparent before it
        // leaves.
        val animAlphaTitle = ObjectAnimator.ofFloat(title, "alpha", 1f, 0f).apply {
            duration = 150
        }
        val animAlphaSplitBar = ObjectAnimator.ofFloat(titleBarSplit, "alpha", 0f, 1f)
                .apply {
                    duration = 300
                    addListener(CallbackAnimatorListener().apply {
                        // Visibility is set on start because the hide set leaves the split bar and
                        // the small title GONE, and alpha or scale alone would not make a gone
                        // view appear.
                        setOnStartCallback {
                            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51525).isSupported) {
                                return@setOnStartCallback
                            }
                            titleBarSplit.visibility = View.VISIBLE
                        }
                    })
                }
        val animScaleXTitle = ObjectAnimator.ofFloat(titleInBar, "scaleX", 0f, 1f)
                .apply {
                    duration = 300
                    addListener(CallbackAnimatorListener().apply {
                        setOnStartCallback {
                            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51526).isSupported) {
                                return@setOnStartCallback
                            }
                            titleInBar.visibility = View.VISIBLE
                        }
                    })
                }
        val animScaleYTitle = ObjectAnimator.ofFloat(titleInBar, "scaleY", 0f, 1f).apply {
            duration = 300
        }
        showAnimator.run {
            play(animHeight).with(animAlphaTitle).with(animAlphaSplitBar)
                    .with(animScaleXTitle).with(animScaleYTitle)
        }

        val animScaleXTitle2 = ObjectAnimator.ofFloat(titleInBar, "scaleX", 1f, 0f)
                .apply {
                    duration = 300
                    addListener(CallbackAnimatorListener().apply {
                        // This end listener carries the queued show because the scale animators
                        // last the full 300 ms; the small title is already gone when show restarts
                        // it.
                        setOnEndCallback {
                            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51527).isSupported) {
                                return@setOnEndCallback
                            }
                            titleInBar.visibility = View.GONE
                            if (pendingStart) {
                                pendingStart = false
                                showAnimator.start()
                            }
                        }
                    })
                }
        val animScaleYTitle2 = ObjectAnimator.ofFloat(titleInBar, "scaleY", 1f, 0f).apply {
            duration = 300
        }
        val animAlphaSplitBar2 = ObjectAnimator.ofFloat(titleBarSplit, "alpha", 1f, 0f).apply {
            duration = 300
            addListener(CallbackAnimatorListener().apply {
                setOnEndCallback {
                    if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51519).isSupported) {
                        return@setOnEndCallback
                    }
                    titleBarSplit.visibility = View.GONE
                }
            })
        }
        // Mirror of the show slide: it runs from the raised margin back to the original margin
        // captured at construction.
        val animHeight2 = ValueAnimator.ofInt(titleLp.topMargin - endLp.topMargin - title.height - UnitUtils.dp2px(14.0), titleLp.topMargin)
                .apply {
                    duration = 300
                    addUpdateListener {
                        if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 51520).isSupported) {
                            return@addUpdateListener
                        }
                        titleLp.topMargin = it.animatedValue as Int
                        title.layoutParams = titleLp
                    }
                    addListener(CallbackAnimatorListener().apply {
                        setOnStartCallback {
                            if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51521).isSupported) {
                                return@setOnStartCallback
                            }
                            // Restores the chain before the title slides down: the view below is
                            // tied to the title's bottom again with a 24 dp margin. The title is
                            // kept INVISIBLE, not GONE, so it still takes space while it moves.
                            title.visibility = View.INVISIBLE
                            endLp.topMargin = UnitUtils.dp2px(24.0)
                            endLp.topToBottom = title.id
                            endLp.topToTop = -1
                            viewBelowTitle.layoutParams = endLp
                        }
                    })
                }
        // The repeated 0 keyframe holds the title transparent for the first 150 ms, then it fades
        // in over the last 150 ms as it nears its place.
        val animAlphaTitle2 = ObjectAnimator.ofFloat(title, "alpha", 0f, 0f, 1f).apply {
            duration = 300
            addListener(CallbackAnimatorListener().apply {
                setOnStartCallback {
                    if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51522).isSupported) {
                        return@setOnStartCallback
                    }
                    title.visibility = View.VISIBLE
                }
            })
        }
        hideAnimator.run {
            play(animScaleXTitle2).with(animScaleYTitle2).with(animAlphaSplitBar2)
                    .with(animHeight2).with(animAlphaTitle2)
        }
    }

    fun show() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51528).isSupported) {
            return
        }
        when {
            // Already showing, so the call is dropped.
            showAnimator.isRunning -> {

            }
            // Hiding, so queue a show to start when the hide's small-title scale ends.
            hideAnimator.isRunning -> {
                pendingStart = true
            }
            else -> showAnimator.start()
        }
    }

    fun hide() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 51529).isSupported) {
            return
        }
        when {
            // Already hiding, so the call is ignored.
            hideAnimator.isRunning -> {

            }
            // Showing, so queue a hide to start when the show's slide ends.
            showAnimator.isRunning -> {
                pendingStart = true
            }
            else -> hideAnimator.start()
        }
    }
}
