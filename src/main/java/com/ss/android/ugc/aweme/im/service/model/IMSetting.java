package com.ss.android.ugc.aweme.im.service.model;

/** The IM module's limits that the main app sets. */
public class IMSetting {
    /** How many contacts a list lets one pick at once. */
    public int maxSelectCount = 10;
}
