/*
 * Provides a bottom-sheet dialog base that sizes its window to the screen height minus the status
 * bar, pins it to the bottom and clears the sheet's background. Subclasses supply the layout and
 * finish their setup in onDialogReady. The Context is cast to a LifecycleOwner, and the dialog
 * observes that host's lifecycle from onCreate until onStop or the host's ON_DESTROY. While the
 * host is paused, window animations are cleared; after a resume they are restored on a 500 ms
 * delay. Each dialog also hands out its own ReflectViewModelFactory.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.select.ReflectViewModelFactory
import com.ss.android.ugc.aweme.im.sdk.relations.select.ViewModelFactoryProvider

/**
 * 底部弹跳的弹窗
 */
abstract class BaseBottomShareDialog(@JvmField val context: Context) :
    BottomSheetDialog(context, R.style.MyBottomSheetDialog), LifecycleObserver, ViewModelFactoryProvider {
    /**
     * Layout resource set as the content view in onCreate, before any window setup runs.
     */
    abstract fun getLayoutId(): Int

    /**
     * Called last in onCreate, after the content view is set and the lifecycle observer is added,
     * so subclasses can look up views here.
     */
    open fun onDialogReady() {
    }

    /**
     * Cast runs at construction, so a Context that is not a LifecycleOwner throws
     * ClassCastException when the dialog is built.
     */
    @JvmField
    val lifecycleOwner: LifecycleOwner = context as LifecycleOwner
    /**
     * Set on host pause and read on the next resume to decide whether animations must be restored.
     */
    private var paused = false

    private val viewModelFactory = ReflectViewModelFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.apply {
            // For example, a 2340 px screen minus an 80 px status bar gives a 2260 px window
            // height.
            val screenHeight: Int = UIUtils.getScreenHeight(this.context) - UIUtils.getStatusBarHeight(this.context)
            // When the difference is exactly zero, falls back to MATCH_PARENT rather than a
            // zero-height window.
            val height = if (screenHeight == 0) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                screenHeight
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply { gravity = Gravity.BOTTOM }
            val bg = findViewById<ViewGroup>(R.id.design_bottom_sheet)
            bg.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
        }
        // Registered only after the window is configured; removed again in onStop or on the host's
        // ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(this)

        onDialogReady()
    }

    override fun onStop() {
        super.onStop()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHostPause() {
        paused = true
        // Zero clears the window's animation style while the host is paused.
        window?.setWindowAnimations(0) // 暂停时关闭窗口动画
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onHostResume() {
        // Restores only if a pause was seen first, so a resume without a preceding pause posts
        // nothing.
        if (paused) {
            window?.let {
                // The runnable runs on the decor view's handler 500 ms later and puts back
                // MyBottomSheetStyle_Animation.
                it.decorView.postDelayed(
                    ResetAnimationRunnable(it),
                    500
                ) // 延迟后还原窗口动画
            }
        }
        paused = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHostDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    final override fun getViewModelFactory(): ReflectViewModelFactory = viewModelFactory

    private class ResetAnimationRunnable(private val window: Window) : Runnable {
        override fun run() {
            window.setWindowAnimations(R.style.MyBottomSheetStyle_Animation) // 还原弹窗动画样式
        }
    }
}
