/*
 * Comparator that orders UrlModelWrap items by ascending position. It holds no state, so the
 * single INSTANCE is shared. Example: positions 3 and 1 give 3 - 1 = 2, so the item at position 1
 * sorts first.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.profile.model.UrlModelWrap;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    public static ChangeQuickRedirect sRedirect;
    static final Comparator INSTANCE = new PositionComparator();

    @Override
    public final int compare(Object left, Object right) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{left, right}, this, sRedirect, false, 158228);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        UrlModelWrap first = (UrlModelWrap) left;
        UrlModelWrap second = (UrlModelWrap) right;
        // A second, static PatchProxy check, keyed to the library activity, can also supply the
        // comparison result before the positions are read.
        PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{first, second}, null, ProfileCoverLibActivity.sRedirect, true, 158251);
        if (staticResult.isSupported) {
            return ((Integer) staticResult.result).intValue();
        }
        return first.getPosition() - second.getPosition();
    }

    private PositionComparator() {
    }
}
