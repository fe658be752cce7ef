/*
 * Feed item view with a tappable friends-only entry that opens QuickFriendOnlyDialog. initView
 * registers this view with EventBus, wires the click and press-feedback listeners, and adds a
 * fragment lifecycle callback to the hosting FragmentActivity; onUnbind removes those
 * registrations again. onBindDataCenter subscribes to three DataCenter keys, and onChanged copies
 * each event into aweme, feedParams or initIndex. detailPanel is assigned from outside, by the
 * widget, and is used both for event logging and for the dialog.
 */
package com.ss.android.ugc.aweme.quickfriendonly

import android.content.Context
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.detail.panel.DetailPanel
import com.ss.android.ugc.aweme.familiar.service.FamiliarService
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.disposables.Disposable

class QuickFriendOnlyView(view: View,
        private val feedDataProvider: FeedEventListener<FeedEvent>?
) : BaseVideoItemView(view), View.OnClickListener, Observer<DataCenterEvent> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun getFunctionButton(v: QuickFriendOnlyView): View {
            val proxy = PatchProxy.proxy(arrayOf(v), null, changeQuickRedirect, true, 162373)
            return if (proxy.isSupported) proxy.result as View else v.functionButton
        }
    }

    /**
     * Assigned in initView; reading this or functionButton earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentLayout: View
    lateinit var functionButton: View
    private var feedParams: FeedParam? = null
    var detailPanel: DetailPanel? = null
    /**
     * Stays -1 until an "init_index" event arrives.
     */
    var initIndex: Int = -1
    var alphaAnimator: ViewPropertyAnimator? = null
    var buttonAnimator: ViewPropertyAnimator? = null
    private lateinit var rootLayout: View
    private var subscription: Disposable? = null
    private var lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Unwraps ContextWrapper layers through baseContext until a FragmentActivity is found. For
     * example, a theme wrapper around an activity resolves to that activity in one step. Returns
     * null for a null context or for a context that is neither.
     */
    private fun findFragmentActivity(context: Context?): FragmentActivity? {
        val proxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 162369)
        if (proxy.isSupported) return proxy.result as FragmentActivity?

        if (context == null) return null
        if (context is FragmentActivity) {
            return context
        }
        return if (context is ContextWrapper) {
            findFragmentActivity(context.baseContext)
        } else null
    }

    override fun onUnbind() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 162376).isSupported) {
            return
        }

        // Undoes the registrations from initView in the same order they were made.
        EventBusUtils.unregister(this)
        subscription?.dispose()
        lifecycleCallbacks?.let {
            // Uses the same activity lookup as registration, so the callbacks are removed from the
            // same FragmentManager; a null lookup removes nothing.
            findFragmentActivity(context)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(it)
        }
    }

    override fun initView(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 162370).isSupported) {
            return
        }

        EventBusUtils.register(this)

        rootLayout = v.findViewById(R.id.layout_root)
        contentLayout = v.findViewById(R.id.layout_content)
        functionButton = v.findViewById(R.id.function_button)
        // Both the click and touch listeners sit on contentLayout; the touch listener never
        // consumes events, so clicks still arrive.
        contentLayout.setOnClickListener(this)
        val id = contentLayout
        id.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(touchedView: View?, event: MotionEvent?): Boolean {
                val proxy = PatchProxy.proxy(arrayOf(touchedView, event), this, changeQuickRedirect, false, 162363)
                if (proxy.isSupported) return proxy.result as Boolean
                if (event == null) return false
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Dims the function button to half opacity while pressed; up or cancel
                        // restores full opacity.
                        QuickFriendOnlyView.getFunctionButton(this@QuickFriendOnlyView).alpha = 0.5f
                        false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        QuickFriendOnlyView.getFunctionButton(this@QuickFriendOnlyView).alpha = 1.0f
                        false
                    }
                    else -> false
                }
            }
        })
        lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            // Counts only fragments attached after registration, since earlier ones are never seen
            // by onFragmentAttached.
            private var fragmentCount = 0
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (PatchProxy.proxy(arrayOf(fm, f, context), this, changeQuickRedirect, false, 162361).isSupported) {
                    return
                }
                super.onFragmentAttached(fm, f, context)
                ++fragmentCount
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (PatchProxy.proxy(arrayOf(fm, f), this, changeQuickRedirect, false, 162362).isSupported) {
                    return
                }
                super.onFragmentDetached(fm, f)
                --fragmentCount
                // When the last counted fragment detaches, the familiar feed service is told that
                // no fragment is attached.
                if (fragmentCount == 0) {
                    FamiliarService.INSTANCE.getFamiliarFeedService().setFragmentAttached(false)
                }
            }
        }
        lifecycleCallbacks?.let {
            // With recursive false, only fragments of the activity's own support FragmentManager
            // are reported, not nested child fragments.
            findFragmentActivity(context)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(it, false)
        }
    }

    override fun onBindDataCenter(dataCenter: DataCenter?) {
        if (PatchProxy.proxy(arrayOf(dataCenter), this, changeQuickRedirect, false, 162368).isSupported) {
            return
        }
        // Each observe returns the DataCenter so the calls chain; a null dataCenter skips all
        // three subscriptions.
        dataCenter?.observe("aweme_changed", this, true)?.observe("params", this, true)?.observe("init_index", this, true)
    }

    fun getContentLayoutView(): View {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 162372)
        if (proxy.isSupported) return proxy.result as View
        return contentLayout
    }

    override fun onChanged(event: DataCenterEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 162365).isSupported) {
            return
        }
        // An event with a null key is ignored.
        when (event?.key ?: return) {
            "aweme_changed" -> {
                // A null Aweme keeps the previous value, whereas "params" below overwrites
                // feedParams even with null.
                event.getData<Aweme>()?.let { this.aweme = it }
            }
            "params" -> {
                this.feedParams = event.getData<FeedParam>()
            }
            "init_index" -> {
                this.initIndex = event.getData<Int>()
            }
        }
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 162367).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        // Taps repeated within the debounce window return here, after ClickAgent has already
        // recorded them.
        if (ClickDebounceUtils.isFastClick(v)) {
            return
        }
        val eventBuilder = EventBuilder.newBuilder()
        val enterFrom = detailPanel?.getEnterFrom()
        EventLogger.onEvent("release_private_video", eventBuilder.appendParam("enter_from", enterFrom).appendParam("event_type", "click").params)
        // A new dialog is built on every accepted click. Its constructor casts the context to
        // Activity, so this view's context must be one.
        val dialog = QuickFriendOnlyDialog(context)
        dialog.aweme = aweme
        // The dialog runs this action when its confirm button is tapped.
        dialog.onConfirm = ConfirmAction(this)
        dialog.detailPanel = detailPanel
        dialog.show()
    }

}
