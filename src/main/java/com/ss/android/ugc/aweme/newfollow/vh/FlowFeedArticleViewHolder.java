/*
 * Shows a nested RecyclerView of articles: bindArticles builds a fresh FlowFeedArticleAdapter over
 * the given list and wires it to the callback passed at construction.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.flowfeed.callback.FlowFeedCallback;
import com.ss.android.ugc.aweme.newfollow.adapter.FlowFeedArticleAdapter;
import com.ss.android.ugc.aweme.newfollow.model.FlowFeedArticle;
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager;

import java.util.List;

public class FlowFeedArticleViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlowFeedArticleAdapter adapter;
    private FlowFeedCallback callback;
    @BindView(2131429928)
    RecyclerView mRecyclerView;

    public FlowFeedArticleViewHolder(View view, FlowFeedCallback callback) {
        super(view);
        this.callback = callback;
        // Fills mRecyclerView through the generated view binding, so the field is null until this
        // call returns.
        ButterKnife.bind(this, view);
    }

    public final void bindArticles(List<FlowFeedArticle> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 144440).isSupported) {
            return;
        }
        // A null list returns early and leaves any adapter from an earlier bind on screen.
        if (list == null) {
            return;
        }
        RecyclerView recyclerView = this.mRecyclerView;
        // Each bind replaces both the layout manager and the adapter, so no scroll or item state
        // from a previous list carries over.
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(this.itemView.getContext()));
        this.adapter = new FlowFeedArticleAdapter(this.callback);
        this.adapter.setData(list);
        this.adapter.setShowFooter(false);
        this.mRecyclerView.setAdapter(this.adapter);
        // Takes the nested list out of focus traversal.
        this.mRecyclerView.setFocusable(false);
    }
}
