/*
 * Stand-in for the account-linking (vcd) SDK's view of a list that the SDK filters: it hears how
 * many of the list's entries from the partner app are held back.
 */
package com.ss.android.ugc.vcd;

public interface IVcdFilteredView {
    /** hotsoonText: the line telling that the partner app's entries are held back (null for none). */
    void onFilteredInfoLoaded(boolean hasMore, int hotsoonHasMore, String hotsoonText);
}
