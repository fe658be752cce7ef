package com.ss.android.ugc.aweme.moment.detail

import android.os.Bundle
import com.ss.android.ugc.aweme.common.ui.AwemeGridActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.moment.list.MomentDetailResponse
import com.ss.android.ugc.aweme.moment.list.MomentListModel
import com.ss.android.ugc.aweme.moment.view.MomentDetailView

/**
 * A moment's detail, opened by the route "aweme://moment/detail/<id>": [MomentDetailPresenter] loads the
 * moment; once it is there, its videos page in ([MomentListModel]). A moment that fails to load shows
 * the error, a tap on which asks again.
 */
class MomentDetailActivity : AwemeGridActivity(), MomentDetailView {
    override val model = MomentListModel()
    override val items: List<Aweme>? get() = model.items
    override val enterFrom = "moment"
    private val presenter = MomentDetailPresenter()
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter.bindView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.unBindView()
        super.onDestroy()
    }

    override fun refresh() {
        if (loaded) {
            super.refresh()
        } else {
            status.visibility = android.view.View.GONE
            presenter.sendRequest(listId)
        }
    }

    override fun showDetail(response: MomentDetailResponse) {
        loaded = true
        refresh()
    }

    override fun showError(e: Exception) = onFailed(e)
}
