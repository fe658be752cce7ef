package com.ss.android.ugc.aweme.hotfix.api;

/** The hot-fix module: init loads the patches installed for this version, if any. */
public interface HotfixService {
    void init();
}
