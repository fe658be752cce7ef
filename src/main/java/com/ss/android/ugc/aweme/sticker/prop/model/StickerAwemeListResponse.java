package com.ss.android.ugc.aweme.sticker.prop.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer of /aweme/v1/sticker/aweme/: a page of the videos made with a sticker. */
public class StickerAwemeListResponse extends BaseResponse {
}
