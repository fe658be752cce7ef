/*
 * Loads the videos for a detail page off the main thread. openDetail parses each JSON string in
 * awemeList into an Aweme on an io scheduler and passes each one through findAweme, which may swap
 * it for the copy the service already stores. The resulting list goes to an AwemeListConsumer on
 * the main thread, and errors go to ErrorLogConsumer. Only one load stays live at a time, because
 * each call disposes the previous subscription before starting a new one.
 */
package com.ss.android.ugc.aweme.discover.ui.search.jsbridge.detail

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.GsonProviderHolder
import com.ss.android.ugc.aweme.visionsearch.detail.DataFetcher
import com.ss.android.ugc.aweme.visionsearch.detail.DetailExitListener
import com.ss.android.ugc.aweme.visionsearch.detail.VisionSearchDetailListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DetailAwemeLoader : VisionSearchDetailListener {

    @JvmField
    var awemeCache: MutableMap<String, Aweme> = mutableMapOf()

    /**
     * Subscription of the latest openDetail call, kept so that the next call can cancel it before
     * starting another load.
     */
    @JvmField
    var disposable: Disposable? = null

    override fun openDetail(context: Context,
                            awemeList: List<String>,
                            currentVideoId: String,
                            searchId: String,
                            entranceType: String,
                            sessionId: String,
                            enterFrom: String?,
                            enterMethod: String?,
                            feedGroupId: String,
                            dataFetcher: DataFetcher,
                            anchorView: View,
                            onDetailVideoExitlListener: DetailExitListener
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, awemeList, currentVideoId, searchId, entranceType,
                        sessionId, enterFrom, enterMethod, feedGroupId, dataFetcher,
                        anchorView, onDetailVideoExitlListener), this, redirectTarget, false, 90255).isSupported) {
            return
        }

        try {
            // Disposing a still-live load means a list from an earlier call is not delivered after
            // a newer call has started; a null or already disposed subscription is left alone.
            if (this.disposable != null
                    && this.disposable?.isDisposed != null
                    && this.disposable?.isDisposed == false) {
                this.disposable?.dispose()
            }
            // The list arrives on the main thread at AwemeListConsumer, which receives this loader
            // and the openDetail arguments; failures inside the stream go to ErrorLogConsumer, not
            // to the catch below.
            this.disposable = Observable.create(object : ObservableOnSubscribe<List<Aweme>> {
                override fun subscribe(emitter: ObservableEmitter<List<Aweme>>) {
                    if (PatchProxy.proxy(arrayOf<Any>(emitter), this, redirectTarget, false, 90251).isSupported) {
                        return
                    }
                    // This runs on an io thread; a string Gson cannot parse throws here, RxJava
                    // turns that into onError, and no list is emitted.
                    val list = mutableListOf<Aweme>()
                    awemeList.forEach {
                        val aweme = GsonProviderHolder.get().gson.fromJson(it, Aweme::class.java)
                        list.add(findAweme(aweme))
                    }
                    // Only onNext is sent, never onComplete; the list keeps awemeList's order,
                    // with one Aweme per string.
                    emitter.onNext(list)
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AwemeListConsumer(
                            detailAwemeLoader = this,
                            awemeList = awemeList,
                            currentVideoId = currentVideoId,
                            dataFetcher = dataFetcher,
                            searchId = searchId,
                            enterFrom = enterFrom,
                            enterMethod = enterMethod,
                            sessionId = sessionId,
                            entranceType = entranceType,
                            feedGroupId = feedGroupId,
                            context = context,
                            anchorView = anchorView,
                            onDetailVideoExitlListener = onDetailVideoExitlListener),
                            ErrorLogConsumer)
        } catch (e: Exception) {
            // Failures while starting the load are ignored.
        }
    }

    // Prefers the aweme already held by the service; otherwise registers the parsed one there.
    private fun findAweme(aweme: Aweme): Aweme {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(aweme), this, redirectTarget, false, 90260)
        if (result.isSupported) {
            return result.result as Aweme
        }
        // For example, a parsed aweme with an empty aid, or one marked prohibited or self-see,
        // ignores any stored copy the service returns; it is passed to updateAweme and returned
        // itself.
        val awemeById = (AwemeService.getService(false) as IAwemeService).getAwemeById(aweme.aid)
        if (awemeById != null && !TextUtils.isEmpty(aweme.aid)
                && !aweme.isProhibited && !aweme.isSelfSee) {
            // The stored copy is refreshed from the parsed one, and the stored instance is what
            // the caller receives.
            awemeById.update(aweme)
            return awemeById
        }
        (AwemeService.getService(false) as IAwemeService).updateAweme(aweme)
        return aweme
    }

    override fun clear() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirectTarget, false, 90258).isSupported) {
            return
        }
        // Only awemeCache is emptied; a load still running under disposable is not cancelled.
        this.awemeCache.clear()
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
