/*
 * Callback contract that receives the new integer index whenever it changes.
 */
package com.ss.android.ugc.aweme.notification;

public interface IndexChangeListener {

    void onIndexChanged(int index);
}
