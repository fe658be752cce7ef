package com.ss.android.ugc.aweme.share.improve.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountUserServiceLocator
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException
import com.ss.android.ugc.aweme.commercialize.DouPlusMonitorConfig
import com.ss.android.ugc.aweme.commercialize.utils.DouplusTitleHelper
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeAdStatus
import com.ss.android.ugc.aweme.feed.presenter.AwemeAdStatusLoader
import com.ss.android.ugc.aweme.feed.presenter.AwemeAdStatusPresenter
import com.ss.android.ugc.aweme.feed.presenter.AwemeAdStatusView
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import com.ss.android.ugc.aweme.share.improve.helper.ShareActionHelper
import com.ss.android.ugc.aweme.sharer.ui.ActionItemView
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper
import com.ss.android.ugc.aweme.util.ErrorLogger
import com.ss.android.ugc.aweme.utils.AwemeUtils

class DouPlusShareAction(private val activity: Activity, private val aweme: Aweme, private val enterFrom: String) : ActionItemView, AwemeAdStatusView {
    /**
     * One presenter per action, tied to this video; its model and view are bound on every tap in
     * performAction, not at construction.
     */
    private val presenter: AwemeAdStatusPresenter = AwemeAdStatusPresenter(aweme)

    /**
     * Second stage of the icon pulse, run after the first stage has grown the icon to 1.06.
     */
    class IconAnimationRunnable(private val view: ImageView) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 168999).isSupported) {
                return
            }
            // Shrinks from 1.06 to 0.95 over 150 ms, then hands over to an endless view animation.
            this.view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(150).withEndAction(
                    object : Runnable {
                        override fun run() {
                            if (PatchProxy.proxy(arrayOf(), this, ScaleEndRedirect.changeQuickRedirect, false, 168998).isSupported) {
                                return
                            }
                            // Pivot type 1 is RELATIVE_TO_SELF at 0.5 on both axes, so the icon
                            // scales about its centre.
                            val scaleAnimation = ScaleAnimation(0.95f, 1.06f, 0.95f, 1.06f, 1, 0.5f, 1, 0.5f)
                            scaleAnimation.duration = 600L
                            // Repeat mode 2 is REVERSE and a count of -1 is INFINITE, so the icon
                            // goes 0.95 to 1.06 in 600 ms and back, repeating until another
                            // animation replaces it.
                            scaleAnimation.repeatMode = 2
                            scaleAnimation.repeatCount = -1
                            this@IconAnimationRunnable.view.startAnimation(scaleAnimation)
                        }
                    })
                    .start()
        }

        // Holds the patch hook checked by the end action above, kept apart from the runnable's own
        // hook.
        object ScaleEndRedirect {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Holds the patch hook consulted just before the web activity is started in onStatusLoaded.
     */
    object StartActivityRedirect {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return "douplus"
    }

    override fun getIconResId(): Int {
        return 2130840675
    }

    override fun isAvailable(): Boolean {
        // Without a patch result the entry is always available.
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 169005)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return true
    }

    fun sendShowEvent(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 169009).isSupported) {
            return
        }
        // Logs the same three parameters as the click event, without is_self.
        EventLogger.logEvent("show_dou_plus", EventBuilder.newBuilder().appendParam("enter_from", enterFrom).appendParam("group_id", aweme.aid).appendParam("author_id", aweme.authorUid).params)
    }

    override fun performAction(context: Context, sharePackage: SharePackage) {
        if (PatchProxy.proxy(arrayOf(context, sharePackage), this, changeQuickRedirect, false, 169001).isSupported) {
            return
        }
        // The shared helper can veto the tap; when it does, nothing is requested or logged.
        if (!ShareActionHelper.canPerformAction(this, context, aweme, enterFrom)) {
            return
        }
        // For the viewer's own restricted video, a toast is shown instead and no status request is
        // made.
        if (AwemeUtils.isRestricted(aweme) && FeedUtils.isSelfAweme(aweme)) {
            ToastBuilder.makeInfoToast(context, 2131559876).show()
            return
        }
        presenter.bindModel(AwemeAdStatusLoader())
        presenter.bindView(this)
        val curUser = AccountUserServiceLocator.get().curUser
        val awemeAdStatusPresenter = presenter
        val aid = aweme.aid
        // Tells the request whether a user id is present: 1 when there is no current user or its
        // uid is null, otherwise 0.
        val noUid: Int
        if (curUser?.uid == null) {
            noUid = 1
        } else {
            noUid = 0
        }
        awemeAdStatusPresenter.sendRequest(aid, noUid)
        // The click is reported twice: a MobClick event labelled with enterFrom and valued with
        // the video id, and an event that also carries is_self as "1" or "0".
        EventLogger.onEvent(MobClick.obtain().setEventName("click_dou_plus").setLabelName(enterFrom).setValue(aweme.aid))
        EventLogger.logEvent("click_dou_plus", EventBuilder.newBuilder().appendParam("enter_from", enterFrom).appendParam("group_id", aweme.aid).appendParam("author_id", aweme.authorUid).appendParam("is_self", if (FeedUtils.isSelfAweme(aweme)) "1" else "0").params)
    }

    override fun animateIcon(iconView: ImageView) {
        if (PatchProxy.proxy(arrayOf(iconView), this, changeQuickRedirect, false, 169002).isSupported) {
            return
        }
        // The pulse runs only for a guide-flagged video opened from personal_homepage, or for the
        // viewer's own guide-flagged video opened from homepage_follow; every other case leaves
        // the icon still.
        if (!("personal_homepage" == enterFrom && aweme.isFromDouPlusGuideAnimate)
                && !("homepage_follow" == enterFrom && FeedUtils.isSelfAweme(aweme) && aweme.isFromDouPlusGuideAnimate)) {
            return
        }
        // First stage: grows to 1.06 over 150 ms, then IconAnimationRunnable continues the pulse.
        iconView.animate().scaleX(1.06f).scaleY(1.06f).setDuration(150).withEndAction(IconAnimationRunnable(iconView)).start()
    }

    override fun getTitleResId(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 169003)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // An experiment value of 2 (default 1) picks one title for every video; otherwise the
        // title depends on whether the video is the viewer's own.
        if (ABTestManager.getInstance().getIntValue(DouPlusEntryStyleExperiment::class.java, true, "douplus_entry_style", 31744, 1) == 2) {
            return 2131562103
        }
        if (FeedUtils.isSelfAweme(aweme)) {
            return 2131562091
        }
        return 2131563448
    }

    override fun setTitleText(textView: TextView) {
        if (PatchProxy.proxy(arrayOf(textView), this, changeQuickRedirect, false, 169011).isSupported) {
            return
        }
        // The helper is asked for the own-video title with 1 and the other-video title with 2; an
        // empty or null result falls back to the interface's default title handling.
        var title = DouplusTitleHelper.getTitle(if (FeedUtils.isSelfAweme(aweme)) 1 else 2)
        var titleEmpty = TextUtils.isEmpty(title)
        if (titleEmpty) {
            super<ActionItemView>.setTitleText(textView)
        } else {
            textView.text = title
        }
    }

    override fun onStatusLoaded(awemeAdStatus: AwemeAdStatus?, aid: String?) {
        var awemeAdStatus = awemeAdStatus
        var aid = aid
        if (PatchProxy.proxy(arrayOf(awemeAdStatus, aid), this, changeQuickRedirect, false, 169008).isSupported) {
            return
        }
        // A null video id is treated as an empty string.
        if (aid == null) {
            aid = ""
        }
        // A second patch check or a null status ends the callback without opening anything.
        if (!PatchProxy.proxy(arrayOf(awemeAdStatus, aid), this, changeQuickRedirect, false, 169007).isSupported && awemeAdStatus != null) {
            var uri = Uri.parse(awemeAdStatus.url)
            if (uri.scheme == "aweme" && uri.host == "webview") {
                var url = uri.getQueryParameter("url")
                var rnSchema = uri.getQueryParameter("rn_schema")
                var stringBuilder = java.lang.StringBuilder()
                stringBuilder.append(url)
                stringBuilder.append("&from=")
                stringBuilder.append(enterFrom)
                var urlWithFrom = stringBuilder.toString()
                var rnSchemaBuilder = java.lang.StringBuilder()
                rnSchemaBuilder.append(rnSchema)
                rnSchemaBuilder.append("&from=")
                rnSchemaBuilder.append(enterFrom)
                var rnSchemaWithFrom = rnSchemaBuilder.toString()
                var bundle = Bundle()
                bundle.putBoolean("hide_nav_bar", true)
                // Hides the navigation bar and sets the webview background from a colour resource;
                // the web path below sets the same two extras.
                bundle.putInt("bundle_webview_background", AppContextManager.getApplicationContext().getResources().getColor(2131623976))
                var BRAND: CharSequence = "meizu"
                // Only on a device whose model is exactly "MX4 Pro" and whose brand lowercases to
                // "meizu" are the pan adjustment and webview-fix flags changed.
                if (TextUtils.equals(Build.MODEL, "MX4 Pro") && TextUtils.equals(BRAND, Build.BRAND.toLowerCase())) {
                    bundle.putBoolean("is_adjust_pan", true)
                    bundle.putBoolean("bundle_fix_webview", false)
                }
                try {
                    // The monitor url is the raw url parameter, read before the entry source was
                    // added.
                    var monitorUrl = uri.getQueryParameter("url")
                    if (monitorUrl != null) {
                        bundle.putString("dou_plus_fail_monitor_url", monitorUrl)
                    }
                } catch (ignored: Throwable) {
                }
                if (DouPlusMonitorConfig.Companion.isFullProcessMonitorEnabled()) {
                    bundle.putBoolean("enable_dou_plus_full_process_monitor", true)
                }
                // Opens the rebuilt link and returns, so the web-page path below does not also
                // run.
                SmartRouter.buildRoute(activity, buildEnterFromUri(uri, urlWithFrom, rnSchemaWithFrom)).withParam(bundle).open()
                return
            }
            var webUrlBuilder = java.lang.StringBuilder()
            // The status url is joined as-is after Api.BASE_URL; the added parameters begin with
            // "&", and the status bar is kept visible and white.
            webUrlBuilder.append(Api.BASE_URL)
            webUrlBuilder.append(awemeAdStatus.url)
            webUrlBuilder.append("&from=")
            webUrlBuilder.append(enterFrom)
            webUrlBuilder.append("&hide_status_bar=0&status_bar_color=ffffff")
            var webUrl = webUrlBuilder.toString()
            var intent = Intent(activity, CrossPlatformActivity::class.java)
            intent.data = Uri.parse(webUrl)
            intent.putExtra("hide_nav_bar", true)
            intent.putExtra("bundle_webview_background", AppContextManager.getApplicationContext().getResources().getColor(2131623976))
            var BRAND: CharSequence = "meizu"
            if (TextUtils.equals(Build.MODEL, "MX4 Pro") && TextUtils.equals(BRAND, Build.BRAND.toLowerCase())) {
                intent.putExtra("is_adjust_pan", true)
                intent.putExtra("bundle_fix_webview", false)
            }
            if (DouPlusMonitorConfig.Companion.isFullProcessMonitorEnabled()) {
                intent.putExtra("enable_dou_plus_full_process_monitor", true)
            }
            // Unlike the router path, the monitor url here is the full built web URL, including
            // the added parameters.
            intent.putExtra("dou_plus_fail_monitor_url", webUrl)
            val activity = this.activity
            // This check passes no receiver, so a patch can replace the whole prepare-and-start
            // step.
            if (!PatchProxy.proxy(arrayOf(activity, intent), null, StartActivityRedirect.changeQuickRedirect, true, 168997).isSupported) {
                SplashIntentHelper.prepareIntent(intent)
                activity.startActivity(intent)
            }
        }
    }

    // Rebuilds the query, replacing the "url" and "rn_schema" values and keeping every other parameter.
    private fun buildEnterFromUri(srcUri: Uri, url: String?, rnSchema: String?): String {
        val proxy = PatchProxy.proxy(arrayOf(srcUri, url, rnSchema), this, changeQuickRedirect, false, 169006)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        try {
            var names = srcUri.queryParameterNames
            // clearQuery keeps the scheme, host and path and drops only the query, which is
            // refilled below.
            var appendEnterFromUri: Uri.Builder = srcUri.buildUpon().clearQuery()
            // Parameter names are distinct, and getQueryParameter returns the first value, so
            // repeated parameters such as x=1&x=2 collapse to x=1.
            for (name in names) {
                when (name) {
                    "url" -> appendEnterFromUri.appendQueryParameter("url", url)
                    "rn_schema" -> appendEnterFromUri.appendQueryParameter("rn_schema", rnSchema)
                    else -> appendEnterFromUri.appendQueryParameter(name, srcUri.getQueryParameter(name))
                }
            }
            return appendEnterFromUri.build().toString()
        } catch (exception: Exception) {
            ErrorLogger.logError("enter dou+ failed, error srcUri: $srcUri")
            return srcUri.toString()
        }
    }

    override fun onStatusError(exception: Exception?, awemeAdStatus: AwemeAdStatus?, aid: String?, aweme: Aweme?) {
        if (PatchProxy.proxy(arrayOf(exception, awemeAdStatus, aid, aweme), this, changeQuickRedirect, false, 169004).isSupported) {
            return
        }
        // Only server ApiExceptions are shown and logged; any other failure is ignored silently.
        if (exception is ApiException) {
            ToastBuilder.makeErrorToast(AppContextManager.getApplicationContext(), exception.errorMsg).show()
            // A null video gives an empty author id rather than skipping the event.
            EventLogger.logEvent("dou_promote_layer_show", EventBuilder.newBuilder().appendParam("enter_from", enterFrom).appendParam("group_id", aid).appendParam("author_id", if (aweme == null) "" else aweme.authorUid).params)
            // This one error code also logs a promote_layer_show event with content gd_promoted.
            if (exception.errorCode == 2352) {
                EventLogger.logEvent("promote_layer_show", EventBuilder.newBuilder().appendParam("enter_from", enterFrom).appendParam("content", "gd_promoted").appendParam("group_id", aid).params)
            }
        }
    }

    override fun isHidden(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 169010)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Without a patch result the entry is never hidden.
        return false
    }

    override fun needsConfirm(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 169012)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Without a patch result a tap never asks for confirmation.
        return false
    }

    /**
     * The single hook field consulted by every instance method's PatchProxy check in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
