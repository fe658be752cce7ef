/*
 * Lets callers report event/value pairs and ask, per Context, whether showing is allowed.
 */
package com.ss.android.ugc.aweme.live.callback;

import android.content.Context;

public interface LiveCallback {
  void report(String event, String value);
  
  boolean canShow(Context context);
}
