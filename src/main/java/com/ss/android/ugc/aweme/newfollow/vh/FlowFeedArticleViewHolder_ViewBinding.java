/*
 * Binds the article holder's RecyclerView field for ButterKnife and clears it again on unbind.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public class FlowFeedArticleViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlowFeedArticleViewHolder target;

    public FlowFeedArticleViewHolder_ViewBinding(FlowFeedArticleViewHolder flowFeedArticleViewHolder, View view) {
        this.target = flowFeedArticleViewHolder;
        // Throws if the layout lacks this view or it is not a RecyclerView, so a successfully
        // built holder never starts with a null list.
        flowFeedArticleViewHolder.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.bm8, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * When PatchProxy reports the call as handled, the method returns without clearing anything.
     */
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 144441).isSupported) {
            return;
        }
        FlowFeedArticleViewHolder flowFeedArticleViewHolder = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws
        // IllegalStateException.
        if (flowFeedArticleViewHolder != null) {
            this.target = null;
            flowFeedArticleViewHolder.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
