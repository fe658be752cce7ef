/*
 * Hosts one content view and lets the user drag it up and down. ACTION_DOWN records where the
 * finger started. ACTION_MOVE shifts the content's translationY by the vertical distance, once
 * that distance passes a small threshold and the new position stays within bounds. ACTION_UP
 * stores the reached offset as the base for the next drag and reports a bottom distance to the
 * touch listener. Drags move nothing until setContentView has supplied a view.
 * setDisplayWindowRect replaces the screen bounds with a rectangle that the content must keep
 * covering.
 */
package com.ss.android.ugc.aweme.profile.cover.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.abs

class VideoCoverDragView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(mContext, attrs, defStyleAttr) {
    private val screenHeight = UIUtils.getScreenHeight(mContext)
    /**
     * Vertical movement up to 5 dp is ignored, so a tap or a slight wobble does not shift the
     * content.
     */
    private val dragThreshold = UIUtils.dip2Px(mContext, 5F)
    private var touchListener: ((Int) -> Unit)? = null
    private var downX = 0F
    private var downY = 0F
    private var deltaX = 0F
    private var deltaY = 0F
    /**
     * This is the translationY left by the previous gesture. Each new drag adds its delta to it,
     * so offsets build up across gestures.
     */
    private var startTranslationY = 0F
    private var contentView: View? = null
    private var displayWindowRect: Rect? = null
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(event),
            this,
            changeQuickRedirect,
            false,
            155892
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!PatchProxy.proxy(
                        arrayOf<Any?>(event),
                        this,
                        changeQuickRedirect,
                        false,
                        155897
                    ).isSupported
                ) {
                    // ACTION_DOWN is not consumed here. It continues to super.dispatchTouchEvent,
                    // so child views still receive it.
                    downX = event!!.x
                    downY = event.y
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!PatchProxy.proxy(
                        arrayOf<Any?>(event),
                        this,
                        changeQuickRedirect,
                        false,
                        155893
                    ).isSupported
                ) {
                    deltaX = event!!.x - downX
                    deltaY = event.y - downY
                    contentView?.let {
                        if (abs(deltaY) > dragThreshold) {
                            // top and bottom are layout positions plus the delta. The window test
                            // then adds startTranslationY. Example: rect spans 100 to 900, content
                            // is laid out from 50 to 1000, and startTranslationY is 0. A deltaY of
                            // 40 gives a top of 90, which is within 100, so the content moves. A
                            // deltaY of 60 gives a top of 110, so that step is rejected.
                            val top = (it.top + deltaY).toInt()
                            val bottom = (it.bottom + deltaY).toInt()
                            // With a display window the content has to keep covering it; otherwise it stays on screen
                            val canMove = displayWindowRect?.let { rect ->
                                (top + startTranslationY) <= rect.top && (bottom + startTranslationY) >= rect.bottom
                            } ?: (top >= 0 && bottom <= screenHeight)
                            if (canMove) {
                                it.translationY = startTranslationY + deltaY
                            }
                        }
                    }
                }
                // Every ACTION_MOVE is consumed, even with no content view or below the threshold,
                // so children never receive move events.
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!PatchProxy.proxy(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        155894
                    ).isSupported
                ) {
                    // Saving the offset here is what lets the next drag continue from where this
                    // one ended.
                    startTranslationY = contentView?.translationY ?: 0F
                    // For example, at a density where 100 dp is 300 px, an offset of -100 reports
                    // 400. An offset of 350 would give -50, which is clamped to 0.
                    var translationBottom = UIUtils.dip2Px(context, 100F) - startTranslationY
                    if (translationBottom < 0) translationBottom = 0F
                    touchListener?.invoke(translationBottom.toInt())
                }
                // ACTION_UP is consumed. Other actions, including ACTION_CANCEL, skip this
                // bookkeeping and go to super.
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setContentView(view: View?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                155898
            ).isSupported
        ) {
            // Each call adds the given view as a new child. An earlier content view stays attached
            // but is no longer moved.
            contentView = view
            contentView?.let {
                addView(it)
            }
        }
    }

    fun setDisplayWindowRect(rect: Rect?) {
        // Passing null returns the bounds check to the top and height of the screen.
        displayWindowRect = rect
    }

    fun setTouchListener(listener: ((Int) -> Unit)?) {
        touchListener = listener
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
