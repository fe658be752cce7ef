package com.ss.android.ugc.aweme.commercialize.views.cards;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

/** Hears an ad card's life on a feed item: shown, hidden, removed. */
public interface AdCardListener {
    void bindDataCenter(DataCenter dataCenter);

    void onAdShow();

    void onAdHide();

    void onAdRemove();

    /** Whether the ad stays when the card goes. */
    boolean shouldKeepAd();
}
