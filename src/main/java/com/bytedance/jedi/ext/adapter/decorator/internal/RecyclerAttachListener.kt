/*
 * Records which RecyclerView is currently in a window and forwards attach and detach events to
 * optional callbacks. attach sets attachedRecyclerView and registers this listener on the view.
 * detach clears it and unregisters.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerAttachListener(
  private val onAttached: ((RecyclerView) -> Unit)? = null,
  private val onDetached: ((RecyclerView) -> Unit)? = null
) : View.OnAttachStateChangeListener {

    var attachedRecyclerView: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        this.attachedRecyclerView = recyclerView
        recyclerView.addOnAttachStateChangeListener(this)
    }

    fun detach(recyclerView: RecyclerView) {
        this.attachedRecyclerView = null
        recyclerView.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        this.attachedRecyclerView = null
        // The cast relies on the listener being registered only on RecyclerViews. Any other view
        // throws ClassCastException here.
        onDetached?.invoke(v as RecyclerView)
    }

    override fun onViewAttachedToWindow(v: View) {
        this.attachedRecyclerView = v as RecyclerView
        onAttached?.invoke(v)
    }

}
