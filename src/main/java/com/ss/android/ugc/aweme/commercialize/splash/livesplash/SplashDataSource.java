package com.ss.android.ugc.aweme.commercialize.splash.livesplash;

import com.google.gson.Gson;

/** Where the live splash's data comes from: its Gson, which the splash's background task warms up. */
public class SplashDataSource {
    public final Gson gson = new Gson();
}
