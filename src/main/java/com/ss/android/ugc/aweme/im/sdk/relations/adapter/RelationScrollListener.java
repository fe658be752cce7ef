/*
 * Watches scroll-state changes on the relation list and runs the adapter's loadMoreTask through
 * TaskResultUtils when the adapter is in mode 0 and the adapter's last item is fully visible. The
 * check runs on every state change, so each settle at the bottom can start the task again.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.TaskResultUtils;

public class RelationScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect quickRedirect;

    final AbsRelationListAdapter adapter;

    RelationScrollListener(AbsRelationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, quickRedirect, false, 124093).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Run the load-more task once the last item is fully visible
        int lastVisibleItem = adapter.layoutManager.findLastCompletelyVisibleItemPosition();
        // Example: with 20 items, including headers, the last completely visible position must be
        // 19; any mode other than 0 never loads more.
        if (adapter.mode != 0 || lastVisibleItem != adapter.getItemCount() - 1) {
            return;
        }

        // A null task means there is nothing more to load.
        if (adapter.loadMoreTask != null) {
            TaskResultUtils.execute(adapter.loadMoreTask);
        }

    }
}
