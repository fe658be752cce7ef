/*
 * Empty abstract PagerAdapter subtype that leaves all adapter behaviour to subclasses.
 */
package com.bytedance.android.live.uikit.viewpager;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
}
