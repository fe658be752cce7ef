/*
 * Comparator for IMUser values that puts higher search types first and null users before any
 * non-null user.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Comparator;

public final class SearchTypeComparator implements Comparator {
    public static ChangeQuickRedirect redirectPatch;
    final ContactUserConverter converter;

    SearchTypeComparator(ContactUserConverter contactUserConverter) {
        this.converter = contactUserConverter;
    }

    @Override
    public final int compare(Object left, Object right) {
        IMUser iMUser = (IMUser) left;
        IMUser iMUser2 = (IMUser) right;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{iMUser, iMUser2}, this, redirectPatch, false, 119665);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Two nulls are equal; a single null sorts first, so compare(null, user) is -1.
        if (iMUser == null && iMUser2 == null) {
            return 0;
        }
        if (iMUser == null || iMUser2 == null) {
            return iMUser == null ? -1 : 1;
        }
        // The arguments are swapped to sort in descending order. Search types 2 and 5 give
        // Integer.compare(5, 2) = 1, so the type-5 user comes first.
        return Integer.compare(iMUser2.getSearchType(), iMUser.getSearchType());
    }
}
