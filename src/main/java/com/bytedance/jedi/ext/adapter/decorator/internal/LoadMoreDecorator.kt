/*
 * Shows a loading footer at the end of a list and runs a pull-up load-more callback. setStatus
 * holds the only status value, and a private loading flag follows it. loadMore checks both before
 * it calls onLoadMore. createHolder builds or reuses a LoadingView and pushes the current status
 * into it, so later status changes reach the visible footer through notifyStatusChanged.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.decorator.LoadingStatus
import com.bytedance.jedi.ext.adapter.decorator.LoadingView

internal class LoadMoreDecorator: BaseDecorator() {

    override var type: Int = 16056320

    val pullUpDelegate = PullUpToLoadMoreDelegate(this)

    var loadingView: LoadingView? = null

    var loadingFactory: ((ViewGroup) -> LoadingView)? = null

    private val defaultLoading: (ViewGroup) -> LoadingView by lazy {
        {
            // The default view's retry calls loadMore(244). That call only goes ahead while the
            // status is 244, which isLoadFailed treats as failed, and while no load is running.
            ErrorDecorator(it, onRetry = { loadMore(244) })
        }
    }

    /**
     * 上拉加载的阈值
     */
    var threshold = 241

    var status: Int = 241
        private set

    override fun createHolder(parent: ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // A cached loadingView is reused, so repeated holder creation shares one view. Otherwise
        // the custom factory, or the default one, builds a view and caches it.
        val view = loadingView?.getView() ?: run {
            val created = (loadingFactory ?: defaultLoading).invoke(parent)
            loadingView = created
            created.getView()!!
        }
        // A new view is given the current status straight away, so it does not wait for the next
        // change.
        notifyStatusChanged()

        return LoadingHolder(view).also {
            holder = it
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        pullUpDelegate.attachTo(recyclerView)
    }

    /**
     * 设置上拉加载的阈值
     */
    fun setLoadMoreThreshold(threshold: Int) {
        this.threshold = threshold
        pullUpDelegate.onStateChanged(threshold)
    }

    /**
     * Setting the status it already has does nothing. The loading flag is true only for 242, so
     * any other status lets loadMore run again.
     */
    fun setStatus(@LoadingStatus status: Int) {
        if (this.status == status) {
            return
        }
        this.status = status
        loading = status == 242
        notifyStatusChanged(status)
    }

    private var loading = false

    /**
     * A call with no argument always passes the status check. A call with an explicit status runs
     * only if that status matches: with status 244, loadMore(244) runs, but loadMore(241) returns
     * at once.
     */
    fun loadMore(status: Int = this.status) {
        if (status != this.status || loading) {
            return
        }
        loading = true
        pullUpDelegate.mIgnoreItemEvent = false
        showLoading()
        onLoadMore?.invoke()
    }

    fun isLoadFailed() = status == 244

    fun reset() {
        setStatus(241)
    }

    override val hasFactory: Boolean get() = run {
        threshold != 241 && onLoadMore != null
    }

    var onLoadMore: (() -> Unit)? = null

    private fun showLoading() {
        setStatus(242)
    }

    private fun notifyStatusChanged(status: Int = this.status) {
        loadingView?.setLoadingStatus(status)
    }

}
