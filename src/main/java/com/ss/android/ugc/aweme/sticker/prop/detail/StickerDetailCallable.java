/*
 * Fetches one sticker's details by id on whatever thread runs it, as a Callable for a background
 * task. call() checks its own patch hook, then the presenter's static hook, and only then sends
 * the request, blocking on the future until the response arrives.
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

public final class StickerDetailCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final String stickerId;

    StickerDetailCallable(String stickerId) {
        this.stickerId = stickerId;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 186011);
        if (proxy.isSupported) {
            return proxy.result;
        }
        String stickerId = this.stickerId;
        // patch hook of the presenter's static detail request
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{stickerId}, null, StickerPropPresenter.patchRedirect, true, 186018);
        if (proxy2.isSupported) {
            return proxy2.result;
        }
        // Builds a fresh Retrofit instance on each call and sends no source value; a failed or
        // interrupted request surfaces as the exception thrown by get().
        return (StickerDetailResponse) RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(StickerPropApi.class).getStickerDetail(stickerId).get();
    }
}
