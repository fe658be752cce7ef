/*
 * Shows a screen that compares the logged-in account with an account from another app, and lets
 * the user either authorize importing followers or put it off. The other app's user comes from
 * popup settings or stored settings and is read once. Tapping the authorize button first checks
 * that the other app is installed and new enough. If not, a dialog offers a download, which needs
 * storage permission. Otherwise a confirmation dialog sends an AuthMsg.Request through the lazily
 * created CommunicationClient, with this fragment as the callback. A successful onResponse, or
 * confirming "later", calls startImport, which posts a step bundle to the activity-scoped
 * MigrationViewModel.
 */
package com.ss.android.ugc.vcd.migration

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.dialog.DmtDialog
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.util.TextStyleUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.util.AccountSpUtils
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.app.services.DownloadService
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.account.base.SafeHandler
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.common.EventTracker
import com.ss.android.ugc.aweme.permission.PermissionUtils
import com.ss.android.ugc.aweme.utils.PackageUtils
import com.ss.android.ugc.aweme.utils.TaskResultUtils
import com.ss.android.ugc.sdk.communication.CommunicationClient
import com.ss.android.ugc.sdk.communication.CommunicationClientFactory
import com.ss.android.ugc.sdk.communication.msg.AuthMsg
import com.ss.android.ugc.sdk.communication.msg.base.BaseResp
import com.ss.android.ugc.vcd.ServiceProvider
import com.ss.android.ugc.vcd.VcdHelper
import com.ss.android.ugc.vcd.VcdPopupSettings
import com.ss.android.ugc.vcd.VcdUserStruct

