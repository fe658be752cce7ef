package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.SearchResultProvider;

/** The contact list's search: the provider that holds the contacts and searches them. */
public final class FeedUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchResultProvider searchProvider;

    FeedUtils(SearchResultProvider searchProvider) {
        this.searchProvider = searchProvider;
    }
}
