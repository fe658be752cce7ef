/*
 * Base RecyclerView holder: the item view is set up at construction, and subclasses override bind
 * for each item.
 */
package com.bytedance.ies.dmt.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.utils.ViewUtils;

public class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {
  public BaseViewHolder(View view) {
    super(view);
    // Called from the constructor, so a subclass override runs before that subclass's own field
    // initializers.
    initView();
  }

  protected void initView() {
    ViewUtils.init(itemView);
  }
  

  public void bind(DATA data, int position) {}
}
