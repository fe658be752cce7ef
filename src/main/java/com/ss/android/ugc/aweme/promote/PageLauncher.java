package com.ss.android.ugc.aweme.promote;

import android.content.Context;

/**
 * Opens a page at a URL under a title.
 */
public interface PageLauncher {
    void open(Context context, String url, String title);
}
