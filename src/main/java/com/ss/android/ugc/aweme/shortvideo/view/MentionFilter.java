/*
 * Text-extra filter that returns true only for extras of type 1, and only when it was not disabled
 * at construction.
 */
package com.ss.android.ugc.aweme.shortvideo.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.views.MentionTextView;

public final class MentionFilter implements MentionTextView.TextExtraFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; when true, filter returns false for every extra.
     */
    private boolean disabled;

    public MentionFilter(boolean disable) {
        this.disabled = disable;
    }

    @Override
    public final boolean filter(TextExtraStruct textExtraStruct) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textExtraStruct}, this, changeQuickRedirect, false, 183181);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Short-circuits on disabled, so getType is not called then; a null extra throws only
        // while the filter is enabled.
        return !disabled && textExtraStruct.getType() == 1;
    }
}
