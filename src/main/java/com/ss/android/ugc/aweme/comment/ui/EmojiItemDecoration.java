/*
 * Item decoration giving each item 10dp of space on both left and right, and a 16dp bottom gap for
 * the first four positions only.
 */
package com.ss.android.ugc.aweme.comment.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;

public class EmojiItemDecoration extends ItemDecoration {
   public static ChangeQuickRedirect changeQuickRedirect;
   final KeyboardDialogFragment fragment;

   EmojiItemDecoration(KeyboardDialogFragment fragment) {
      this.fragment = fragment;
   }

   public void getItemOffsets(Rect rect, int position, RecyclerView parent) {
      if (!PatchProxy.proxy(new Object[]{rect, Integer.valueOf(position), parent}, this, changeQuickRedirect, false, '\ufd4d').isSupported) {
         rect.right = UnitUtils.dp2px(10.0D);
         // Left copies the already converted right value, so both sides get the same pixel width.
         rect.left = rect.right;
         // Only positions 0 to 3 get the bottom gap; e.g. position 4 leaves rect.bottom untouched.
         if (position < 4) {
            rect.bottom = UnitUtils.dp2px(16.0D);
         }
      }

   }
}
