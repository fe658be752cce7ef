/*
 * Puts a fixed gap between the items of a vertical list: every item except the first gets spacing
 * pixels above it and nothing below. Other orientations get no offsets, and onDraw draws nothing
 * beyond the default.
 */
package com.ss.android.ugc.aweme.discover.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpisodeItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int spacing;

    public EpisodeItemDecoration(int spaceHeight) {
        this.spacing = spaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 89010).isSupported) {
            return;
        }
        // The layout manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager; any other type makes this cast throw.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int layoutOrientation = manager.getOrientation();

        if (layoutOrientation == LinearLayoutManager.VERTICAL) {
            // Example, spacing 16: positions 1, 2 and 3 each get top 16 and position 0 gets 0. A
            // detached child's NO_POSITION is not 0, so it also gets 16.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            } else {
                outRect.top = spacing;
            }
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, patchRedirect, false, 89009).isSupported) {
            return;
        }
        super.onDraw(c, parent, state);
    }
}
