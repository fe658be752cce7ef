package com.ss.android.ugc.aweme.feed.model;

import androidx.fragment.app.Fragment;
import org.json.JSONObject;

/** What a feed item's sub-views are bound with: the item and where it is shown. */
public class VideoItemParams {
    public Aweme mAweme;
    /** For a story shown inside a wrapper item: the wrapper. */
    public Aweme mStoryWrappedAweme;
    public int mPageType;
    public String mEventType = "";
    /** The log ids of the request that loaded the item. */
    public JSONObject mRequestId;
    public boolean isMyProfile;
    public boolean isFromPostList;
    public String mEnterMethodValue = "click";
    public Fragment fragment;
    public int mAwemeFromPage;
}
