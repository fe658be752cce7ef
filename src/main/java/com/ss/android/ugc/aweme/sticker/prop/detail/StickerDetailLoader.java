/*
 * Does the same blocking sticker-detail fetch as StickerDetailCallable, but through the overload
 * that also sends a source value of 1, and behind a different pair of patch hooks.
 */
package com.ss.android.ugc.aweme.sticker.prop.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.services.RetrofitService;
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse;
import com.ss.android.ugc.aweme.sticker.prop.api.StickerPropApi;

import java.util.concurrent.Callable;

public final class StickerDetailLoader implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final String stickerId;

    /**
     * Package-private, so only code in this package creates it.
     */
    StickerDetailLoader(String stickerId) {
        this.stickerId = stickerId;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 186010);
        if (proxy.isSupported) {
            return proxy.result;
        }
        String stickerId = this.stickerId;
        // patch hook of the presenter's static detail request
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{stickerId}, null, StickerPropPresenter.patchRedirect, true, 186016);
        if (proxy2.isSupported) {
            return proxy2.result;
        }
        // get() blocks the running thread until the server answers; its ExecutionException or
        // InterruptedException leaves call() unchanged, so the task running this sees the failure.
        return (StickerDetailResponse) RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(StickerPropApi.class).getStickerDetail(stickerId, 1).get();
    }
}
