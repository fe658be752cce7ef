/*
 * Holds process-wide anchor state for the feed and animates an anchor's text and icon changes.
 * animateTextChange measures the old and new text, animates the text view's width by the
 * difference, fades the text out and back in with the new string, and fades the icon out, rebinds
 * its image and fades it in. The four listener classes do those steps. updateAnchor keeps a weak
 * reference to the anchor for the latest homepage_hot video, and dismissAnchor cancels the running
 * animation set and dismisses that anchor. Both enable flags are read once, when the object
 * initializes.
 */
package com.ss.android.ugc.aweme.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import com.bytedance.ies.abmock.ABManager
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.experiment.AnchorGuidanceConfig
import com.ss.android.ugc.aweme.feed.experiment.AnchorGuidanceExperiment
import com.ss.android.ugc.aweme.feed.experiment.UserCreationClassificationSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

object AnchorTextAnimator {

    /**
     * Writes each animated width into the shared LayoutParams and reassigns them, so the view lays
     * out again at that width on every frame.
     */
    class WidthUpdateListener : ValueAnimator.AnimatorUpdateListener {
        private val view : DmtTextView
        private val params : ViewGroup.LayoutParams
        constructor(layoutParams: ViewGroup.LayoutParams, view : DmtTextView) {
            this.view = view
            this.params = layoutParams
        }

