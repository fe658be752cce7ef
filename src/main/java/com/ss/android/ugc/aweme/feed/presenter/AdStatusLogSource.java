package com.ss.android.ugc.aweme.feed.presenter;

/** Names the ad-status load in the log: the loader's tag is this class's simple name. */
public final class AdStatusLogSource {
    private AdStatusLogSource() {
    }
}
