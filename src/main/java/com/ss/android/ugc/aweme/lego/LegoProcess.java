package com.ss.android.ugc.aweme.lego;

/** The process a start-up task runs in. */
public enum LegoProcess {
    MAIN
}
