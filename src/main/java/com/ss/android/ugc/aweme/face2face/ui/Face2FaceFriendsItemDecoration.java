/*
 * Adds vertical spacing above every item of a RecyclerView except the first, giving gaps only
 * between rows.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Face2FaceFriendsItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int spacing;

    public Face2FaceFriendsItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, 95208).isSupported) {
            return;
        }
        // Example: with spacing 12, position 0 gets no offset and positions 1, 2 and so on get 12
        // px on top. A view with no adapter position (-1) also gets the spacing.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.set(0, 0, 0, 0);
        } else {
            rect.set(0, this.spacing, 0, 0);
        }
    }
}
