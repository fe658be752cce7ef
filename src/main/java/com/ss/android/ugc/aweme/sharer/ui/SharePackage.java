package com.ss.android.ugc.aweme.sharer.ui;

import android.os.Bundle;

/** Something being shared: its kind (e.g. "aweme", "user", "web") and the details in extras. */
public class SharePackage {
    public String type;
    public final Bundle extras = new Bundle();
}
