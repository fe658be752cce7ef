package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base internal view holder.
 */
internal sealed class InternalHolder(view: View) : RecyclerView.ViewHolder(view)
