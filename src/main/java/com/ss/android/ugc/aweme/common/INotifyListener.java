package com.ss.android.ugc.aweme.common;

/** Told when a model's request finishes. */
public interface INotifyListener {
    void onSuccess();

    void onFailed(Exception e);
}
