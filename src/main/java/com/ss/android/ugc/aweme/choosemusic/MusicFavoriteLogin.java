package com.ss.android.ugc.aweme.choosemusic;

import android.content.Context;
import android.widget.Toast;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.app.event.EventBuilder;

/**
 * Asks a signed-out user to sign in before collecting music. The sign-in screens can't be had here,
 * so this plain stand-in shows the prompt title and logs where the request came from.
 */
public final class MusicFavoriteLogin {
    private MusicFavoriteLogin() {
    }

    public static void login(Context context, String enterFrom, String enterMethod, String title) {
        EventLogger.logEvent("login_notify", EventBuilder.create().add("enter_from", enterFrom).add("enter_method", enterMethod).params);
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
