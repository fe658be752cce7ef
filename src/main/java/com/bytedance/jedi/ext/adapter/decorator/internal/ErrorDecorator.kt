/*
 * Builds a lazily inflated view with three cached children (loading, retry and error) and shows at
 * most one of them for each status code. An optional retry callback is wired to the retry child.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.bytedance.jedi.ext.adapter.decorator.LoadingView

/**
 * Simple wrapper for view, binding and function, used to show proper view according to different
 * loading state.
 */
class ErrorDecorator(
    parent: ViewGroup,
    val onRetry: (() -> Unit)?
) : ViewCache(), LoadingView {
    /**
     * Nothing is inflated or cached until content is first read, so earlier status calls have no
     * effect.
     */
    override val content: View by lazy {
        parent.inflate(R.layout.layout_error_view).apply {
            bindViews(this,
                    R.id.loading, R.id.txt_retry, R.id.error
                )
            // A null onRetry leaves the retry child without a click listener.
            onRetry?.let { findView<View>(R.id.txt_retry, this).run { setOnClickListener(ErrorRetryClickListener(it))   } }
        }
    }

    /**
     * For example, 244 shows only the retry child and 241 hides all three. Other codes leave
     * visibility unchanged.
     */
    override fun setLoadingStatus(status: Int) {
        when (status) {
            241 -> hideAll()
            242 -> showOnly(R.id.loading)
            243 -> showOnly(R.id.error)
            244 -> showOnly(R.id.txt_retry)
        }
    }
}
