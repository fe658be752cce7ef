package com.ss.android.ugc.aweme.discover.ui;

import android.graphics.drawable.Drawable;

/** What a {@link MtHatebaseView} header shows: an optional icon, title and subtitle, and the title's style. */
public class FeedTypeConfigC {
    public boolean showIcon;
    public Drawable icon;
    public boolean showTitle;
    public CharSequence title;
    public boolean showSubtitle;
    public CharSequence subtitle;
    public boolean customTitleStyle;
}
