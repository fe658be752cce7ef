package com.ss.android.ugc.aweme.commercialize.utils;

import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AdChecker;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Ad checks on a feed item. Ad stand-in: the item model carries only the ad flag and the raw ad
 * data (ids, log extra, web url, label), with no commerce or "special" ad kinds.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** Flagged as an ad and carrying its raw ad data. */
    public static boolean isAd(Aweme aweme) {
        return AdChecker.INSTANCE.isAdAweme(aweme);
    }

    /** An ad whose raw data defines it: both its ad id and its creative id are set. */
    public static boolean isDefinedAd(Aweme aweme) {
        AwemeRawAd rawAd = isAd(aweme) ? aweme.getAwemeRawAd() : null;
        return rawAd != null && rawAd.getAdId() != null && rawAd.getCreativeId() != null;
    }

    /** The model names no special ad kind, so no ad is special here. */
    public static boolean isSpecialAd(Aweme aweme) {
        return false;
    }

    /** The model names no special ad type, so no ad has one here. */
    public static boolean isSpecialTypeAd(Aweme aweme) {
        return false;
    }

    /** No special ad type is allowed here. */
    public static boolean isSpecialTypeAdAllowed(Aweme aweme) {
        return false;
    }

    /** The model carries no promotion (magic) music, so no item has it here. */
    public static boolean isMagicMusic(Aweme aweme) {
        return false;
    }

    /** The model carries no commerce data, so no item is commerce content here. */
    public static boolean isCommerceAweme(Aweme aweme) {
        return false;
    }
}
