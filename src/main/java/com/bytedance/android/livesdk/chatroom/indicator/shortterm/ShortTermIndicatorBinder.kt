/*
 * Adds a hidden short-term indicator view to the title bar and a transparent touch layer over the
 * short-term indicator container. Each touch-down on that layer is timestamped and paired with the
 * previous one; two within 500 ms tint three containers, show the indicator and show a toast. A
 * long press on the indicator hides it again. Subscriptions go into one CompositeDisposable that
 * is disposed when the lifecycle owner is destroyed, and each call to bind adds another indicator
 * and touch layer.
 */
package com.bytedance.android.livesdk.chatroom.indicator.shortterm

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.android.live.core.rxutils.pairWithPrevious
import com.bytedance.android.live.core.utils.ToastUtils
import com.bytedance.android.livesdk.chatroom.RoomContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import com.ss.android.ugc.aweme.R
import java.util.concurrent.TimeUnit

object ShortTermIndicatorBinder {
    @JvmStatic
    fun bind(
        dataContext: RoomContext,
        indicatorContainer: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ) {
        val containerContext = indicatorContainer.context
        val stiContainer = indicatorContainer.findViewById<ViewGroup>(R.id.sti_container)
        // Searched from the root view because the title bar need not lie inside the indicator
        // container.
        val titleBarContainer = stiContainer.rootView.findViewById<RelativeLayout>(R.id.title_bar_container)
        val disposables = CompositeDisposable()
        val indicator = ShortTermViewHelper.createView(dataContext, indicatorContainer, disposables)
        lifecycleOwner.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() = disposables.dispose()
            }
        )
        // Starts hidden, so only the double touch makes it visible.
        indicator.visibility = View.GONE
        titleBarContainer.addView(indicator, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE) })

        val touchView = View(containerContext)
        // Two touches within 500 ms turn on the debug overlay.
        val clickSubject = PublishSubject.create<Unit>()
        val disposable = clickSubject.timestamp()
            .observeOn(AndroidSchedulers.mainThread())
            .pairWithPrevious()
            .subscribe { (last, current) ->
                val currentTime = current.time(TimeUnit.MILLISECONDS)
                // The first touch has no previous one, so lastTime is 0 and the gap is the whole
                // timestamp, which never triggers; touches at 1000 and 1300 ms give 300, which
                // does.
                val lastTime = last?.time(TimeUnit.MILLISECONDS) ?: 0L
                if (currentTime - lastTime < 500L) {
                    // Tints the indicator containers so their bounds can be seen while debugging.
                    ShortTermViewHelper.tint(stiContainer, 0x7FFFFF00)
                    val taskContainer = indicatorContainer.findViewById<View>(R.id.task_indicator_container)
                    ShortTermViewHelper.tint(taskContainer, 0x7F7F00FF)
                    val actContainer = indicatorContainer.findViewById<View>(R.id.activity_indicator_container)
                    ShortTermViewHelper.tint(actContainer, 0x7FFF7F00)
                    indicator.visibility = View.VISIBLE
                    ToastUtils.showToast("短触调试已开启")
                }
            }
        // Ties the double-touch subscription to the disposal on destroy.
        ShortTermViewHelper.addTo(disposable, disposables)
        indicator.setOnLongClickListener(HideOnLongClickListener)
        touchView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clickSubject.onNext(Unit)
            }
            // Returning false leaves the touch unconsumed, so the views underneath still receive
            // it.
            false
        }
        // Added last and filling the parent, so it sits above the other children and sees every
        // touch-down.
        stiContainer.addView(touchView, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
