package com.ss.android.ugc.aweme.feed.utils

import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme

/** Hands a list screen's model to the detail screen it opens, which pages over the same items. */
object DetailListModelHolder {
    @Volatile
    private var listModel: BaseListModel<Aweme, *>? = null

    @JvmStatic
    fun setListModel(model: BaseListModel<Aweme, *>?) {
        listModel = model
    }

    @JvmStatic
    fun getListModel(): BaseListModel<Aweme, *>? = listModel
}
