/*
 * Passes view-model results to a loader by clearing its loading flag and notifying every non-null
 * listener.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse

class ResponseCallback(
        private val loader: BaseLoader
) : PoiAroundHotAwemeListViewModel.Callback {
    override fun onSuccess(data: PoiAroundHotAwemeResponse) {
        // Success work is posted to the loader's handler, whereas failure runs on the calling
        // thread.
        loader.mHandler.post(object : Runnable {
            override fun run() {
                loader.mIsLoading = false
                loader.handleResponse(data)
                loader.mNotifyListeners?.forEach {
                    it?.onSuccess()
                }
            }
        })
    }

    override fun onFailure(e: Throwable) {
        loader.mIsLoading = false
        loader.mNotifyListeners?.forEach {
            // A Throwable that is not an Exception reaches listeners as null.
            it?.onFailed(e as? Exception)
        }
    }

}
