/*
 * Animation listener that, once the animation starts, makes the fragment's search GIF layout fully
 * opaque and visible, then focuses the widget's input view and posts a delayed focus runnable. The
 * end and repeat callbacks do nothing.
 */
package com.ss.android.ugc.aweme.comment.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.comment.widgets.SearchGifWidget;
import com.ss.android.ugc.aweme.comment.widgets.SearchGifWidget$FocusRunnable;

public final class SearchGifShowAnimationListener implements AnimationListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final KeyboardDialogFragment fragment;

   SearchGifShowAnimationListener(KeyboardDialogFragment fragment) {
      this.fragment = fragment;
   }

   public final void onAnimationEnd(Animation animation) {
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
      if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, '\ufd43').isSupported) {
         // Alpha is set to fully opaque before the layout is made visible.
         this.fragment.mSearchGifLayout.setAlpha(1.0F);
         this.fragment.mSearchGifLayout.setVisibility(View.VISIBLE);
         SearchGifWidget searchGifWidget = this.fragment.searchGifWidget;
         // Checks the widget's own patch proxy for its focus routine; if that is supported, the
         // focus steps below are skipped.
         if (!PatchProxy.proxy(new Object[0], searchGifWidget, SearchGifWidget.changeQuickRedirect, false, '\uffb4').isSupported) {
            searchGifWidget.getInputView().requestFocus();
            // A second focus step runs through FocusRunnable 300 ms after the immediate
            // requestFocus above.
            searchGifWidget.getInputView().postDelayed(new SearchGifWidget$FocusRunnable(searchGifWidget), 300L);
         }
      }

   }
}
