package com.ss.android.ugc.aweme.familiar.viewmodel

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.familiar.api.FamiliarBarrageApi
import com.ss.android.ugc.aweme.familiar.model.BarrageItem
import com.ss.android.ugc.aweme.familiar.model.BarrageListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.app.api.Api
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads a video's bullets (friends' comments and likes on it, GET /aweme/v1/bullet/screen/) and hands
 * them, each with its video, to [onBarrages]; one request per video at a time ([pendingRequests]).
 */
class FamiliarBarrageViewModel : ViewModel() {

    /** The ids of the videos whose bullets are being loaded. */
    val pendingRequests: MutableSet<String> = mutableSetOf()

    var onBarrages: ((Aweme, List<BarrageItem>, String) -> Unit)? = null

    private val api by lazy {
        (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(FamiliarBarrageApi::class.java)
    }

    fun loadBarrages(aweme: Aweme, eventType: String) {
        val key = aweme.aid ?: return
        if (!pendingRequests.add(key)) return
        val requestTime = System.currentTimeMillis()
        api.fetchBarrageList(key, null, null, null, null, aweme.awemeType, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BarrageLoadConsumer(this, key, requestTime, 0, true, aweme, eventType),
                BarrageLoadErrorConsumer(this, key, requestTime, 0, true, aweme, eventType))
    }

    /** The bullets of [response] (none when it failed), each told its video. */
    fun handleBarrages(response: BarrageListResponse?, aweme: Aweme, eventType: String) {
        val items = response?.items.orEmpty().map { bean -> BarrageItem(bean).also { it.aweme = aweme } }
        onBarrages?.invoke(aweme, items, eventType)
    }
}
