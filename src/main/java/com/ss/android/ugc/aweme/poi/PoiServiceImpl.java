package com.ss.android.ugc.aweme.poi;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.android.ugc.aweme.poi.service.IPoiService;

/** The places module's service, one for the app. */
public final class PoiServiceImpl implements IPoiService {
    private static final PoiServiceImpl INSTANCE = new PoiServiceImpl();

    /** {@code allowNull} lets a caller accept no service; the module is always there, so it is not used. */
    public static IPoiService createIPoiServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public void setupLocationIcon(RemoteImageView iconView, PoiStruct poiStruct) {
        if (iconView != null) {
            iconView.setImageResource(R.drawable.start_main_poi_location);
        }
    }
}
