package com.ss.android.ugc.aweme.feed.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The server's answer to a change of an item's visibility (status_code 0: done). */
public class PrivateUrlModel extends BaseResponse {
}