        override fun onAnimationUpdate(animation: ValueAnimator?) {
            // Most methods here start with this check. When PatchProxy.proxy reports isSupported,
            // the method returns without running its own body.
            if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 198316).isSupported) return
            // animatedValue is an Int because the animator is built with ValueAnimator.ofInt.
            params.width = animation?.animatedValue as Int
            view.layoutParams = params
        }
    }

    /**
     * Shares the same LayoutParams object as WidthUpdateListener. On end or cancel it drops the
     * fixed width, so the view sizes to its text again.
     */
    class WidthResetListener : AnimatorListenerAdapter {

        private val view : DmtTextView
        private val params : ViewGroup.LayoutParams
        constructor(layoutParams: ViewGroup.LayoutParams, view : DmtTextView) {
            this.view = view
            this.params = layoutParams
        }

        override fun onAnimationCancel(animation: Animator?) {
            if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 198317).isSupported) return
            super.onAnimationCancel(animation)
            reset()
        }

        override fun onAnimationEnd(animation: Animator?) {
            if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 198318).isSupported) return
            super.onAnimationEnd(animation)
            reset()
        }

        private fun reset() {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = params
        }
    }

    /**
     * Binds the new icon image when the icon's fade-out ends, while its alpha is 0, so the swap
     * happens unseen before the fade-in.
     */
    class IconLoadListener : AnimatorListenerAdapter {


        private val view : RemoteImageView
        private val model : UrlModel?
        constructor(view : RemoteImageView, model : UrlModel?) {
            this.view = view
            this.model  = model
        }

        override fun onAnimationEnd(animation: Animator?) {
            if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 198319).isSupported) return
            super.onAnimationEnd(animation)
            RemoteImageLoader.bindImage(view, model)
        }

    }


    /**
     * Attached to the text fade-in, so its start runs only after the fade-out has left alpha at 0.
     */
    class TextSwapListener : AnimatorListenerAdapter {
        private val view : DmtTextView
        private val newText : String

        constructor(view : DmtTextView, newText : String) {
            this.view = view
            this.newText = newText
        }

        override fun onAnimationStart(animation: Animator?) {
            if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 198320).isSupported) return
            super.onAnimationStart(animation)
            view.ellipsize = null
            view.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            // Clears only the multi-line flag and keeps every other input type bit.
            view.inputType = view.inputType and (InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv())
            view.setText(newText)
        }
    }



    @JvmField
    val anchorExperiment : AnchorGuidanceConfig
    /**
     * Read once in init, so a change to the setting has no effect until the process restarts.
     */
    private val userClassified : Boolean
    @JvmField
    var lastAid : String? = null
    @JvmField
    var anchorRef : WeakReference<Anchor>? = null


    @JvmStatic
    fun isAnchorEnabled() : Boolean {
        // Both the experiment flag and the classification setting must be true.
        return anchorExperiment.anchorEnabled && userClassified
    }

    @JvmStatic
    fun isRecordingConfigOn() : Boolean {
        return anchorExperiment.recordingConfigOn
    }

    fun animateTextChange(descText: DmtTextView, iconImage: RemoteImageView, newText : String, model: UrlModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(descText, iconImage, newText, model), this, changeQuickRedirect, false, 198325).isSupported) return

        // measure old and new text widths
        val oldTextBound = Rect()
        val newTextBound = Rect()
        val paint = descText.paint
        // Bounds come from the view's own paint, so both widths are in the pixels that view would
        // draw.
        paint.getTextBounds(descText.text.toString(), 0, descText.text.length, oldTextBound)
        paint.getTextBounds(newText, 0, newText.length, newTextBound)
        val newRightBound = newTextBound.width()
        val oldRightBound = oldTextBound.width()
        // Example: old text 120 px wide and new text 180 px gives a diff of 60, so a 200 px view
        // animates to 260 px. A shorter new text gives a negative diff and the view shrinks.
        val diff = newRightBound - oldRightBound


        // animate width change
        val valueAnim : ValueAnimator = ValueAnimator.ofInt(descText.width,  descText.width + diff)
        valueAnim.duration = 500
        val params = descText.layoutParams
        valueAnim.addUpdateListener(WidthUpdateListener(params, descText))
        valueAnim.addListener(WidthResetListener(params, descText))

        // animate text change
        val fadeOutAnim : ObjectAnimator = ObjectAnimator.ofFloat(descText, "alpha", 1f, 0f)
        fadeOutAnim.duration = 200
        // Timing: the text fades out from 100 to 300 ms and fades in from 300 to 500 ms, which
        // ends with the 500 ms width animation. The icon fades out from 0 to 100 ms, is rebound at
        // 100 ms and fades in from 100 to 200 ms.
        fadeOutAnim.startDelay = 100

        val fadeInAnim : ObjectAnimator = ObjectAnimator.ofFloat(descText, "alpha", 0f, 1f)
        fadeInAnim.addListener(TextSwapListener(descText, newText))
        fadeInAnim.duration = 200

        // animate icon change
        val fadeOutAnimIcon : ObjectAnimator = ObjectAnimator.ofFloat(iconImage, "alpha", 1f, 0f)
        fadeOutAnimIcon.duration = 100
        fadeOutAnimIcon.addListener(IconLoadListener(iconImage, model))


        val fadeInAnimIcon : ObjectAnimator = ObjectAnimator.ofFloat(iconImage, "alpha", 0f, 1f)
        fadeInAnimIcon.duration = 100

        val set = AnimatorSet()
        // The three calls build one graph. These three start together, and each fade-out is
        // chained to its own fade-in.
        set.playTogether(valueAnim, fadeOutAnim, fadeOutAnimIcon)
        set.playSequentially(fadeOutAnim, fadeInAnim)
        set.playSequentially(fadeOutAnimIcon, fadeInAnimIcon)
        set.start()

        // Stored so dismissAnchor can cancel it. Cancelling the set cancels its running children,
        // so a running width animator's reset listener restores WRAP_CONTENT.
        runningAnimator = set
    }

    private var runningAnimator : AnimatorSet? = null

    fun updateAnchor(aweme: Aweme?, eventType : String?, anchor : Anchor) {
        if (PatchProxy.proxy(arrayOf<Any?>(aweme, eventType, anchor), this, changeQuickRedirect, false, 198326).isSupported) return
        if (aweme == null) {
            return
        }
        // lastAid is null until the first match, so the first homepage_hot video with anchors
        // enabled always passes the aid test.
        if (isAnchorEnabled() && isHomepageHot(eventType) && (lastAid != aweme.aid)) {

            lastAid = aweme.aid
            // The previous video's anchor is dismissed and any running text animation cancelled
            // before the new anchor is stored.
            dismissAnchor()
            anchorRef = WeakReference<Anchor>(anchor)
        }
    }

    fun isHomepageHot(eventType : String?) : Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(eventType), this, changeQuickRedirect, false, 198321)
        // When the proxy is supported its result is returned instead. equals is false for a null
        // eventType.
        return if (proxy.isSupported) proxy.result as Boolean else "homepage_hot".equals(eventType)
    }

    fun dismissAnchor() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 198329).isSupported) return
        runningAnimator?.cancel()
        runningAnimator = null
        // If the referenced anchor has already been collected, nothing is dismissed, and the
        // animation has still been cancelled.
        if (anchorRef != null && anchorRef!!.get() != null) {
            anchorRef!!.get()?.dismiss()
        }
    }

    init {
        anchorExperiment =
          try {
              ABManager.getInstance().a(AnchorGuidanceExperiment::class.java, true, "feed_anchor_boost_recording_config", 31744, AnchorGuidanceConfig::class.java)
          } catch (e: Throwable) {
              AnchorGuidanceExperiment.DEFAULT
          }
        userClassified = UserCreationClassificationSetting.get()
    }




    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


}
