package com.bytedance.ies.dmt.ui.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Helpers for list item views. */
public final class ViewUtils {
  private ViewUtils() {}

  /** Gives an item view that was made without a parent the list's default size: full width, own height. */
  public static void init(View itemView) {
    if (itemView != null && itemView.getLayoutParams() == null) {
      itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }
}
