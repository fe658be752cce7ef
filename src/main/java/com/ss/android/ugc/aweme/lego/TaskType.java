package com.ss.android.ugc.aweme.lego;

/** When a start-up task runs: on a background thread at start, or once booting has finished. */
public enum TaskType {
    BACKGROUND, BOOT_FINISH
}
