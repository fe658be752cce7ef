package com.ss.android.ugc.aweme.base;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import java.util.Collections;
import java.util.List;

/** Turns image models into what the image loader takes. */
public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    /** The model's urls, in order of preference; empty for a null model. */
    public static List<String> convert(UrlModel model) {
        return model == null || model.getUrlList() == null ? Collections.<String>emptyList() : model.getUrlList();
    }

    public static List<String> fromUrlModel(UrlModel model) { return convert(model); }

    /** The preferred (first) url, or null. */
    public static String getUrl(UrlModel model) {
        List<String> urls = convert(model);
        return urls.isEmpty() ? null : urls.get(0);
    }
}
