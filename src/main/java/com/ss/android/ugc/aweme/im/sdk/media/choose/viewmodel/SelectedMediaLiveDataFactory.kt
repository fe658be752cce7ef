/*
 * Function object serving as a lazy initializer. Each call returns a new, empty NextLiveData
 * holding a list of ChooseState values.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState

/**
 * 用于[MediaChooseViewModel]中懒加载的LiveData初始化
 */
internal object SelectedMediaLiveDataFactory : () -> NextLiveData<List<ChooseState>> {
    override fun invoke(): NextLiveData<List<ChooseState>> = NextLiveData()
}
