package com.ss.android.ugc.tools.view.widget.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ViewHolder 是抽象类，这里提供一个可直接使用的实现，无需每次另写子类
 */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
