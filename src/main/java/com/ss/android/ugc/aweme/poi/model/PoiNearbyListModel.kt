/*
 * Pages through hot awemes around a POI, sending the device coordinates read at construction along
 * with the POI id from a PoiFeedParam. refreshList and loadMoreList send the request with the
 * current page and pass the result to RefreshContinuation on mHandler, using the UI thread
 * executor. handleData, when given a response, advances page and appends awemes not seen yet to
 * awemeList, which getItems hands out directly. page and awemeList are shared state: refreshList
 * resets both, so loadMoreList asks for a later page only once handleData has run. Every
 * overridden method except getItems first calls PatchProxy.proxy and returns its result instead
 * when isSupported is set.
 */
package com.ss.android.ugc.aweme.poi.model

import bolts.Task
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.list.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam
import com.ss.android.ugc.aweme.location.LocationProvider
import com.ss.android.ugc.aweme.net.RefreshContinuation
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PoiNearbyListModel : BaseListModel<Aweme, PoiAroundHotAwemeResponse>() {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Taken from the response's title and subTitle in handleData; null until then, and set back to
     * null by a null response.
     */
    @JvmField var poiName: String? = null
    @JvmField var poiAddress: String? = null
    /**
     * Page number sent with the next request: it starts at 1, refreshList resets it to 1, and
     * handleData sets it to curPage + 1.
     */
    @JvmField var page = 1
    @JvmField val longitude: String
    @JvmField val latitude: String
    @JvmField val awemeList: MutableList<Aweme> = ArrayList()

    init {
        // The current location is read once and formatted with six decimals for both coordinates
        val format = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.US))
        val location = LocationProvider.getInstance(AppContextManager.getApplicationContext()).getLocation()
        // With no location, both coordinates are empty strings, not null. The decimal separator
        // is always a dot. Example: 116.4 becomes "116.400000".
        longitude = if (location != null) format.format(location.longitude) ?: "" else ""
        latitude = if (location != null) format.format(location.latitude) ?: "" else ""
    }

    override fun checkParams(vararg params: Any?): Boolean {
        // Without a proxy result this accepts any params, so no check is made here.
        val proxyResult = PatchProxy.proxy(arrayOf(params as Any), this, changeQuickRedirect, false, 150525)
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else true
    }

    override fun isHasMore(): Boolean {
        val proxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 150524)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val response = getData()
        return if (response != null) {
            // Only a hasMore of exactly 1 counts; before any response is stored, getData() is null
            // and the answer is false.
            response.hasMore == 1
        } else {
            false
        }
    }

    override fun getItems(): List<Aweme> {
        // Returns the live list, not a copy, so callers see later appends and the clear in
        // refreshList.
        return awemeList
    }

    override fun loadMoreList(vararg params: Any) {
        if (PatchProxy.proxy(
                arrayOf(params as Any),
                this,
                changeQuickRedirect,
                false,
                150526
            ).isSupported
        ) {
            return
        }
        // Index 1 must hold a PoiFeedParam; any other value there makes the call return without
        // sending a request.
        val poiFeedParam = params[1] as? PoiFeedParam ?: return
        // Nothing is reset here: the page stored by the last handleData is sent, so the request
        // carries on from where the previous one ended.
        PoiUrls.api.getPoiAroundHotAwemeListUrl(
            poiFeedParam.poiId,
            page,
            15,
            2,
            longitude,
            latitude
        ).continueWith(
            RefreshContinuation(
                mHandler, 0
            ),
            Task.UI_THREAD_EXECUTOR
        )
    }

    override fun refreshList(vararg params: Any) {
        if (PatchProxy.proxy(
                arrayOf(params as Any),
                this,
                changeQuickRedirect,
                false,
                150528
            ).isSupported
        ) {
            return
        }
        // page and awemeList are reset here, so the request starts again from the first page.
        val poiFeedParam = params[1] as? PoiFeedParam ?: return
        page = 1
        awemeList.clear()
        PoiUrls.api.getPoiAroundHotAwemeListUrl(
            poiFeedParam.poiId,
            page,
            15,
            2,
            longitude,
            latitude
        ).continueWith(
            RefreshContinuation(mHandler, 0),
            Task.UI_THREAD_EXECUTOR
        )
    }

    override fun handleData(poiAroundHotAwemeResponse: PoiAroundHotAwemeResponse?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(poiAroundHotAwemeResponse),
                this,
                changeQuickRedirect,
                false,
                150527
            ).isSupported
        ) {
            return
        }
        super.handleData(poiAroundHotAwemeResponse)
        poiName = poiAroundHotAwemeResponse?.title
        poiAddress = poiAroundHotAwemeResponse?.subTitle
        // Example: a response with curPage 2 sets page to 3; a null response sets it back to 1.
        page = if (poiAroundHotAwemeResponse != null) poiAroundHotAwemeResponse.curPage + 1 else 1
        val awemes = poiAroundHotAwemeResponse?.awemeList ?: return
        // Only awemes whose aid is not in the list yet are appended
        val newItems = awemes.filter { item ->
            awemeList.find { it.aid == item.aid } == null
        }
        // Example: if aids a and b are held and the response holds b, c, c, both c items pass the
        // filter, because each item is checked only against awemeList and not against the rest of
        // the batch.
        awemeList.addAll(newItems)
    }
}
