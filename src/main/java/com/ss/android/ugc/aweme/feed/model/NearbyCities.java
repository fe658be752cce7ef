package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/** The city list's answer: the cities the nearby feed can show. */
public class NearbyCities extends BaseResponse {
    /** The cities' names, as the nearby feed takes them (its "city"). */
    @SerializedName("city_list") public List<String> cityList;
}
