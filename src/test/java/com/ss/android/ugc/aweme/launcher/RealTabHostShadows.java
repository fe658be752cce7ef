package com.ss.android.ugc.aweme.launcher;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadows keep tabs in a list and never build the tab bar; these empty
 * shadows take their place so that TabHost's real code runs and the home tabs show.
 */
public final class RealTabHostShadows {
    private RealTabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
