package com.ss.android.ugc.aweme.poi.utils

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.poi.model.PoiStruct

/** The small logo before a place's name: the place model carries no picture, so the place mark. */
object PoiLogoUtils {
    @JvmStatic
    fun loadPoiLogo(view: RemoteImageView, poiStruct: PoiStruct?) {
        view.setImageResource(R.drawable.poi_logo_default)
    }
}
