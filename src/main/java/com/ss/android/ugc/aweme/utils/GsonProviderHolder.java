package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;

/** Hands out the app's shared Gson (the one of {@link GsonUtils}). */
public final class GsonProviderHolder {
    private static final GsonProviderHolder INSTANCE = new GsonProviderHolder();

    private GsonProviderHolder() {
    }

    public static GsonProviderHolder get() { return INSTANCE; }

    public Gson getGson() { return GsonUtils.getGson(); }
}
