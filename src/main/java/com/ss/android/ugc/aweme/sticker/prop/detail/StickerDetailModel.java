package com.ss.android.ugc.aweme.sticker.prop.detail;

import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse;

/**
 * Loads one sticker's detail (sendRequest(stickerId)) off the main thread; with [withSource] the
 * request also says where it comes from (StickerDetailLoader), else it does not (StickerDetailCallable).
 */
public final class StickerDetailModel extends BaseModel<StickerDetailResponse> {
    private final boolean withSource;

    public StickerDetailModel(StickerPropPresenter presenter, boolean withSource) {
        this.withSource = withSource;
    }

    @Override
    public boolean checkParams(Object... params) {
        return params != null && params.length == 1 && params[0] instanceof String;
    }

    @Override
    public boolean sendRequest(Object... params) {
        if (!super.sendRequest(params)) {
            return false;
        }
        String stickerId = (String) params[0];
        TaskExecutor.getInstance().commit(mHandler,
                withSource ? new StickerDetailLoader(stickerId) : new StickerDetailCallable(stickerId), 0);
        return true;
    }
}
