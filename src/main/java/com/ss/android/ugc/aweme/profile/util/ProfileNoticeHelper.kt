package com.ss.android.ugc.aweme.profile.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.bytedance.keva.Keva
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.model.SafeInfoNoticeMsg
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.settings.SafeInfoNoticeFrequencySettings
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The account's safety notices in my profile page's notice bar: fetching the one to show (at most
 * once per SafeInfoNoticeFrequencySettings' seconds), and reporting what the user did with it.
 */
object ProfileNoticeHelper {
    class SafeInfoNoticeResponse : BaseResponse() {
        @SerializedName("notice")
        var notice: SafeInfoNoticeMsg? = null
    }

    interface NoticeApi {
        @GET("/aweme/v1/user/safe/notice/")
        fun notice(): Call<SafeInfoNoticeResponse>

        @FormUrlEncoded
        @POST("/aweme/v1/user/safe/notice/report/")
        fun report(@FieldMap fields: Map<String, String>): Call<BaseResponse>
    }

    private const val LAST_SHOWN = "safe_info_notice_last_shown"

    private val api: NoticeApi
        get() = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL)
            .create(NoticeApi::class.java)

    private val repo: Keva
        get() = Keva.getRepo("keva_repo_profile_component")

    /** The notice to show now, or none (also while the last one showed too recently). */
    @JvmStatic
    fun fetchNotice(): Single<List<SafeInfoNoticeMsg>> = Single.fromCallable {
        val lastShown = repo.getLong(LAST_SHOWN, 0L)
        if (System.currentTimeMillis() / 1000 - lastShown < SafeInfoNoticeFrequencySettings.SAFE_INFO_NOTICE_FREQUENCY) {
            emptyList()
        } else {
            listOfNotNull(api.notice().execute().body()?.notice)
        }
    }.subscribeOn(Schedulers.io())

    /** The notice that showed last, which the used-phone page reports. */
    @JvmStatic
    var shownNotice: SafeInfoNoticeMsg? = null

    /** Records that [msg] showed now. */
    @JvmStatic
    fun markShown(msg: SafeInfoNoticeMsg) {
        shownNotice = msg
        repo.storeLong(LAST_SHOWN, System.currentTimeMillis() / 1000)
    }

    /** Confirms the notice: reports it and opens the page it names. */
    @JvmStatic
    fun handleNoticeClick(activity: Activity, noticeView: NoticeView, msg: SafeInfoNoticeMsg) {
        noticeView.visibility = View.GONE
        reportNoticeAction(msg.noticeId ?: 0L, msg.noticeType ?: "", msg.noticeTag ?: "", "confirm")
        if (!TextUtils.isEmpty(msg.schema)) {
            AppRouter.getInstance().openFrom(activity, msg.schema)
        }
    }

    /** Tells the server what the user did (confirm, cancel) with the notice; off the main thread. */
    @JvmStatic
    fun reportNoticeAction(noticeId: Long, noticeType: String, noticeTag: String, action: String) {
        val fields = mapOf("notice_id" to noticeId.toString(), "notice_type" to noticeType,
            "notice_tag" to noticeTag, "action" to action)
        Single.fromCallable { api.report(fields).execute() }.subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
