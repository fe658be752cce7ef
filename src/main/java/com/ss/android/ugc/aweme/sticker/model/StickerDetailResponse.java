package com.ss.android.ugc.aweme.sticker.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/** The answer of /aweme/v1/sticker/detail/: the stickers asked for by id. */
public class StickerDetailResponse extends BaseResponse {
    @SerializedName("sticker_infos")
    public List<Sticker> stickers;
}
