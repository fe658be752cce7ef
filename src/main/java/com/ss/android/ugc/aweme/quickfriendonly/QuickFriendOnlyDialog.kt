/*
 * Confirmation dialog for a quick friends-only change. Its layout is inflated in the constructor,
 * and the cancel and confirm buttons both go to a single click handler. Cancel logs a "quit" event
 * and dismisses the dialog. Confirm runs onConfirm, logs "confirm", dismisses, and then notifies
 * the detail panel. Callers set onConfirm and detailPanel before show(), because onClick reads
 * them only when a button is tapped; if either is null, its step is skipped.
 */
package com.ss.android.ugc.aweme.quickfriendonly

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.detail.panel.DetailPanel
import com.ss.android.ugc.aweme.feed.model.Aweme

class QuickFriendOnlyDialog(context: Context) : AppCompatDialog(context), View.OnClickListener {
    var onConfirm: (() -> Unit)? = null
    var detailPanel: DetailPanel? = null
    var aweme: Aweme? = null
    /**
     * The constructing context must be an Activity; any other context makes this cast throw during
     * construction.
     */
    private val activity: Activity = context as Activity
    /**
     * Inflated eagerly so the two button fields below can be looked up before onCreate attaches
     * the view.
     */
    private val contentView: View = View.inflate(context, R.layout.layout_dialog_quick_friend_only, null)
    private val quitButton: DmtTextView = contentView.findViewById(R.id.btn_cancel)
    private val confirmButton: DmtTextView = contentView.findViewById(R.id.btn_confirm)

    override fun onClick(v: View?) {
        // When an installed Robust patch handles this call, the original body is skipped.
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 162333).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        // A null view returns before any event is logged or the dialog is dismissed.
        when (v?.id ?: return) {
            R.id.btn_cancel -> {
                val eventBuilder = EventBuilder.newBuilder()
                val enterFrom = detailPanel?.getEnterFrom()
                EventLogger.onEvent("release_private_video", eventBuilder.appendParam("enter_from", enterFrom).appendParam("event_type", "quit").params)
                dismiss()
            }
            R.id.btn_confirm -> {
                // The callback runs first, then logging and dismissal; the panel hears of the
                // confirmation only after the dialog is dismissed.
                onConfirm?.invoke()
                val eventBuilder = EventBuilder.newBuilder()
                val enterFrom = detailPanel?.getEnterFrom()
                EventLogger.onEvent("release_private_video", eventBuilder.appendParam("enter_from", enterFrom).appendParam("event_type", "confirm").params)
                dismiss()
                detailPanel?.onQuickFriendOnlyConfirmed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 162332).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentView)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        quitButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        // Outside taps cannot close the dialog; cancelability by the back key is left unchanged.
        setCanceledOnTouchOutside(false)
        window?.attributes?.windowAnimations = R.style.QuickFriendOnlyDialogAnimation
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
