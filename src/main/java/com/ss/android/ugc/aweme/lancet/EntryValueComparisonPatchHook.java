package com.ss.android.ugc.aweme.lancet;

import com.meituan.robust.ChangeQuickRedirect;

/** Patch hook of the tag-count comparator's lambda (EntryValueComparator reads it). */
final class ALogLancet$1 {
    public static ChangeQuickRedirect patchRedirect;

    private ALogLancet$1() {
    }
}
