package com.ss.android.ugc.aweme.feed.param;

import java.io.Serializable;

/** Where a place's video list was opened: the viewer's position, the place and the page it came from. */
public class PoiFeedParam implements Serializable {
    private String lat;
    private String lng;
    private String poiId;
    private String enterFrom;
    private String poiInfo;

    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public String getPoiId() { return poiId; }
    public String getEnterFrom() { return enterFrom; }
    /** The place itself, as JSON. */
    public String getPoiInfo() { return poiInfo; }

    public static class FeedParamBuilder {
        private final PoiFeedParam param = new PoiFeedParam();

        public FeedParamBuilder lat(String lat) { param.lat = lat; return this; }
        public FeedParamBuilder lng(String lng) { param.lng = lng; return this; }
        public FeedParamBuilder poiId(String poiId) { param.poiId = poiId; return this; }
        public FeedParamBuilder enterFrom(String enterFrom) { param.enterFrom = enterFrom; return this; }
        public FeedParamBuilder poiInfo(String poiInfo) { param.poiInfo = poiInfo; return this; }
        public PoiFeedParam build() { return param; }
    }
}
