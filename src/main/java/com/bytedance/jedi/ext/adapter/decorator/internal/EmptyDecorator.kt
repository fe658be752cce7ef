/*
 * Builds a lazily inflated empty-state view whose two cached children are switched by
 * setEmptyStatus, and wires an optional retry callback to the retry child.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.bytedance.jedi.ext.adapter.decorator.EmptyView

/**
 * Default empty view with an optional retry operation.
 */
class EmptyDecorator(
    parent: ViewGroup,
    val onRetry: (() -> Unit)? = null
) : ViewCache(), EmptyView {
    /**
     * The layout is inflated on the first read of content, using parent for layout params without
     * attaching to it.
     */
    override val content: View by lazy {
        parent.inflate(R.layout.layout_empty_view)
            .apply {
                bindViews(this,
                        R.id.txt_retry_empty, R.id.empty
                    )
                // Without onRetry the retry child gets no click listener.
                onRetry?.let { findView<View>(R.id.txt_retry_empty, this).run { setOnClickListener(EmptyRetryClickListener(it))  }
                }
            }
    }

    /**
     * Until content has been read the cache is empty, so no status changes anything. For example,
     * 242 shows only the empty child, and codes outside 241–243 leave visibility as it is.
     */
    override fun setEmptyStatus(status: Int) {
        when (status) {
            241 -> hideAll()
            242 -> showOnly(R.id.empty)
            243 -> showOnly(R.id.txt_retry_empty)
        }
    }
}
