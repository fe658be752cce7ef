package com.ss.android.ugc.aweme.awemeservice.api;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** The app-wide store of feed items by id, so every list shares one copy of an item. */
public interface IAwemeService {
    /** Stores the item, merging it into the copy already stored; returns the stored copy. */
    Aweme updateAweme(Aweme aweme);

    Aweme getAwemeById(String aid);
}