class AuthHotsoonFragment : BaseMigrationFragment(), View.OnClickListener,
    CommunicationClient.ResponseCallback {

  /**
   * Created on first use; it only delays startImport after a successful authorization.
   */
  internal val handler: SafeHandler by lazy { SafeHandler(activity) }
  @get:JvmName("lazyClient")
  private val client: CommunicationClient by lazy { CommunicationClientFactory.create(context) }
  // Popup settings take precedence over the locally stored settings.
  @get:JvmName("lazyHotsoonUser")
  private val hotsoonUser: VcdUserStruct? by lazy {
    // The stored settings are used only when the popup settings, or their vcdUserInfo, are null.
    // The value is fixed after the first read, so later settings changes are not seen.
    val value = VcdPopupSettings.get()?.vcdUserInfo ?: VcdSettingsHolder.settings?.vcdUserInfo
    value
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_auth_hotsoon, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This is the opposite order from hotsoonUser: stored settings win here and popup settings are
    // the fallback.
    val popup = VcdSettingsHolder.settings?.importFollowersPopup
        ?: VcdPopupSettings.get()?.importFollowersPopup
    // A logged-in user is required, because the follower counts below dereference curUser with !!
    // and throw if it is null.
    val curUser = ServiceProvider.accountUserService().curUser
    // Title and text are chosen together, based on dialogTitle alone. For example, an empty
    // dialogTitle shows barTitle and barText, while a non-empty dialogTitle shows dialogText even
    // if dialogText is empty.
    val title = if (popup?.dialogTitle.isNullOrEmpty()) popup?.barTitle else popup?.dialogTitle
    val text = if (popup?.dialogTitle.isNullOrEmpty()) popup?.barText else popup?.dialogText
    (getCachedView(R.id.authHotsoonTitle) as DmtTextView).setText(title)
    // The text is parsed as HTML markup. When it is empty the view keeps its layout text.
    if (!TextUtils.isEmpty(text)) {
      (getCachedView(R.id.authHotsoonText) as DmtTextView).setText(Html.fromHtml(text))
    }
    (getCachedView(R.id.authHotsoonUsernameDouyin) as DmtTextView).setText(curUser?.nickname)
    (getCachedView(R.id.authHotsoonUsernameHotsoon) as DmtTextView).setText(
        getHotsoonUser()?.nickname)
    RemoteImageLoader.loadImage(getCachedView(R.id.douyin_avatar) as AvatarImageView?,
        VcdHelper.getFirstUrl(curUser?.avatarMedium))
    RemoteImageLoader.loadImage(getCachedView(R.id.hotsoon_avatar) as AvatarImageView?,
        VcdHelper.getFirstAvatarUrl(getHotsoonUser()?.avatarUrl))
    (getCachedView(R.id.douyinFollowersCount) as DmtTextView).setText(
        getString(R.string.followers_count, curUser!!.followerCount))
    (getCachedView(R.id.douyinFollowingCount) as DmtTextView).setText(
        getString(R.string.following_count, curUser.followingCount))
    (getCachedView(R.id.hotsoonFollowersCount) as DmtTextView).setText(
        getString(R.string.followers_count, getHotsoonUser()?.followerCount ?: 0))
    (getCachedView(R.id.hotsoonFollowingCount) as DmtTextView).setText(
        getString(R.string.following_count, getHotsoonUser()?.followingCount ?: 0))
    TextStyleUtils.applyStyle(getCachedView(R.id.auth_hotsoon_button) as DmtTextView)
    (getCachedView(R.id.auth_hotsoon_button) as DmtTextView).setOnClickListener(this)
    (getCachedView(R.id.import_later) as DmtTextView).setOnClickListener(this)

    // activity!! means this must run while the fragment is attached.
    EventTracker.sendEvent("vcd_fans_page_enter", EventBuilder.newBuilder().appendParam("enter_from",
        MigrationViewModel.getEnterFrom(activity!!).value).params)
  }

  override fun onResponse(baseResponse: BaseResp?) {
    // This is an unchecked cast, so a response of another BaseResp subtype throws
    // ClassCastException.
    val response = baseResponse as AuthMsg.Response?
    if (DEBUG) {
      StringBuilder("onResp, code: ")
        .append(response?.errorCode)
        .append(", message: ")
        .append(response?.errorMsg)
    }
    // Views and toasts are touched inside, so the work is moved to the UI thread whatever thread
    // the client calls back on.
    TaskResultUtils.runOnUiThread(Runnable {
      if (response != null && response.errorCode == 0) {
        (getCachedView(R.id.auth_hotsoon_button) as DmtTextView).setOnClickListener(null)
        // After 500 ms, startImport(true) posts the bundle with import_followers set.
        handler.postDelayed(Runnable { startImport(true) }, 500L)
      } else {
        // On failure the client's errorMsg is shown, which may be null.
        ToastBuilder.makeText(context, response?.errorMsg).show()
      }
    })
  }

  /**
   * The fragment's arguments bundle is modified in place when present, so its other entries travel
   * with the step bundle, which asks for step 2.
   */
  fun startImport(importFollowers: Boolean) {
    val bundle = arguments ?: Bundle()
    bundle.putBoolean("import_followers", importFollowers)
    bundle.putInt("next_step", 2)
    postImportBundle(bundle)
  }

  companion object {
    const val DEBUG = false
  }

  fun getHotsoonUser() = hotsoonUser

  fun getClient() = client

  /**
   * Does nothing when the fragment is detached. The download starts only if the first permission
   * result is granted; denial is silent.
   */
  fun requestStoragePermission() {
    if (activity == null) return
    PermissionUtils.requestPermissions(activity!!, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
        object : PermissionUtils.Callback {
          override fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
              DownloadService.getService(false).download(AccountSpUtils.getDownloadUrl(),
                  VcdHelper.getAppName(activity), activity!!, true)
            }
          }
        })
  }

  override fun onClick(v: View?) {
    // The click is reported to the instrumentation agent before branching.
    ClickAgent.onClick(v)
    when {
      v?.id == R.id.auth_hotsoon_button -> {
        EventTracker.sendEvent("vcd_fans_page_confirm",
            EventBuilder.newBuilder().appendParam("enter_from",
                MigrationViewModel.getEnterFrom(activity!!).value).params)
        val appName = VcdHelper.getAppName(context)
        // If the other app is missing, the user is offered a download instead of authorization.
        if (!getClient().isAppInstalled("HOTSOON")) {
          DmtDialog.Builder(context).setTitle(VcdHelper.getNotInstallTitle(activity))
            .setMessage(VcdHelper.getNotInstallText(activity))
            .setPositiveButton(R.string.vcd_more_settings_download_hotsoon,
                { dialog, which -> requestStoragePermission() })
            .setNegativeButton(R.string.cancel, null)
            .create().show()
        } else {
          // A missing package gives -1, and missing settings give a minimum of 0. For example,
          // with no popup settings any installed version passes, while versionCode 120 against a
          // minimum of 150 shows the low-version dialog.
          val version = PackageUtils.getPackageInfo(activity, "com.ss.android.ugc.live")?.versionCode ?: -1
          if (version < (VcdPopupSettings.get()?.minSupportedAppVersion ?: 0)) {
            DmtDialog.Builder(context).setTitle(VcdHelper.getLowVersionTitle(activity))
              .setMessage(VcdHelper.getLowVersionText(activity))
              .setPositiveButton(R.string.vcd_more_settings_download_hotsoon,
                  { dialog, which -> requestStoragePermission() })
              .setNegativeButton(R.string.cancel, null)
              .create().show()
          } else {
            DmtDialog.Builder(context).setTitle(R.string.auth_hotsoon_authorize_title)
              .setMessage(getString(R.string.auth_hotsoon_authorize_text, appName))
              .setPositiveButton(R.string.authorize, { dialog, which ->
                val user = ServiceProvider.accountUserService().curUser!!
                // Carries the current user's nickname, the first thumbnail URL and the other app's
                // uid, or an empty string when there is no such user.
                val message = AuthMsg.Request("HOTSOON", "", user.nickname,
                    VcdHelper.getFirstUrl(user.avatarThumb), getHotsoonUser()?.uid ?: "")
                if (DEBUG) {
                  StringBuilder("Jumping to hotsoon uid: ")
                      .append(getHotsoonUser()?.uid)
                      .append(", nickname: ")
                      .append(user.nickname)
                }
                // Passing this fragment routes the reply to onResponse.
                getClient().sendRequest(message, this)
              })
              .setNegativeButton(R.string.cancel, null)
              .create().show()
          }
        }
      }
      // After confirmation, startImport(false) advances without importing followers.
      v?.id == R.id.import_later -> {
        DmtDialog.Builder(context).setTitle(getString(R.string.auth_hotsoon_authorize_title))
          .setMessage(getString(R.string.later_body))
          .setPositiveButton(R.string.confirm, { dialog, which -> startImport(false) })
          .setNegativeButton(R.string.later_cancel, null)
          .create().show()
      }
    }
  }
}
