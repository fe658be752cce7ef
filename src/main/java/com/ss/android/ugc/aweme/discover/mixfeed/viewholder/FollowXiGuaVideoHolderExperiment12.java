package com.ss.android.ugc.aweme.discover.mixfeed.viewholder;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * How a mixed search feed's followed long-video card sizes its video; the experiments that extend
 * it size it each their way. This one leaves the video view's size as its layout gives it.
 */
public class FollowXiGuaVideoHolderExperiment12 {
    public Context getContext() {
        return AppContextManager.getApplicationContext();
    }

    public void adjustVideoSize(View v, int width, int height) {
    }
}
