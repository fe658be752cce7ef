/*
 * Draws a divider drawable under each visible list child except the last, inset by configurable
 * left and right amounts. getItemOffsets reserves the divider's intrinsic height below every item,
 * and onDraw paints the divider into the bottom of that reserved space.
 */
package com.ss.android.ugc.aweme.comment.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentItemDecoration extends ItemDecoration {
   public static ChangeQuickRedirect changeQuickRedirect;
   protected Drawable divider;
   protected int leftInset;
   private Rect mBounds = new Rect();
   protected int rightInset;

   public void getItemOffsets(Rect rect, View view, RecyclerView parent, State state) {
      if (!PatchProxy.proxy(new Object[]{rect, view, parent, state}, this, changeQuickRedirect, false, '\ufc01').isSupported) {
         // Reserves space below every item, including the last, although onDraw leaves the last
         // one blank; divider must be set before this runs.
         rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
      }

   }

   public void onDraw(Canvas canvas, RecyclerView parent, State state) {
      if (!PatchProxy.proxy(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, '\ufc00').isSupported) {
         // Saved so the clip applied below is undone by the restore at the end.
         canvas.save();
         int left;
         int right;
         // With clip-to-padding on, dividers are confined to the padded content area so they never
         // paint over the padding.
         if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + this.leftInset;
            right = parent.getWidth() - parent.getPaddingRight() - this.rightInset;
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
         } else {
            left = this.leftInset;
            right = parent.getWidth() - this.rightInset;
         }

         int childCount = parent.getChildCount();

         // no divider below the last child
         for(int i = 0; i < childCount - 1; ++i) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.mBounds);
            // Adds the child's translation so the divider follows items during move animations;
            // e.g. bounds bottom 300 with translationY 12.4 gives 312.
            int bottom = this.mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            int dividerHeight = this.divider.getIntrinsicHeight();
            // The divider fills the last dividerHeight pixels of the decorated bounds, which is
            // the space getItemOffsets added.
            this.divider.setBounds(left, bottom - dividerHeight, right, bottom);
            this.divider.draw(canvas);
         }

         canvas.restore();
      }

   }
}
