package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The familiar barrage: shows its items one after another, every [ITEM_INTERVAL] ms; each rises from
 * the bottom to the top of the list, fading in and out, and is removed at the top. Once every item is
 * gone, the items start over from the first, until [stop].
 */
class BarrageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The items on their way across the list. */
    @JvmField
    val mNeedRemoveEvents: MutableList<BarrageItem> = mutableListOf()

    /** Whether items are being shown. */
    @JvmField
    var mEnableNotify = false

    /** The index of the next item to show. */
    @JvmField
    var mStartTag = 0

    @JvmField
    val mNotifyHandler = Handler(Looper.getMainLooper()) {
        if (it.what == MSG_NOTIFY) notifyNewItem()
        true
    }

    private var items: List<BaseBarrageView<*>> = emptyList()

    /** The moves of the items on their way. */
    private val moves = mutableListOf<Animator>()

    /** Shows [views] from the first on, instead of any items shown before. */
    fun setItems(views: List<BaseBarrageView<*>>) {
        stop()
        items = views
        mEnableNotify = views.isNotEmpty()
        notifyNewItem()
    }

    fun stop() {
        mEnableNotify = false
        mNotifyHandler.removeMessages(MSG_NOTIFY)
        moves.toList().forEach { it.cancel() }
        moves.clear()
        mNeedRemoveEvents.clear()
        removeAllViews()
        mStartTag = 0
    }

    /** Sends the next item across the list, and asks for the one after it. */
    fun notifyNewItem() {
        if (!mEnableNotify || mStartTag >= items.size) return
        val item = items[mStartTag++]
        (item.parent as? ViewGroup)?.removeView(item)
        addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        mNeedRemoveEvents.add(item)
        item.alpha = 0f
        ObjectAnimator.ofFloat(item, View.ALPHA, 0f, 1f).setDuration(item.barrageFadeInDuration).start()
        ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0f).apply {
            duration = item.barrageFadeOutDuration
            startDelay = item.translationDuration - item.barrageFadeOutDuration
        }.start()
        val move = BarrageItemAnimator(item).apply { animatorListener = AnimationEndRemover(this@BarrageListView, item) }
            .start(0f, -height.toFloat(), item.translationDuration)
        moves.add(move)
        move.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                moves.remove(animation)
            }
        })
        if (mStartTag < items.size) mNotifyHandler.sendEmptyMessageDelayed(MSG_NOTIFY, ITEM_INTERVAL)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        const val MSG_NOTIFY = 1001
        const val ITEM_INTERVAL = 1500L
    }
}
