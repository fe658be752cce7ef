/*
 * RxJava consumer that, on each Long emission, puts show_poi_record_guide_widget with a null value
 * into the holder's data center. Unlike the familiar-follow consumers, it leaves no holder field
 * to clear.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class PoiRecordGuideConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    PoiRecordGuideConsumer(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99699).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            // The Long value only feeds the patch check; a non-Long item throws
            // ClassCastException.
            Long l = (Long) obj;
            if (!PatchProxy.proxy(new Object[]{l}, videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99766).isSupported) {
                videoViewHolder.mDataCenter.put("show_poi_record_guide_widget", (Object) null);
            }
        }
    }
}
