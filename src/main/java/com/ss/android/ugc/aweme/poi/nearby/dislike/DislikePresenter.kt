/*
 * Presenter that pairs DislikeRequest as its model with DislikeView as its view; request failures
 * are ignored.
 */
package com.ss.android.ugc.aweme.poi.nearby.dislike

import com.ss.android.ugc.aweme.common.BasePresenter

class DislikePresenter : BasePresenter<DislikeRequest, DislikeView>() {
    override fun onFailed(exp: Exception?) {
    }

    override fun onSuccess() {
        if (mView != null && mModel != null) {
            mModel.data
        }
    }
}
