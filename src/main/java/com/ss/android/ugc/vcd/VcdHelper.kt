package com.ss.android.ugc.vcd

import android.content.Context

import com.bytedance.ies.ConfigValueException as SettingsValueException
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.global.config.settings.SettingsReader

/**
 * The helper class for VCD v1.
 */
object VcdHelper {

    @JvmStatic
    fun getNotInstallTitle(context: Context?): String {
        // Without a context no resource can be read, so the result is empty.
        if (context == null) {
            return ""
        }
        // Bundled string first, then the settings value overrides it; a settings read that throws
        // leaves the bundled text.
        var title = context.getString(R.string.vcd_not_install_title, getAppName(context))
        try {
            title = SettingsReader.get().vcdV1ConfigInfo.titleNotInstall
        } catch (ignored: NullPointerException) { // keep the bundled default
        } catch (ie: SettingsValueException) {
        }

        return title
    }

    @JvmStatic
    fun getFirstUrl(model: UrlModel?): String {
        // A null model, a null list or an empty list falls back to "".
        return model?.urlList?.firstOrNull() ?: ""
    }

    @JvmStatic
    fun getFirstUrl(urlStruct: UrlStruct?): String = getFirstAvatarUrl(urlStruct)

    /**
     * Acquire mode: the partner app's relations are taken over as in the migration (popup type 2)
     * rather than authorized.
     */
    @JvmStatic
    fun isAcquireMode(): Boolean = VcdPopupSettings.get()?.popupType == 2

    @JvmStatic
    fun getFirstAvatarUrl(urlStruct: UrlStruct?): String {
        // A null struct, a null list or an empty list falls back to "".
        return urlStruct?.urlList?.firstOrNull() ?: ""
    }

    /**
     * Return true if this user register from Hotsoon.
     */
    @JvmStatic
    fun isHotsoonUser(): Boolean {
        val user = ServiceProvider.instance.accountUserService().curUser
        // Registration source is compared without regard to case; no signed-in user counts as not
        // a Hotsoon user.
        return user?.registerFrom?.equals("hotsoon", ignoreCase = true) ?: false
    }

    @JvmStatic
    fun hasNoEmptyItems(args: Array<out IsEmptyProperty>?): Boolean {
        // A null or empty array yields false, so callers can't treat "nothing to check" as all
        // filled.
        return args?.isNotEmpty() == true && args.none {
            it.value.isNullOrEmpty()
        }
    }

    @JvmStatic
    fun getNotInstallText(context: Context?): String {
        if (context == null) {
            return ""
        }
        var text = context.getString(R.string.vcd_not_install_text, getAppName(context))
        try {
            text = SettingsReader.get().vcdV1ConfigInfo.textNotInstall
        } catch (ignored: NullPointerException) { // keep the bundled default
        } catch (ignored: SettingsValueException) {
        }
        return text
    }

    @JvmStatic
    fun getLowVersionTitle(context: Context?): String {
        if (context == null) {
            return ""
        }
        var title = context.getString(R.string.vcd_low_version_title)
        try {
            title = SettingsReader.get().vcdV1ConfigInfo.titleLowVersion
        } catch (ignored: NullPointerException) { // keep the bundled default
        } catch (ignored: SettingsValueException) {
        }
        return title
    }

    @JvmStatic
    fun getLowVersionText(context: Context?): String {
        if (context == null) {
            return ""
        }
        var text = context.getString(R.string.vcd_low_version_text)
        try {
            text = SettingsReader.get().vcdV1ConfigInfo.textLowVersion
        } catch (ignored: NullPointerException) { // keep the bundled default
        } catch (ignored: SettingsValueException) {
        }

        return text
    }

    @JvmStatic
    fun getAppName(context: Context?): String {
        // A null context starts from "" rather than the bundled name, though the settings value
        // can still replace it.
        var appName = context?.getString(R.string.vcd_app_name) ?: ""
        try {
            appName = SettingsReader.get().vcdV1ConfigInfo.appName
        } catch (ignored: NullPointerException) { // keep the bundled default
        } catch (ignored: SettingsValueException) {
        }
        return appName
    }
}
