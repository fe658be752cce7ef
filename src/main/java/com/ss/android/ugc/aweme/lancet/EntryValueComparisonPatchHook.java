package com.ss.android.ugc.aweme.lancet;

import com.meituan.robust.ChangeQuickRedirect;

/** Patch hook of the tag-count comparator's lambda (EntryValueComparator reads it). */
final class EntryValueComparisonPatchHook {
    public static ChangeQuickRedirect patchRedirect;

    private EntryValueComparisonPatchHook() {
    }
}
