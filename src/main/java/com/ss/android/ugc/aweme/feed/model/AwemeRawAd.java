/*
 * Carries an ad's two ids, its logging extra, its web page and its text label, all filled by Gson
 * from JSON keys and read only through getters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The ad data of an ad item. */
public class AwemeRawAd implements Serializable {
    /**
     * Boxed, so an ad without "ad_id" reads as null, not 0.
     */
    @SerializedName("ad_id") private Long adId;
    @SerializedName("creative_id") private Long creativeId;
    @SerializedName("log_extra") private String logExtra;
    @SerializedName("web_url") private String webUrl;
    @SerializedName("label") private AwemeTextLabelModel label;

    public Long getAdId() { return adId; }
    public Long getCreativeId() { return creativeId; }
    /**
     * Null when the id is absent, else its decimal text, so 1024 gives "1024".
     */
    public String getCreativeIdStr() { return creativeId == null ? null : String.valueOf(creativeId); }
    public String getLogExtra() { return logExtra; }
    public String getWebUrl() { return webUrl; }
    public AwemeTextLabelModel getLabel() { return label; }
}
