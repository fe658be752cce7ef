/*
 * Declares the vcd entry points: fetching and reporting the guide bar, showing the account and
 * relation dialogs, authorizing a list of scopes, and starting auth from the bar. The Scopes
 * companion hands out shared single-element scope lists to pass to authorize.
 */
package com.ss.android.ugc.vcd

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.IVcdService

interface IVcdApi {

    /**
     * VcdApiImpl passes null both when the user already has both grants and when the request
     * fails.
     */
    fun requestGuide2(scene: Int, callback: (VcdGuideResponse?) -> Unit)

    fun reportGuide2(action: Int)

    /**
     * 展示账号弹窗
     */
    fun showDialog(activity: Activity?, popupStruct: VcdPopupStruct?, bottomBar: VcdGuideResponse?, callback: ((ActionResult?) -> Unit)?)

    /**
     * 展示弹窗
     */
    fun showPopup(activity: Activity?, popupStruct: VcdPopupStruct?, callback: ((ActionResult?) -> Unit)?)

    /**
     * @param scopes 授权选项
     * @param enterFrom 授权来源
     * @param callback 授权回调
     */
    fun authorize(scopes: List<String>, showUI: Boolean = true, enterFrom: String? = "", callback: IVcdService.AuthRequest.Callback? = null)

    /**
     * 弹窗仍在展示时检查是否需要手机号
     */
    fun onDialogResumed()

    /**
     * 从引导条开始授权（无引导数据）
     */
    fun startAuth(context: Context, popupStruct: VcdPopupStruct?, callback: (ActionResult) -> Unit)

    /**
     * 从引导条开始授权，带上服务端下发的引导数据
     */
    fun startAuthWithGuide(context: Context, popupStruct: VcdPopupStruct?, guide: VcdGuideResponse?, callback: (ActionResult) -> Unit)

    /**
     * 上报引导条的状态（确认、关闭）
     */
    fun reportGuideStatus(status: Int)

    companion object Scopes {
        // These strings match the checks in VcdApiImpl.authorize, which answers at once for a
        // one-element account or relation list that is already granted.
        private val ACCOUNT_SCOPES = listOf("account")
        private val RELATION_SCOPES = listOf("relation")
        private val FANS_SCOPES = listOf("fans")

        fun getAccountScopes(): List<String> {
            return ACCOUNT_SCOPES
        }

        fun getRelationScopes(): List<String> {
            return RELATION_SCOPES
        }
    }
}
