/*
 * Callback for views that display a status string when it changes.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.ss.android.ugc.aweme.common.IView;

public interface StatusTextView extends IView {
    void onStatusUpdated(String str);
}
