package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

/**
 * Maps section titles and per-section item counts to starting positions and back, for fast
 * scrolling.
 */
public final class AlphabetSectionIndexer implements SectionIndexer {
    public static ChangeQuickRedirect patchRedirect;
    private String[] sections;
    private int itemCount;
    private int[] sectionPositions;

    public AlphabetSectionIndexer(String[] sectionTitles, int[] sectionCounts) {
        // Only pairs present in both arrays are used; extra titles stay in sections but get no
        // position.
        int min = Math.min(sectionTitles.length, sectionCounts.length);
        sections = sectionTitles;
        sectionPositions = new int[min];
        int sectionStart = 0;
        for (int sectionIndex = 0; sectionIndex < min; sectionIndex++) {
            if (TextUtils.isEmpty(sections[sectionIndex])) {
                // Empty titles become a single space and other titles are trimmed, so no section
                // label is empty.
                sections[sectionIndex] = " ";
            } else if (!sections[sectionIndex].equals(" ")) {
                sections[sectionIndex] = sections[sectionIndex].trim();
            }
            // Starts are running sums of the counts; counts {3, 0, 2} give starts {0, 3, 3} and
            // itemCount 5.
            sectionPositions[sectionIndex] = sectionStart;
            sectionStart += sectionCounts[sectionIndex];
        }
        itemCount = sectionStart;
    }

    @Override
    public final Object[] getSections() {
        return sections;
    }

    @Override
    public final int getPositionForSection(int i) {
        // When there are more titles than counts, only sections with a start position are mapped.
        if (i >= 0 && i < sectionPositions.length) {
            return sectionPositions[i];
        }
        return -1;
    }

    @Override
    public final int getSectionForPosition(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 124201);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (i >= 0 && i < itemCount) {
            // With duplicate starts from empty sections, binary search may land on any of the
            // equal entries, so step forward to the last of them.
            int binarySearch = Arrays.binarySearch(sectionPositions, i);
            while (binarySearch >= 0 && binarySearch + 1 < sectionPositions.length && sectionPositions[binarySearch + 1] == i) {
                binarySearch++;
            }
            // a miss yields -(insertionPoint) - 1; step back to the section that contains the position
            return binarySearch >= 0 ? binarySearch : (0 - binarySearch) - 2;
        } else {
            return -1;
        }
    }
}
