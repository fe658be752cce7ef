/*
 * Holds a data list and a set of selected positions; subclasses turn each item into a view through
 * getView, and getItem reads the list by index.
 */
package com.bytedance.android.ec.core.widget.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    List<T> dataList;
    public OnDataChangedListener listener;
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.dataList = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    final T getItem(int position) {
        return dataList.get(position);
    }

    interface OnDataChangedListener {
    }
}
