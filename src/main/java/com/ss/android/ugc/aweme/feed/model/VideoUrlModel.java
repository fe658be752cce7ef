package com.ss.android.ugc.aweme.feed.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A play address: the urls a video streams from. */
public class VideoUrlModel extends UrlModel {
}
