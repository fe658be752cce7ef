package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.bytedance.android.live.base.model.live.DislikeResult
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager
import com.ss.android.ugc.aweme.feed.ui.masklayer2.api.LiveDislikeApi
import com.ss.android.ugc.aweme.live.response.LiveResponse
import com.ss.android.ugc.aweme.services.BusinessComponentServiceUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LiveDislikeAction(@JvmField val actionsManager: ActionsManager) : MaskAction(actionsManager) {
    /**
     * Created once in init and reused by every click on this instance.
     */
    private val liveDislikeApi: LiveDislikeApi

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    init {
        val mRetrofitFactory = RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory
        val builder = StringBuilder("https://")
        builder.append(BusinessComponentServiceUtils.getLiveAllService().liveHost())
        this.liveDislikeApi = mRetrofitFactory.createBuilder(builder.toString()).build().create(LiveDislikeApi::class.java)
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, LiveDislikeAction.patchRedirect, false, 106394).isSupported) {
            return
        }
        // The click returns without any request when there is no aweme, no host context or no live
        // room; the !! on liveRoom below relies on this check.
        if (this.aweme == null) return
        val context = actionsManager.maskLayerHost?.context ?: return
        if (actionsManager.liveRoom == null) return
        // A null requestId is sent as "", and the ad id, creative id and log extra are only
        // present when awemeRawAd exists; the last argument is "draw_ad" for ads and "" otherwise.
        this.liveDislikeApi.dislikeLiveRoom(actionsManager.liveRoom!!.id,
                this.aweme!!.authorUid.toLong(),
                this.aweme!!.requestId ?: "", "", this.enterFrom, "long_press",
                this.aweme?.awemeRawAd?.adId?.toString(), this.aweme?.awemeRawAd?.creativeIdStr,
                this.aweme?.awemeRawAd?.logExtra,
                if (this.aweme?.awemeRawAd == null) "" else "draw_ad")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<LiveResponse<DislikeResult>?> {
                    // Runs on the main thread; the response body is never inspected, so any
                    // delivered response is treated as success.
                    override fun accept(response: LiveResponse<DislikeResult>?) {
                        if (PatchProxy
                                        .proxy(arrayOf(response), this, patchRedirect, false, 106392)
                                        .isSupported) return
                        // The event is posted before logging and carries this action's aweme and
                        // enterFrom.
                        EventBusUtils.post(LiveDislikeEvent(this@LiveDislikeAction.aweme, this@LiveDislikeAction.enterFrom))
                        // liveRoom is read again here after the request returns, and anchorId and
                        // id are unwrapped with !!, so the room must still be set on the manager
                        // when the reply arrives.
                        val realParams = EventBuilder.newBuilder()
                                .addParam("enter_from_merge", this@LiveDislikeAction.actionsManager.enterFrom)
                                .addParam("enter_method", "live_cell").addParam("anchor_id", this@LiveDislikeAction.actionsManager.liveRoom?.anchorId!!)
                                .addParam("room_id", this@LiveDislikeAction.actionsManager.liveRoom?.id!!)
                                .addParam("request_id", this@LiveDislikeAction.actionsManager.aweme?.requestId)
                                .addParam("request_page", "long_press")
                                .addParam("action_type", "click")
                                .addParam("log_pb", AwemeAuthorUtils.logPb(this@LiveDislikeAction.actionsManager.aweme?.aid))
                                .addParam("to_user_id", this@LiveDislikeAction.actionsManager.liveRoom?.anchorId!!)
                                .addParam("video_id", this@LiveDislikeAction.aweme?.aid)
                                .addParam("event_page", "live")
                                .builder
                        EventLogger.logEvent("livesdk_dislike", realParams)
                        // string resource shown once the dislike went through
                        ToastBuilder.make(ActivityUtils.getActivity(context), 2131561791).show()
                    }
                }, object : Consumer<Throwable?> {
                    // Errors from the request reach this consumer; the context captured at click
                    // time is reused for the toast.
                    override fun accept(t: Throwable?) {
                        if (PatchProxy
                                        .proxy(arrayOf(t), this, patchRedirect, false, 106393)
                                        .isSupported) return
                        // string resource shown when the request failed
                        ToastBuilder.make(ActivityUtils.getActivity(context), 2131558402).show()
                    }
                })
    }
}
