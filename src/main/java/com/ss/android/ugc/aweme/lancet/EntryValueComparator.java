/*
 * Orders Map.Entry objects by their Integer values, largest first, through one shared stateless
 * instance. Before comparing, it asks two patch hooks in turn, first its own and then
 * EntryValueComparisonPatchHook's. Either answer, when supported, replaces the comparison.
 */
package com.ss.android.ugc.aweme.lancet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Map;

/**
 * 按 Map.Entry 的 Integer 值从大到小排序
 */
public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, patchRedirect, false, 128553);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The raw Comparator needs Map.Entry arguments with Integer values. Other value types
        // throw ClassCastException, and null values throw NullPointerException.
        Map.Entry firstEntry = (Map.Entry) first;
        Map.Entry secondEntry = (Map.Entry) second;
        ChangeQuickRedirect lambdaRedirect = EntryValueComparisonPatchHook.patchRedirect;
        Object[] lambdaArgs = new Object[]{firstEntry, secondEntry};
        // This is a second patch check, keyed on EntryValueComparisonPatchHook, that may supply the
        // result on its own.
        PatchProxyResult lambdaResult = PatchProxy.proxy(lambdaArgs, null, lambdaRedirect, true, 128555);
        // Arguments are swapped to sort in descending order. For values 3 and 7, compare(e3, e7)
        // returns 7.compareTo(3) = 1, so the entry with 7 sorts first.
        return lambdaResult.isSupported ? ((Integer) lambdaResult.result).intValue() : ((Integer) secondEntry.getValue()).compareTo((Integer) firstEntry.getValue());
    }

    /**
     * One shared instance suffices because the comparator holds no state; the private constructor
     * keeps it the only one.
     */
    static final Comparator INSTANCE = new EntryValueComparator();

    private EntryValueComparator() {
    }

    public static ChangeQuickRedirect patchRedirect;
}
