/*
 * Declares the callback a session runs when it is acted on, given the context, the session, a
 * request code and a list position.
 */
package com.ss.android.ugc.aweme.im.service.session;

import android.content.Context;

public interface IAction {
    void execute(Context context, SessionInfo info, int requestCode, int position);
}
