/*
 * Hides an overlay mask on a feed video in two ways: a runnable fades it out over 400 ms and a
 * listener hides it when the fade ends, or a close click hides it at once and stops the fade. Both
 * paths end in hideView, which sets the view GONE and publishes false to maskVisibility in a
 * ViewModel scoped to the fragment, so other code in that fragment can observe the hide. The
 * helper holds fadeAnimator and hideRunnable, which the nested classes read and write. Each method
 * first asks the proxy whether a patch handles it and returns early if so.
 */
package com.ss.android.ugc.aweme.feed.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The fragment's ViewModel store scopes VideoMaskStatus; mRootView is kept for callers.
 */
class CityCardVideoMaskHelper(@JvmField val mRootView: View, @JvmField val fragment: Fragment) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Lives in the companion, so one value is shared by every helper instance.
         */
        @JvmField
        var pageTag: String? = null
    }

    @JvmField var aweme: Aweme? = null
    @JvmField var titleView: TextView? = null
    @JvmField var subtitleView: TextView? = null
    @JvmField var maskView: View? = null
    /**
     * Read by the close listener to cancel a pending fade; it must be the same instance that was
     * posted on the layout for removeCallbacks to match it.
     */
    @JvmField var hideRunnable: Runnable? = null
    /**
     * Created by FadeOutRunnable on its first run and reused afterwards, so later fades replay the
     * same animator on the same view.
     */
    @JvmField var fadeAnimator: Animator? = null

    /**
     * Fetched on first access; ViewModelProviders returns one instance per fragment, so all
     * helpers for the same fragment share the same VideoMaskStatus.
     */
    private val statusLazy: Lazy<VideoMaskStatus> = lazy { ViewModelProviders.of(fragment).get(VideoMaskStatus::class.java) }

    val videoMaskStatus: VideoMaskStatus
        get() {
            // A patch may supply the status; otherwise the lazily fetched ViewModel is returned.
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 101175)
            return if (result.isSupported) {
                result.result as VideoMaskStatus
            } else {
                this.statusLazy.value
            }
        }

    fun hideView(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 101172).isSupported) {
            return
        }
        view.visibility = View.GONE
        // Observers of maskVisibility see false after every hide path, whether the fade ended or
        // close was clicked; alpha is not restored here, so a faded view stays at alpha 0.
        videoMaskStatus.maskVisibility.value = false
    }

    fun setAweme(aweme: Aweme) {
        if (PatchProxy.proxy(arrayOf(aweme), this, changeQuickRedirect, false, 101179).isSupported) {
            return
        }
        this.aweme = aweme
    }

    /**
     * Starts the alpha fade of the given view, creating the shared animator on first run.
     */
    class FadeOutRunnable(private val helper: CityCardVideoMaskHelper, private val view: View)
        : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 101169).isSupported) {
                return
            }
            // The animator is built only when none exists and the proxy does not claim creation;
            // if a patch claims it, fadeAnimator can stay null and the safe call below then starts
            // nothing.
            if (helper.fadeAnimator == null) {
                if (!PatchProxy.proxy(arrayOf<Any?>(view), helper, CityCardVideoMaskHelper.changeQuickRedirect, false, 101174).isSupported) {
                    helper.fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                        duration = 400
                        // The listener turns the fully transparent view into GONE when the fade
                        // ends, so it no longer takes space or touches.
                        addListener(HideAnimatorListener(helper, view))
                    }
                }
            }
            helper.fadeAnimator?.start()
        }
    }

    /**
     * Ends the fade by hiding the view through the helper; repeat, cancel and start are ignored.
     */
    class HideAnimatorListener(private val helper: CityCardVideoMaskHelper, private val view: View)
        : Animator.AnimatorListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 101168).isSupported) {
                return
            }
            helper.hideView(view)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    }

    /**
     * Handles the close button: hides the layout immediately, then stops any pending or running
     * fade so it does not act on the already hidden layout.
     */
    class MaskCloseClickListener(private val layout: LinearLayout, private val helper: CityCardVideoMaskHelper)
        : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 101170).isSupported) {
                return
            }
            // Reports the click to the APM click agent before any hide work.
            ClickAgent.onClick(view)
            helper.hideView(layout)
            // Drops the delayed fade if it was posted on this layout and has not run yet.
            layout.removeCallbacks(helper.hideRunnable)
            // On Android, cancelling a running animator also fires onAnimationEnd, so
            // HideAnimatorListener calls hideView again, which only repeats GONE and false.
            helper.fadeAnimator?.cancel()
        }
    }

    /**
     * Fragment-scoped ViewModel that carries the mask visibility; the code here only ever
     * publishes false to it.
     */
    class VideoMaskStatus : ViewModel() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Named factory for the lazy delegate; it creates a fresh NextLiveData unless a patch
         * supplies one.
         */
        private class VideoMaskStatusLiveDataFactory : () -> NextLiveData<Boolean> {
            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun invoke(): NextLiveData<Boolean> {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 101166)
                if (result.isSupported) {
                    return result.result as NextLiveData<Boolean>
                }
                return NextLiveData()
            }
        }

        /**
         * Created on first read of maskVisibility, so writers and observers share one instance per
         * ViewModel.
         */
        private val liveData: Lazy<NextLiveData<Boolean>> = lazy(CityCardVideoMaskHelper.VideoMaskStatus.VideoMaskStatusLiveDataFactory())

        val maskVisibility: NextLiveData<Boolean>
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 101167)
                return if (result.isSupported) {
                    result.result as NextLiveData<Boolean>
                } else {
                    this.liveData.value
                }
            }
    }
}
