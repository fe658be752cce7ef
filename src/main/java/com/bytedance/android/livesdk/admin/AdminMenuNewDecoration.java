/*
 * RecyclerView decoration for the admin menu list that reserves space below each row and, in mode
 * 1, paints the divider drawable there. getItemOffsets gives most rows the divider's intrinsic
 * height but gives the row at position size-2 an 8dp gap. drawVertical draws one divider under
 * each visible child except the last, and one fewer when the final menu item has type 3. It reads
 * menuItems, divider, context and mode on every layout and draw pass.
 */
package com.bytedance.android.livesdk.admin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;

import com.bytedance.android.livesdk.admin.model.AdminMenuItem;
import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AdminMenuNewDecoration extends ItemDecoration {
    public static ChangeQuickRedirect changeRedirect;
    protected Drawable divider;
    private Context context;
    private int mode;
    private List<AdminMenuItem> menuItems;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeRedirect, false, 17502).isSupported) {
            // This is the adapter position, not the child index, so with 5 menu items the row at
            // position 3 gets the 8dp gap. With a single item, size-2 is -1, which also equals the
            // NO_POSITION that detached views report.
            if (parent.getChildAdapterPosition(view) == this.menuItems.size() - 2) {
                outRect.set(0, 0, 0, (int) UIUtils.dip2Px(this.context, 8.0F));
            } else {
                outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            }

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, State state) {
        if (!PatchProxy.proxy(new Object[]{c, parent, state}, this, changeRedirect, false, 17501).isSupported) {
            // Any other mode still reserves the offsets but leaves them blank.
            if (this.mode == 1) {
                this.drawVertical(c, parent);
            }

        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        if (!PatchProxy.proxy(new Object[]{c, parent}, this, changeRedirect, false, 17500).isSupported) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // No divider below the last child
            int dividerCount = parent.getChildCount() - 1;
            int size = dividerCount;
            // With 0 or 1 visible children nothing is drawn. Otherwise, say 6 visible children
            // with a last list item of type 3, 5 dividers drop to 4, drawn under children 0 to 3.
            // The check looks at the last item of the whole list, not the last visible child.
            if (dividerCount > 0) {
                // A trailing item of type 3 gets no divider above it either
                if (this.menuItems.get(this.menuItems.size() - 1).type == 3) {
                    size = dividerCount - 1;
                }
            }

            for (int i = 0; i < size; ++i) {
                View child = parent.getChildAt(i);
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // Offset by bottomMargin so the divider sits below the row's margin, inside the
                // gap that getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = this.divider.getIntrinsicHeight() + top;
                // The drawn band is one pixel shorter than the reserved height; for example,
                // height 2 at top 100 gives bounds 100 to 101, a 1-pixel band.
                this.divider.setBounds(left, top, right, bottom - 1);
                this.divider.draw(c);
            }
        }
    }
}
