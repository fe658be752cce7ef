/*
 * Shows a confirmation popup that either authorizes account scopes through the VCD API or first
 * sends the user through mobile binding. show() picks the title, text and agreement links from the
 * passed settings or the stored fallback before the dialog is created. onCreate then waits for the
 * phone check before wiring the buttons. Confirm leads to authenticate(), either directly or after
 * a successful BindResultEvent arrives over the event bus, which is registered in onCreate and
 * unregistered on dismiss.
 */
package com.ss.android.ugc.vcd.account

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.touch.TouchDelegateHelper
import com.bytedance.router.SmartRouter
import com.google.common.base.Function
import com.ss.android.ugc.aweme.BindMobileEvents
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.ui.MaxHeightScrollView
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.aweme.utils.DialogUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.utils.LinkTextUtils
import com.ss.android.ugc.aweme.utils.StringUtils2
import com.ss.android.ugc.vcd.AuthCallbackRegistry
import com.ss.android.ugc.vcd.IVcdApi
import com.ss.android.ugc.vcd.LinkTextStruct
import com.ss.android.ugc.vcd.LoadingDialog
import com.ss.android.ugc.vcd.ServiceProvider
import com.ss.android.ugc.vcd.VcdApiHolder
import com.ss.android.ugc.vcd.VcdGuideResponse
import com.ss.android.ugc.vcd.VcdHelper
import com.ss.android.ugc.vcd.VcdPopupSettings
import com.ss.android.ugc.vcd.VcdPopupStruct
import com.ss.android.ugc.vcd.migration.MigrationFlowActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Settings and args may both be null; most lookups then fall back to VcdPopupSettings, and a
 * missing title stops show() from displaying anything.
 */
