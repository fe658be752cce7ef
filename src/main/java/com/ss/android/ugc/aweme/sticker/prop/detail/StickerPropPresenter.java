/*
 * Ties the sticker-detail model to a StickerPropView: the model is bound at construction, and its
 * success and failure results are forwarded to the view. Both callbacks drop the result when no
 * view is attached, and success also needs a model.
 */
package com.ss.android.ugc.aweme.sticker.prop.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.common.BasePresenter;
import com.ss.android.ugc.aweme.services.external.ability.IAVEffectService;
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse;
import com.ss.android.ugc.aweme.sticker.prop.fragment.StickerPropView;

public final class StickerPropPresenter extends BasePresenter<BaseModel<StickerDetailResponse>, StickerPropView> {
    public static ChangeQuickRedirect patchRedirect;
    public IAVEffectService.EffectPlatformLoader loader;

    @Override
    public final void onFailed(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, this, patchRedirect, false, 186019).isSupported) {
            return;
        }
        if (this.mView != null) {
            // Failures reach the view unchanged, whatever the exception type.
            this.mView.onLoadFailed(exc);
        }
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 186017).isSupported) {
            return;
        }
        if (this.mView != null && this.mModel != null) {
            this.mView.onDetailLoaded((StickerDetailResponse) ((BaseModel) this.mModel).getData());
        }
    }

    public StickerPropPresenter(IAVEffectService.EffectPlatformLoader effectPlatformLoader) {
        // Forwards with both flags false; the private constructor stores the loader and binds a
        // new StickerDetailModel built with this presenter.
        this(effectPlatformLoader, false, false);
    }

    private StickerPropPresenter(IAVEffectService.EffectPlatformLoader effectPlatformLoader, boolean z, boolean z2) {
        this.loader = effectPlatformLoader;
        bindModel(new StickerDetailModel(this, false));
    }
}
