package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse

/** A loader of the hot videos around a place: whether it is loading, the answer's handling and who is told. */
abstract class BaseLoader {
    @JvmField
    val mHandler = Handler(Looper.getMainLooper())
    @JvmField
    var mIsLoading = false
    @JvmField
    val mNotifyListeners: MutableList<INotifyListener?> = ArrayList()

    /** Takes a loaded page in. */
    abstract fun handleResponse(data: PoiAroundHotAwemeResponse)
}