class AccountDialog(
    val activity: Activity,
    val settings: VcdPopupStruct?,
    val args: VcdGuideResponse?
) : Dialog(activity, R.style.Anl), DialogInterface.OnDismissListener, DialogInterface.OnShowListener,
    View.OnClickListener {
    companion object {
        private val DEBUG = VcdApiHolder.DEBUG
        /**
         * Shared by every instance: set in onShow and cleared in onDismiss, so it reflects the
         * last dialog shown or dismissed, not a count.
         */
        private var isShowing: Boolean = false

        @Suppress("unused")
        fun isShowing(): Boolean = isShowing
    }

    private var title: String? = ""
    internal var subtitle: String? = ""
    private var popupTexts: Array<LinkTextStruct>? = null
    var isPhoneBound = false
    /**
     * Maps the popup source to the tracking value; for example "profile" gives
     * "personal_homepage", and "live" uses dialogShowFromValue only when it is non-empty. A null
     * result silences trackEvent entirely.
     */
    private val enterFrom: String? by lazy {
        when (settings?.dialogShowFrom) {
            "live" -> settings?.dialogShowFromValue.takeIf { StringUtils2.isNotEmpty(it) }
            "homepage_hot" -> "homepage_hot"
            "profile" -> "personal_homepage"
            "others" -> "homepage_hot"
            else -> null
        }
    }
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            activity,
            activity.getString(R.string.asa)
        )
    }

    val accountInfo by lazy { VcdPopupSettings.get() }
    private val fallbackSettings: VcdPopupStruct? by lazy { accountInfo?.accountPopup }
    /**
     * These views resolve on first access, so they must not be read before setContentView runs in
     * onCreate.
     */
    private val cancelBtn by lazy { findViewById<View>(R.id.great) }
    val confirmBtn by lazy { findViewById<TextView>(R.id.gre) }
    val scrollView by lazy { findViewById<MaxHeightScrollView>(R.id.grg) }
    val dividerView by lazy { findViewById<View>(R.id.grf) }
    val textView by lazy { findViewById<TextView>(R.id.grh) }
    val agreementView by lazy { findViewById<TextView>(2131177256) }
    private val titleView by lazy { findViewById<TextView>(R.id.grj) }

    private val api: IVcdApi by lazy { VcdApiHolder.getApi() }
    private val userInfo by lazy {
        accountInfo?.vcdUserInfo ?: args?.vcdUserInfo
    }
    /**
     * Recomputed on every read, preferring the guide response over stored settings; the value 2
     * sends authenticate() to the migration flow instead of authorizing.
     */
    private val status: Int? get() = args?.popupType ?: accountInfo?.popupType

    // Report code base for the popup source, offset by startCode
    private fun computeCode(startCode: Int) =
        when (settings?.dialogShowFrom) {
            "profile" -> 1000
            "homepage_hot" -> 0
            "homepage_follow" -> 2000
            "others" -> 0
            "personal_homepage" -> 3000
            else -> null
        }?.let { it + startCode }

    /**
     * Status 2 hands off to MigrationFlowActivity and closes the popup. Any other status shows the
     * loading dialog and requests the account scopes, keeping the popup open on failure so confirm
     * can be pressed again.
     */
    private fun authenticate() {
        if (status == 2) {
            MigrationFlowActivity.start(activity, enterFrom, args)
            DialogUtils.safeDismiss(this)
        } else {
            loadingDialog.let { DialogUtils.safeShow(it) }
            api.authorize(
                scopes = IVcdApi.getAccountScopes(),
                callback = object : IVcdService.Auth.Callback {
                    override fun onSuccess() {
                        trackEvent("vcd_account_auth_success")
                        loadingDialog.let { DialogUtils.safeDismiss(it) }
                        ToastBuilder.makePositiveToast(activity, R.string._u).show()
                        DialogUtils.safeDismiss(this@AccountDialog)
                    }

                    override fun onFailure(code: Int, message: String?) {
                        loadingDialog.let { DialogUtils.safeDismiss(it) }
                        ToastBuilder.makeNegativeToast(
                            activity,
                            R.string.rj
                        ).show()
                    }
                }
            )
        }
    }

    /**
     * Receives the result of the bindMobile call started from the confirm button; only a
     * successful binding continues to authorization, and the subscription lasts from onCreate to
     * onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindEvent(bindEvent: BindMobileEvents.BindResultEvent) {
        if (bindEvent.success) {
            authenticate()
        }
    }

    /**
     * Builds one link text from popupTexts. Entries with empty text are skipped, and linked
     * entries open their first URL in a webview without a nav bar. The prefix flag uses the
     * original index, so a skipped first entry still leaves the next one prefixed.
     */
    internal fun bindPopupText(view: TextView) {
        if (!VcdHelper.hasNoEmptyItems(popupTexts)) {
            view.visibility = View.GONE
            return
        }

        val linkBuilder = LinkTextUtils.Builder()
        val color = ContextCompat.getColor(activity, R.color.a_)
        popupTexts?.forEachIndexed { index, e ->
            val hasNoEmpty = e.text.isNullOrEmpty().not()
            if (hasNoEmpty) {
                val hasPrefix = index > 0
                if (e.link != null) {
                    val url = VcdHelper.getFirstUrl(e.link)
                    linkBuilder.append(e.text, url, color, hasPrefix) {
                        SmartRouter.buildRoute(activity, "//webview")
                            .withParam("url", url)
                            .withParam("hide_nav_bar", true)
                            .open()
                    }
                } else {
                    linkBuilder.append(e.text, hasPrefix)
                }
            }
        }
        val spannable = linkBuilder.build()
        view.visibility = View.VISIBLE
        LinkTextUtils.Companion.setText(view, spannable)
    }

    /**
     * Skipped whenever enterFrom is null. account_status is 3 when status is 2, otherwise 2 if
     * isPhoneBound and 1 if not; isPhoneBound stays false until the phone check answers.
     */
    fun trackEvent(event: String) {
        enterFrom ?: return
        EventTracker.onEvent(
            event,
            EventBuilder.newBuilder()
                .appendParam("enter_from", enterFrom)
                .appendParam(
                    "account_status",
                    when (status) {
                        2 -> 3
                        else -> if (isPhoneBound) 2 else 1
                    }
                ).params
        )
    }

    override fun onShow(dialog: DialogInterface?) {
        if (DEBUG) {
            StringBuilder("VcdAccountDialog is shown, from: ").append(settings?.dialogShowFrom)
        }
        // For a "profile" popup this reports 1004; sources without a mapping, such as "live", give
        // null and nothing is reported.
        computeCode(4)?.let {
            api.reportGuide2(it)
        }
        AccountDialog.isShowing = true
    }

    override fun onDismiss(dialog: DialogInterface?) {
        EventBusUtils.unregister(this)
        AccountDialog.isShowing = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gre -> {
                // Debounced so repeated taps cannot start several bind or authorize requests.
                if (ClickDebounceUtils.isFastClick(v)) return
                trackEvent("vcd_account_auth_confirm")
                // When true, a phone is bound first; authorization resumes in onBindEvent after a
                // successful bind.
                if (isPhoneBound) {
                    ServiceProvider.getAccountService().bindMobile(activity, "", Bundle().apply {
                        putBoolean("bind_conflict_opt", false)
                    }, null)
                } else {
                    authenticate()
                }
            }
            R.id.great -> {
                DialogUtils.safeDismiss(this)
                // Cancel reports the base plus 6, e.g. 2006 for "homepage_follow". notifyAborted
                // then tells waiting auth callers the flow ended without a result.
                computeCode(6)?.let {
                    api.reportGuide2(it)
                }
                AuthCallbackRegistry.notifyAborted()
            }
        }
    }

    /**
     * Runs on the first show(), after show() has filled title, subtitle and popupTexts, so the
     * views below can be bound from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            if (settings?.dialogShowFrom == "live") {
                R.layout.axx
            } else {
                R.layout.axv
            }
        )
        EventBusUtils.register(this)
        setOnDismissListener(this)
        titleView.text = title
        // The divider appears only when the text overflows, meaning the scroll view can scroll in
        // either direction. It is re-evaluated on every layout pass.
        ViewUtils.addOnGlobalLayoutListener(scrollView, ViewTreeObserver.OnGlobalLayoutListener {
            dividerView.visibility =
                if (scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        })
        // Click listeners and button text are set only once the phone check answers. Until then,
        // clicks do nothing. A null answer is treated as not
        // bound.
        ServiceProvider.getAccountService().checkVcdPhoneRequired(object : Function<Boolean, Unit> {
            override fun apply(isRequired: Boolean?) {
                isPhoneBound = isRequired ?: false
                // Disable to dismiss dialog when touch outside
                setCancelable(false)
                confirmBtn.text =
                    context.getString(
                        if (isPhoneBound) {
                            R.string.rn
                        } else {
                            R.string.rm
                        }
                    )
                // Without a subtitle, the link text takes the main text view and the agreement
                // line is hidden. With one, the subtitle fills the main view and the links move to
                // the agreement view.
                if (TextUtils.isEmpty(subtitle)) {
                    textView.apply {
                        bindPopupText(this)
                    }
                    agreementView.visibility = View.GONE
                } else {
                    textView.text = subtitle
                    agreementView.apply {
                        bindPopupText(this)
                    }
                }

                TouchDelegateHelper.addTouchDelegate(confirmBtn)
                confirmBtn.setOnClickListener(this@AccountDialog)
                cancelBtn.setOnClickListener(this@AccountDialog)

                trackEvent("vcd_account_auth_show")
            }
        })
    }

    /**
     * Each field prefers the caller's settings and falls back to the stored popup when empty. Only
     * a missing title aborts, reporting failure -2 to AuthCallbackRegistry and never showing the
     * dialog.
     */
    override fun show() {
        title = if (!TextUtils.isEmpty(settings?.dialogTitle)) settings?.dialogTitle else fallbackSettings?.dialogTitle
        subtitle = if (!TextUtils.isEmpty(settings?.dialogText)) settings?.dialogText else fallbackSettings?.dialogText
        popupTexts = (if (settings?.agreementText?.isNotEmpty() == true) settings?.agreementText else fallbackSettings?.agreementText)
        if (title.isNullOrEmpty()) {
            AuthCallbackRegistry.notifyFailure(
                -2,
                "Can't show account popup, it must have both title and text"
            )
            return
        }
        // The show listener is set here so it is in place before super.show() fires it.
        setOnShowListener(this)
        super.show()
    }
}
