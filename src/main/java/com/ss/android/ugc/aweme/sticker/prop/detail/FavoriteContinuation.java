/*
 * Runs after the effect platform has loaded, sends one sticker's favorite state to it, and reports
 * the outcome to the presenter's view. The sticker's isFavorite must already hold the wanted new
 * state, because the request sends that value and a failure flips it back. The presenter is read
 * only for its view, and the view is looked up when the callback fires, so a view that has gone
 * away gets nothing.
 */
package com.ss.android.ugc.aweme.sticker.prop.detail;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.sticker.model.Sticker;
import com.ss.android.ugc.effectmanager.common.task.EffectException;
import com.ss.android.ugc.effectmanager.effect.listener.EffectListener;

import java.util.Collections;
import java.util.List;

public final class FavoriteContinuation implements Continuation<EffectPlatform, Void> {
    public static ChangeQuickRedirect patchRedirect;
    final StickerPropPresenter presenter;
    final Sticker sticker;

    public FavoriteContinuation(StickerPropPresenter stickerPropPresenter, Sticker sticker2) {
        this.presenter = stickerPropPresenter;
        this.sticker = sticker2;
    }

    @Override
    public final Void then(Task task) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false, 186015);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        ((EffectPlatform) task.getResult()).updateFavorite("default", Collections.singletonList(this.sticker.id), this.sticker.isFavorite, new EffectListener() {
            public static ChangeQuickRedirect patchRedirect;

            // With no view attached, the flag is not flipped back, so the sticker keeps the state
            // that failed to save.
            public final void onFailed(EffectException effectException) {
                if (PatchProxy.proxy(new Object[]{effectException}, this, patchRedirect, false, 186014).isSupported) {
                    return;
                }
                if (FavoriteContinuation.this.presenter.mView != null) {
                    // revert the optimistic favorite toggle
                    FavoriteContinuation.this.sticker.isFavorite = !FavoriteContinuation.this.sticker.isFavorite;
                    FavoriteContinuation.this.presenter.mView.onFavoriteFailed(FavoriteContinuation.this.sticker, effectException);
                }
            }

            public final void onSuccess(Object obj) {
                List list = (List) obj;
                if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 186013).isSupported && FavoriteContinuation.this.presenter.mView != null) {
                    FavoriteContinuation.this.presenter.mView.onFavoriteSuccess(FavoriteContinuation.this.sticker);
                }
            }
        });
        // The Void continuation has no value to pass on; the outcome goes only to the listener.
        return null;
    }
}
