/*
 * Callbacks the sticker prop screen receives: the presenter reports detail loading success or
 * failure, and FavoriteContinuation reports each favorite update outcome with the sticker
 * involved.
 */
package com.ss.android.ugc.aweme.sticker.prop.fragment;

import com.ss.android.ugc.aweme.common.IView;
import com.ss.android.ugc.aweme.sticker.model.Sticker;
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse;
import com.ss.android.ugc.effectmanager.common.task.EffectException;

public interface StickerPropView extends IView {
    void onDetailLoaded(StickerDetailResponse stickerDetailResponse);

    void onFavoriteFailed(Sticker sticker, EffectException effectException);

    void onFavoriteSuccess(Sticker sticker);

    void onLoadFailed(Exception exc);
}
