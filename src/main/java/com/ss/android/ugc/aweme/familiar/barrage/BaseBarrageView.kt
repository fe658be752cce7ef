package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils

/**
 * A bullet of the familiar barrage showing one [T]: its content layout ([contentResId]) is inflated
 * into [mItemView]; clicks on it go to [mActionListener]. Subclasses look up their views in
 * [mItemView] and name their root and content views in [initViews], which runs once, when the item
 * is first shown; the item's show animation (see [setupAlphaAnimation]) runs each time it is shown.
 */
abstract class BaseBarrageView<T>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), BarrageItem {

    abstract val contentResId: Int

    @JvmField
    val mItemView: View = LayoutInflater.from(context).inflate(contentResId, this, false).also { addView(it) }

    @JvmField
    var mActionListener: ((BarrageItemAction) -> Unit)? = null

    /** The widest that a text of the item gets: half the screen. */
    val maxTextWidth: Int = UIUtils.getScreenWidth(context) / 2

    override val translationDuration: Long
        get() = 6000L

    override val barrageFadeInDuration: Long
        get() = 300L

    override val barrageFadeOutDuration: Long
        get() = 300L

    /** The item's root view and the view holding its content. */
    var barrageRootView: View? = null
        private set
    var barrageContentView: View? = null
        private set

    private var showAnimator: Animator? = null
    private var viewsReady = false

    open fun initViews() {}

    fun bindRootView(view: View) {
        barrageRootView = view
    }

    fun bindContentView(view: View) {
        barrageContentView = view
    }

    /** Each time the item shows, [view]'s alpha goes from [from] to [to] in [duration] ms. */
    fun setupAlphaAnimation(view: View, from: Float, to: Float, duration: Long) {
        showAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!viewsReady) {
            viewsReady = true
            initViews()
        }
        showAnimator?.start()
    }
}
