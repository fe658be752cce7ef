package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.decorator.EmptyStatus
import com.bytedance.jedi.ext.adapter.decorator.EmptyView

/**
 * The rows shown while the wrapped list is empty: the empty view (flag 1, while [status] is not
 * 241), and the header (flag 2) and the footer (flag 4) around it. The empty view comes from
 * [emptyFactory]; without one no empty view is shown.
 */
class EmptyStateDelegate(
    @JvmField val headerDecorator: HeaderDecorator,
    @JvmField val footerDecorator: FooterDecorator
) : BaseDecorator() {
    override var type: Int = 15990784

    var flags = 1

    var status = 241
        private set

    var emptyFactory: ((ViewGroup) -> EmptyView)? = null

    private var emptyView: EmptyView? = null

    fun setStatus(@EmptyStatus status: Int) {
        this.status = status
        emptyView?.setEmptyStatus(status)
    }

    override val hasFactory: Boolean
        get() = emptyFactory != null

    override val itemCount: Int
        get() {
            val header = headerDecorator.hasFactory && (flags and 2) == 2
            val empty = hasFactory && status != 241 && (flags and 1) == 1
            val footer = footerDecorator.hasFactory && (flags and 4) == 4
            return listOf(header, empty, footer).count { it }
        }

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = emptyView ?: emptyFactory!!.invoke(parent).also { emptyView = it }
        view.setEmptyStatus(status)
        return EmptyHolder(view.getView()!!).also { holder = it }
    }
}
