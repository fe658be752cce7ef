package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.ViewModel
import com.bytedance.android.live.broadcast.api.BanUserInfoApi
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The host's start-live preview: whether the host may broadcast (the ban check). */
class StartLiveViewModel : ViewModel() {
    /** The live server's ban detail of the host; its data is null while the host is not banned. */
    val banDetail by lazy { StartLiveViewModelResponseLiveData.invoke() }

    /** Asks the live server for the host's ban detail; a failed request leaves banDetail as it was. */
    fun checkBan(): Disposable = RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)
        .create("https://" + LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).iLiveAllService.liveHostDomain)
        .create(BanUserInfoApi::class.java)
        .getBanUserInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ banDetail.value = it }, {})
}
