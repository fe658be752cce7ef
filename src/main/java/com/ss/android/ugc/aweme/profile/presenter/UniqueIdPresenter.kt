package com.ss.android.ugc.aweme.profile.presenter

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.profile.guide.DominoAdapterDsl
import com.ss.android.ugc.aweme.profile.guide.ProfileGuideFillUniqueIdDialogFragment
import com.ss.android.ugc.aweme.profile.guide.SyncStatusObserver
import com.ss.android.ugc.aweme.profile.guide.UniqueIdObserver
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The unique id dialog's requests: the account's unique id to offer, and saving the one filled in,
 * after which the signed-in user carries it.
 */
class UniqueIdPresenter(private val fragment: ProfileGuideFillUniqueIdDialogFragment) {
    interface UniqueIdApi {
        @GET("/aweme/v1/user/unique_id/")
        fun uniqueId(@Query("user_id") userId: String): Call<DominoAdapterDsl>

        @FormUrlEncoded
        @POST("/aweme/v1/user/profile/update/")
        fun update(@FieldMap fields: Map<String, String>): Call<UserResponse>
    }

    private val api: UniqueIdApi
        get() = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL)
            .create(UniqueIdApi::class.java)

    fun fetchUniqueId() {
        val user = AccountProxyService.userService().curUser ?: return
        Single.fromCallable<DominoAdapterDsl> { api.uniqueId(user.uid).execute().body() ?: DominoAdapterDsl() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UniqueIdObserver(fragment))
    }

    /** Saves [uniqueId] as the account's; the answer is the id the server keeps. */
    fun submit(uniqueId: String) {
        val user = AccountProxyService.userService().curUser ?: return
        val fields = mapOf("user_id" to user.uid, "nickname" to (user.nickname ?: ""), "unique_id" to uniqueId)
        Single.fromCallable<String> { api.update(fields).execute().body()?.user?.uniqueId ?: uniqueId }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(SyncStatusObserver(fragment))
    }

    /** The id is saved: the signed-in user carries it and the dialog closes. */
    fun notifyUniqueIdSynced() {
        AccountProxyService.userService().curUser?.uniqueId = ProfileGuideFillUniqueIdDialogFragment.uniqueId
        fragment.close()
    }
}
