/*
 * Callback that receives the x and y coordinates of a long press.
 */
package com.ss.android.ugc.aweme.feed.ui;

public interface LongPressListener {
    void onLongPress(float x, float y);
}
