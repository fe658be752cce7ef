package com.ss.android.ugc.aweme.base.model;

import java.util.Collections;

/** Builds image models for pictures that are not fetched from a server. */
public final class ImageModelFactory {
    private ImageModelFactory() {
    }

    /** An image model of a drawable of the app, by its resource id (the "res:///" form the image views load). */
    public static UrlModel fromResource(int resId) {
        UrlModel model = new UrlModel();
        model.setUri("res:///" + resId);
        model.setUrlList(Collections.singletonList("res:///" + resId));
        return model;
    }
}
