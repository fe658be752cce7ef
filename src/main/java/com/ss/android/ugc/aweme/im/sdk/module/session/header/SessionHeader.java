/*
 * Read-only view of one session row: icon, title, subtitle and time label.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.header;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface SessionHeader {
    Drawable getIcon(Context context);

    String getTitle();

    CharSequence getSubtitle();

    String getLabel();
}
