package com.ss.android.ugc.aweme.music.constants;

import com.ss.android.ugc.aweme.app.api.Api;

/** Where the music library's api is served: the app's server. */
public final class MusicApiConstants {
    public static final String API_HOST = Api.API_HOST;

    private MusicApiConstants() {
    }
}
