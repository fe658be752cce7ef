package com.ss.android.ugc.aweme.base.component;

import android.os.Bundle;

/** Told how an activity started for a result ended: OK, or cancelled with the result's extras. */
public interface ActivityResultCallback {
    void onResultOK();

    void onResultCancelled(Bundle bundle);
}
