/*
 * Shows a non-cancelable popup that asks the user to grant relation scopes. show() fills in the
 * title, text and agreements, then Dialog.show() triggers onCreate, which reads those fields to
 * build the views. The confirm button calls vcdApi.authorize behind a loading dialog. The later
 * button dismisses the popup, reports a guide code and notifies AuthCallbackRegistry of the abort.
 * onShow and dismiss keep the companion flag shown up to date, and guide codes come from
 * resolveCode, which adds an event type to an offset chosen by the popup's source.
 */
package com.ss.android.ugc.vcd.account

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.style.ButtonStyleUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.ui.MaxHeightScrollView
import com.ss.android.ugc.aweme.base.utils.UIUtils
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils
import com.ss.android.ugc.aweme.utils.DialogUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.utils.SpannableUtils
import com.ss.android.ugc.aweme.utils.StringUtils2
import com.ss.android.ugc.vcd.AuthCallbackRegistry
import com.ss.android.ugc.vcd.IVcdApi
import com.ss.android.ugc.vcd.LinkTextStruct
import com.ss.android.ugc.vcd.LoadingDialog
import com.ss.android.ugc.vcd.VcdApiHolder
import com.ss.android.ugc.vcd.VcdAuthEvent
import com.ss.android.ugc.vcd.VcdHelper
import com.ss.android.ugc.vcd.VcdPopupSettings
import com.ss.android.ugc.vcd.VcdPopupStruct

/**
 * params may be null, and then every value comes from the relationPopup settings.
 */
