package com.ss.android.ugc.aweme.poi.service;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;

/** The places (POI) module, as other modules reach it. */
public interface IPoiService {
    /** Shows the place's location icon in the given view. */
    void setupLocationIcon(RemoteImageView iconView, PoiStruct poiStruct);
}
