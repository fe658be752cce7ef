package com.ss.android.ugc.aweme.feed.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The city list's answer: the cities the nearby feed can show. */
public class NearbyCities extends BaseResponse {
}
