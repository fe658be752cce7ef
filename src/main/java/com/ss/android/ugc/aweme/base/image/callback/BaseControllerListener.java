package com.ss.android.ugc.aweme.base.image.callback;

/** Told once an image load ends: the loaded data, or null when it failed. */
public abstract class BaseControllerListener<T> {
    public void onLoaded(T data) {
    }
}
