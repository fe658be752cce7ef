/*
 * Callback contract for ad-status loading: onStatusLoaded receives the status and video id, and
 * onStatusError also receives the exception and the video object.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.ss.android.ugc.aweme.common.IView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeAdStatus;

public interface AwemeAdStatusView extends IView {
    void onStatusError(Exception exc, AwemeAdStatus awemeAdStatus, String str, Aweme aweme);

    void onStatusLoaded(AwemeAdStatus awemeAdStatus, String str);
}
