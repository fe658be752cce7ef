/*
 * Handles a click on a POI's landlord entry. It reports the click to ClickAgent, opens the
 * landlord's detail URL through SmartRouter with the holder's context, and then logs an
 * enter_dizhu_page event. The event carries the POI id, its backend type code and whether that
 * type counts as important. The holder, the landlord info and the POI are captured when the
 * listener is built.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.router.SmartRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.feed.model.poi.PoiDouLandlordInfoStruct;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.android.ugc.aweme.poi.utils.PoiTypeUtils;

public final class PoiLandlordClickListener implements OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final PoiDouLandlordInfoStruct landlordInfo;
    private final PoiStruct poi;

    PoiLandlordClickListener(VideoViewHolder videoViewHolder, PoiDouLandlordInfoStruct poiDouLandlordInfoStruct, PoiStruct poiStruct) {
        this.holder = videoViewHolder;
        this.landlordInfo = poiDouLandlordInfoStruct;
        this.poi = poiStruct;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 99722).isSupported) {
            return;
        }
        // ClickAgent is called before the holder-side patch check, so the click is recorded even
        // when a patch replaces the rest.
        ClickAgent.onClick(view);
        VideoViewHolder videoViewHolder = this.holder;
        PoiDouLandlordInfoStruct poiDouLandlordInfoStruct = this.landlordInfo;
        PoiStruct poiStruct = this.poi;
        // A holder-side patch here can replace both the navigation and the event log.
        if (PatchProxy.proxy(new Object[]{poiDouLandlordInfoStruct, poiStruct, view}, videoViewHolder, VideoViewHolder.patchRedirect, false, 100006).isSupported) {
            return;
        }
        // Navigation happens first, and the event is logged after the route is opened.
        SmartRouter.buildRoute(videoViewHolder.context, poiDouLandlordInfoStruct.getLandlordDetailUrl()).open();
        // enter_from is always poi_page here; getBackendTypeCode is read twice, once as a
        // parameter and once to decide is_important_poi.
        EventLogger.logEvent("enter_dizhu_page", EventMapBuilder.newBuilder().appendParam("enter_from", "poi_page").appendParam("poi_id", poiStruct.poiId).appendParam("poi_backend_type", poiStruct.getBackendTypeCode()).appendParam("is_important_poi", PoiTypeUtils.isImportantPoi(poiStruct.getBackendTypeCode())).map);
    }
}
