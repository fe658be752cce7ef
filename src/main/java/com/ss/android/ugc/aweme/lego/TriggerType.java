package com.ss.android.ugc.aweme.lego;

/** What starts a task: the start-up flow itself, or an idle moment after it. */
public enum TriggerType {
    FLOW, IDLE
}