class RelationDialog(
    @JvmField val activity: Activity,
    private val params: VcdPopupStruct?
) : Dialog(activity, R.style.VcdPopupDialogStyle), DialogInterface.OnShowListener, View.OnClickListener {

    /**
     * Filled by show() before super.show() so that onCreate, which runs during the first show, can
     * read them.
     */
    private var title: String? = ""
    private var text: String? = ""
    private var agreements: Array<LinkTextStruct>? = null

    val loadingDialog by lazy {
        LoadingDialog(activity, activity.getString(R.string.vcd_loading))
    }

    private val defaultPopupParams by lazy {
        VcdPopupSettings.get()?.relationPopup
    }

    /**
     * Computed once per dialog; it picks the acquire or auth event name each time an event is
     * logged.
     */
    val isAcquire: Boolean by lazy {
        VcdHelper.isAcquireMode()
    }

    private val vcdApi by lazy {
        VcdApiHolder.getApi()
    }

    override fun show() {
        // A null or empty value in params falls back to the default, so a dialogTitle of "" still
        // uses the settings title.
        title = if (params?.dialogTitle.isNullOrEmpty()) defaultPopupParams?.dialogTitle else params?.dialogTitle
        text = if (params?.dialogText.isNullOrEmpty()) defaultPopupParams?.dialogText else params?.dialogText
        agreements = if (params?.agreementText.isNullOrEmpty()) defaultPopupParams?.agreementText else params?.agreementText

        // Both a title and text are required; otherwise the popup never appears and registered
        // callbacks get failure code -2.
        if (title.isNullOrEmpty() || text.isNullOrEmpty()) {
            AuthCallbackRegistry.notifyFailure(-2, "Can't show relation popup, it must have both title and text")
            return
        }

        // Set before super.show() so that onShow is called for this show.
        setOnShowListener(this)
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared on every dismiss, including the one that follows a successful authorization.
        shown = false
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        v?.id?.let {
            when {
                it == R.id.vcdDialogConfirmBtn -> {
                    // A debounced second tap returns from the let block, so no second authorize
                    // request starts.
                    if (ClickDebounceUtils.isDoubleClick(v)) return@let
                    DialogUtils.show(loadingDialog)
                    if (isAcquire) logEvent("vcd_relation_acquire_confirm") else logEvent("vcd_relation_auth_confirm")
                    vcdApi.authorize(IVcdApi.Scopes.getRelationScopes(), callback = object : IVcdService.Callbacks.AuthCallback {
                        override fun onSuccess() {
                            DialogUtils.dismiss(loadingDialog)
                            ToastBuilder.makeSuccess(activity, R.string.vcd_relation_success).show()
                            // The relation dialog closes only on success, and then a
                            // VcdAuthEvent(true) is posted.
                            DialogUtils.dismiss(this@RelationDialog)
                            EventBusUtils.post(VcdAuthEvent(true))
                            if (isAcquire) logEvent("vcd_relation_acquire_success") else logEvent("vcd_relation_auth_success")
                        }

                        // On failure only the loading dialog closes, so the popup stays open and
                        // the user can tap confirm again.
                        override fun onFailure(code: Int, message: String?) {
                            DialogUtils.dismiss(loadingDialog)
                            ToastBuilder.makeFailure(activity, R.string.vcd_relation_failed).show()
                        }
                    })
                }
                it == R.id.vcdDialogLaterBtn -> {
                    DialogUtils.dismiss(this)
                    // Event type 16 marks "later"; for a "profile" source this reports 1016, and
                    // an unknown source reports nothing.
                    resolveCode(16)?.let {
                        vcdApi.reportGuide2(it)
                    }
                    AuthCallbackRegistry.notifyAborted()
                }
            }
        } ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vcd_relation_dialog_view)
        // With cancel turned off, the back key and outside taps do not close it; only the two
        // buttons do.
        setCancelable(false)
        val dialogTitle = findViewById<DmtTextView>(R.id.vcdDialogTitle)
        dialogTitle.text = title
        val dialogText = findViewById<DmtTextView>(R.id.vcdDialogText)
        dialogText.text = text
        val updateBtn: DmtTextView = findViewById(R.id.vcdDialogConfirmBtn)
        updateBtn.text = context.getString(R.string.vcd_auth_btn)
        val cancelBtn: DmtTextView = findViewById(R.id.vcdDialogLaterBtn)
        cancelBtn.text = context.getString(R.string.vcd_not_now)
        // After a global layout of the scroll view, this registers a MaxHeightLayoutListener on
        // the same view through UIUtils.doOnGlobalLayout.
        UIUtils.doOnGlobalLayout(findViewById<MaxHeightScrollView>(R.id.update_account_info_block), object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                UIUtils.doOnGlobalLayout(findViewById<MaxHeightScrollView>(R.id.update_account_info_block), MaxHeightLayoutListener(this@RelationDialog))
            }
        })

        // The agreement line is hidden unless VcdHelper.hasNoEmptyItems accepts the array.
        if (!VcdHelper.hasNoEmptyItems(agreements)) {
            val agreementTips: DmtTextView = findViewById(R.id.vcdDialogAgreement)
            agreementTips.visibility = View.GONE
        } else {
            val builder = SpannableUtils.Builder()
            val textParams = agreements
            val color = ContextCompat.getColor(activity, R.color.vcd_dialog_link)
            // Items with empty text are skipped. isNext still depends only on the index, so if
            // item 0 is empty, item 1 is appended with isNext true.
            textParams?.forEachIndexed { index, textParams ->
                if (textParams.text.isNullOrEmpty()) return@forEachIndexed
                val isNext = index > 0
                if (textParams.link != null) {
                    // Only the first URL from the link is used. Tapping the span opens the
                    // //webview route with that URL and the navigation bar hidden.
                    val url = VcdHelper.getFirstUrl(textParams.link)
                    builder.appendLink(textParams.text, url, color, isNext) {
                        SmartRouter.buildRoute(activity, "//webview")
                            .withParam("url", url)
                            .withParam("hide_nav_bar", true)
                            .open()
                    }
                } else {
                    builder.appendText(textParams.text, isNext)
                }
            }

            val agreementSpan: Spannable = builder.build()
            val agreementTips: DmtTextView = findViewById(R.id.vcdDialogAgreement)
            agreementTips.visibility = View.VISIBLE
            SpannableUtils.TextBinder.bind(agreementTips, agreementSpan)
        }

        ButtonStyleUtils.apply(updateBtn)

        updateBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        if (isAcquire) logEvent("vcd_relation_acquire_show") else logEvent("vcd_relation_auth_show")
    }

    override fun onShow(dialog: DialogInterface?) {
        if (DEBUG) {
            StringBuilder("VcdRelationDialog is shown, from: ").append(params?.dialogShowFrom)
        }
        // The flag is static, so it reflects the most recently shown or dismissed instance, not
        // this one alone.
        shown = true
        // Event type 14 marks "shown"; for example, "homepage_follow" gives 2000 + 14 = 2014.
        resolveCode(14)?.let {
            vcdApi.reportGuide2(it)
        }
    }

    fun logEvent(eventName: String) {
        // Maps the source to the enter_from value. "live" uses dialogShowFromValue when it is not
        // empty. When the result is null, nothing is logged.
        val enterFrom = when (params?.dialogShowFrom) {
            "profile" -> "personal_homepage"
            "live" -> {
                params?.dialogShowFromValue.takeIf { StringUtils2.isNotEmpty(it) }
            }
            "personal_homepage" -> "homepage_follow"
            "homepage_hot" -> "homepage_hot"
            "others" -> "homepage_hot"
            else -> null
        } ?: return

        EventTracker.onEvent(eventName, EventBuilder.newBuilder()
            .appendParam("enter_from", enterFrom)
            .params
        )
    }

    // Report code is the offset for the popup's source plus the event type.
    private fun resolveCode(eventType: Int): Int? {
        // "homepage_hot" and "others" share offset 0, so their codes match. "live" has no offset,
        // so it reports nothing, even though logEvent does handle it.
        val triggerType = when (params?.dialogShowFrom) {
            "homepage_hot" -> 0
            "homepage_follow" -> 2000
            "profile" -> 1000
            "others" -> 0
            "personal_homepage" -> 3000
            else -> null
        }

        // With a "personal_homepage" source and type 16, the code is 3016.
        return if (triggerType != null) triggerType + eventType else null
    }

    companion object {
        private const val DEBUG = false

        @JvmField
        var shown: Boolean = false
    }

    /**
     * Holds the dialog so that it can find the scroll view again at each layout.
     */
    private class MaxHeightLayoutListener(val dialog: RelationDialog): ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Passes itself back to UIUtils.doOnGlobalLayout for the same scroll view from inside
            // its own callback.
            UIUtils.doOnGlobalLayout(dialog.findViewById<MaxHeightScrollView>(R.id.update_account_info_block), this)
        }
    }
}
