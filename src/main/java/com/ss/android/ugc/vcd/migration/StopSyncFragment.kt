/*
 * Shows the stop-sync step: a popup title and HTML description, plus the signed-in user's name and
 * avatar beside the account info from SettingsProvider. The popup text comes from
 * VcdSettingsHolder first and VcdPopupSettings second. Tapping the stop button logs a confirm
 * event, writes next_step 1 into the fragment's arguments and passes them to postImportBundle. An
 * entry event is logged when the view is built.
 */
package com.ss.android.ugc.vcd.migration

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.util.ViewUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.vcd.ServiceProvider
import com.ss.android.ugc.vcd.VcdHelper
import com.ss.android.ugc.vcd.VcdPopupSettings

class StopSyncFragment : BaseMigrationFragment() {

    /**
     * lazy(SettingsProvider) reads the user info once, on first access in onViewCreated, and keeps
     * that result, even null, for the fragment's lifetime.
     */
    private val settingsLazy = lazy(SettingsProvider)
    private val settings get() = settingsLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stop_sync, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike SettingsProvider, which tries VcdPopupSettings first, the popup text here prefers
        // the holder's guide response.
        var popup = VcdSettingsHolder.settings?.closeVcdV1Popup
        if (popup == null) {
            popup = VcdPopupSettings.get()?.closeVcdV1Popup
        }
        val user = ServiceProvider.getUserService().curUser
        // An empty or null dialogTitle switches both title and text to the bar pair, and a null
        // popup leaves both null.
        val barTitle = if (popup?.dialogTitle.isNullOrEmpty()) popup?.barTitle else popup?.dialogTitle
        val barText = if (popup?.dialogTitle.isNullOrEmpty()) popup?.barText else popup?.dialogText
        requireView().findViewById<DmtTextView>(R.id.stop_sync_title).text = barTitle
        // Empty text leaves the layout's own description in place instead of setting blank HTML.
        if (!TextUtils.isEmpty(barText)) {
            requireView().findViewById<DmtTextView>(R.id.stop_sync_desc).text = Html.fromHtml(barText)
        }
        requireView().findViewById<DmtTextView>(R.id.user_name_ks).text = user?.nickname
        // The _ks views show the signed-in user from the user service, and the _hs views show the
        // SettingsProvider account.
        requireView().findViewById<DmtTextView>(R.id.user_name_hs).text = settings?.nickname
        RemoteImageLoader.loadImage(
                requireView().findViewById<AvatarImageView>(R.id.user_avatar_ks),
                VcdHelper.getFirstUrl(user?.avatarMedium))
        RemoteImageLoader.loadImage(
                requireView().findViewById<AvatarImageView>(R.id.user_avatar_hs),
                VcdHelper.getFirstAvatarUrl(settings?.avatarUrl))
        ViewUtils.applyTouchEffect(requireView().findViewById<DmtTextView>(R.id.stop_sync))
        requireView().findViewById<DmtTextView>(R.id.stop_sync).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                EventTracker.onEvent("vcd_unbind_page_confirm",
                        EventBuilder.newBuilder().appendParam("enter_from", MigrationViewModel.getEnterFrom(activity!!).value).params)
                // The right-hand arguments is the fragment's property, because the local is not
                // yet in scope there; existing keys are kept alongside next_step.
                val arguments = arguments ?: Bundle()
                // Step 1 maps to AuthHotsoonFragment in MigrationStepFactory.
                arguments.putInt("next_step", 1)
                postImportBundle(arguments)
            }
        })
        // Logged on each view creation; activity!! throws if the fragment is not attached.
        EventTracker.onEvent("vcd_unbind_page_enter",
                EventBuilder.newBuilder().appendParam("enter_from", MigrationViewModel.getEnterFrom(activity!!).value).params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
