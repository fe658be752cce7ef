package com.ss.android.ugc.aweme.live;

/** The app's way into the live plug-in. */
public interface ILiveOuterService {
    ILiveAllService getILiveAllService();
}
