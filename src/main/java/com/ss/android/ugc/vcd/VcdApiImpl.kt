/*
 * Implements IVcdApi with a Retrofit client for the guide bar, the account and relation dialogs,
 * and the host's vcd service for authorization. Every result goes to the caller's own callback and
 * to AuthCallbackRegistry, where the dialog methods register their callbacks before showing. The
 * current user's two auth flags decide whether the guide is fetched, whether authorize can skip
 * the service, and which dialog opens. The last account dialog is kept for onDialogResumed.
 */
package com.ss.android.ugc.vcd

import android.app.Activity
import android.content.Context
import bolts.Task
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.utils.DialogUtils
import com.ss.android.ugc.aweme.utils.NetworkUtils
import com.ss.android.ugc.aweme.utils.TaskResultUtils
import com.ss.android.ugc.vcd.account.AccountDialog
import com.ss.android.ugc.vcd.account.PhoneRequiredCallback
import com.ss.android.ugc.vcd.account.RelationDialog
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class VcdApiImpl: IVcdApi {
    /**
     * Set by showDialog and read by onDialogResumed. Nothing here clears it, so it can hold a
     * closed dialog, which is why isShowing is checked there.
     */
    var dialog: AccountDialog? = null

    private val retrofit by lazy {
        RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false).create(ApiUrls.apiBaseUrl).create(VcdRetrofit::class.java)
    }

    interface VcdRetrofit {
        @GET("aweme/v1/aweme/hotsoon/regular/bar/")
        fun requestGuide(@Query("scene") scene: Int): Task<VcdGuideResponse>

        @FormUrlEncoded
        @POST("aweme/v1/aweme/hotsoon/bar/report/")
        fun reportGuide(@Field("action") action: Int): Task<Any>
    }

    override fun requestGuide2(scene: Int, callback: (VcdGuideResponse?) -> Unit) {
        //已经有授权时直接回调，不再请求
        val user = ServiceProvider.userService().getCurUser()
        // Both grants are needed to skip the request; with only one of them the guide is still
        // fetched.
        if (user.awemeHotsoonAuth > 0 && user.awemeHotsoonAuthRelation > 0) {
            callback.invoke(null)
            return
        }
        // The callback runs on the UI thread and gets null for any unsuccessful task.
        retrofit.requestGuide(scene).continueWith({ t ->
            if (TaskResultUtils.isSuccess(t)) {
                callback.invoke(t.result)
            } else {
                callback.invoke(null)
            }
            return@continueWith
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun reportGuide2(action: Int) {
        // The returned Task is not kept, so the report's outcome is not observed here.
        retrofit.reportGuide(action)
    }

    override fun showDialog(activity: Activity?, popupStruct: VcdPopupStruct?, bottomBar: VcdGuideResponse?, callback: ((ActionResult?) -> Unit)?) {
        if (activity == null) {
            return
        }
        // Only one account dialog at a time: a call made while one shows is dropped along with its
        // callback.
        val visible = AccountDialog.isShowing()
        if (visible) {
            return
        }

        TaskResultUtils.execute(Runnable {
            // Registered before the dialog exists, so a result later broadcast through
            // AuthCallbackRegistry can reach the caller.
            callback?.let {
                AuthCallbackRegistry.addCallback(it)
            }

            dialog = AccountDialog(activity, popupStruct, bottomBar)
            DialogUtils.show(dialog)
        }, "VcdProject")
    }

    override fun showPopup(activity: Activity?, popupStruct: VcdPopupStruct?, callback: ((ActionResult?) -> Unit)?) {
        if (activity == null) {
            return
        }

        // Same guard for the relation dialog, using RelationDialog's own shown flag.
        if (RelationDialog.shown) {
            return
        }

        TaskResultUtils.execute(Runnable {
            callback?.let {
                AuthCallbackRegistry.addCallback(it)
            }

            // Not stored in dialog, so onDialogResumed never checks a relation dialog.
            DialogUtils.show(RelationDialog(activity, popupStruct))
        }, "VcdProject")
    }

    override fun authorize(scopes: List<String>, showUI: Boolean, enterFrom: String?, callback: IVcdService.AuthRequest.Callback?) {
        val user = ServiceProvider.userService().getCurUser()

        // Example: ["account"] with awemeHotsoonAuth 1 succeeds at once, while ["account",
        // "relation"] skips both single-scope checks and reaches the network check and the service
        // even if both are granted.
        val accountSelected = scopes.contains("account")
        val isAccountOnly = scopes.size == 1 && accountSelected
        //如果已经授权，就无需重复授权
        if (isAccountOnly) {
            if (user.awemeHotsoonAuth > 0) {
                onAuthSuccess(callback)
                return
            }
        }

        val relationSelected = scopes.contains("relation")
        val isRelationOnly = scopes.size == 1 && relationSelected
        //如果已经授权，就无需重复授权
        if (isRelationOnly) {
            if (user.awemeHotsoonAuthRelation > 0) {
                onAuthSuccess(callback)
                return
            }
        }

        val appContext = AppContextManager.getApplicationContext()
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            // Uses a fixed error code of -1 with a string resource as the message, and sends no
            // request.
            onAuthFailure(callback, -1, appContext.getString(2131558402))
            return
        }

        // Wraps the caller's callback so a success also updates the local user, and both outcomes
        // go through onAuthSuccess or onAuthFailure.
        val internalCallback = object : IVcdService.AuthRequest.Callback {
            override fun onSuccess() {
                //更新授权信息
                ServiceProvider.userService().queryUser()

                val newUser = ServiceProvider.userService().getCurUser()
                // The flags are set on the user object directly, so the checks above and in
                // requestGuide2 see the grant on the next call.
                if (accountSelected) {
                    newUser.awemeHotsoonAuth = 1
                }
                if (relationSelected) {
                    newUser.awemeHotsoonAuthRelation = 1
                }

                onAuthSuccess(callback)
            }
            override fun onFailure(errCode: Int, msg: String?) {
                onAuthFailure(callback, errCode, msg)
            }
        }

        val req = IVcdService.AuthRequest(scopes, enterFrom, showUI, internalCallback)
        ServiceProvider.vcdService().authorizeVcd(req)
    }

    override fun startAuth(context: Context, popupStruct: VcdPopupStruct?, callback: (ActionResult) -> Unit) {
        startAuthWithGuide(context, popupStruct, null, callback)
    }

    override fun startAuthWithGuide(context: Context, popupStruct: VcdPopupStruct?, guide: VcdGuideResponse?, callback: (ActionResult) -> Unit) {
        // Account auth comes before relation auth, as in VcdUtils.showAuthDialog; the bar's guide
        // goes with the account dialog as its bottom bar. A null result reaches no one.
        val result: (ActionResult?) -> Unit = { it?.let(callback) }
        if (ServiceProvider.userService().getCurUser().awemeHotsoonAuth == 0) {
            showDialog(ActivityUtils.getActivity(context), popupStruct, guide, result)
        } else {
            showPopup(ActivityUtils.getActivity(context), popupStruct, result)
        }
    }

    override fun reportGuideStatus(status: Int) {
        reportGuide2(status)
    }

    override fun onDialogResumed() {
        if (DEBUG) {
            println("VcdApiImpl onDialogResumed, dialog: $dialog, showing: ${dialog?.isShowing}")
        }

        // Runs the phone check only while the stored account dialog is still showing; a null or
        // dismissed dialog is skipped.
        dialog?.takeIf { it.isShowing }?.also { dialog ->
            ServiceProvider.accountService().checkVcdPhoneRequired(PhoneRequiredCallback(dialog))
        }
    }

    companion object {
        private const val DEBUG = false

        @JvmStatic
        fun onAuthSuccess(callback: IVcdService.AuthRequest.Callback?) {
            // The direct callback runs first, then AuthCallbackRegistry is notified even when
            // callback is null.
            callback?.run {
                this.onSuccess()
            }

            AuthCallbackRegistry.notifySuccess()
        }

        @JvmStatic
        fun onAuthFailure(callback: IVcdService.AuthRequest.Callback?, errCode: Int, msg: String?) {
            callback?.run {
                this.onFailure(errCode, msg)
            }

            // A null message reaches the registry as an empty string, while the direct callback
            // still gets null.
            AuthCallbackRegistry.notifyFailure(errCode, msg ?: "")
        }
    }
}
