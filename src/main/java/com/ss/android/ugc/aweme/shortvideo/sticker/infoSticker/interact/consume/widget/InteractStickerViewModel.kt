/*
 * Keyed value store for interactive sticker widgets that pairs a map of last values with live data
 * created per key on first use. putValue records a value on the main thread and pushes it to that
 * key's live data as a DataCenterEvent, reposting itself when called from another thread. observe
 * attaches an observer through lifecycleOwner and seeds new live data with any stored value.
 * onCleared drops all values, live data and the owner.
 */
package com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.widget

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData

class InteractStickerViewModel : ViewModel() {
    /**
     * Holds the last value put for each key, even before any live data exists, so a later observe
     * can replay it.
     */
    private val values = HashMap<String, Any?>()
    private val liveDataByKey = HashMap<String, NextLiveData<DataCenterEvent>>()
    private var mainThread: Thread? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    private fun isMainThread(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 179508)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The main looper's thread is looked up once and cached for every later check.
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().thread
        }
        return Thread.currentThread() === mainThread
    }

    fun observe(
        key: String,
        observer: Observer<DataCenterEvent?>
    ): InteractStickerViewModel {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(key, observer), this, quickRedirect, false, 179515)
        if (result.isSupported) {
            return result.result as InteractStickerViewModel
        }
        return observe(key, observer, false)
    }

    fun observe(
        key: String, observer: Observer<DataCenterEvent?>?,
        isSticky: Boolean
    ): InteractStickerViewModel {
        // Robust boxes boolean arguments as bytes
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(key, observer, (if (isSticky) 1 else 0).toByte()), this, quickRedirect, false, 179514
        )
        if (result.isSupported) {
            return result.result as InteractStickerViewModel
        }
        // An empty key or a null observer registers nothing and returns the view model unchanged.
        if (TextUtils.isEmpty(key)) {
            return this
        }
        if (observer == null) {
            return this
        }
        val liveDataResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(key), this, quickRedirect, false, 179509
        )
        (if (liveDataResult.isSupported) {
            liveDataResult.result as NextLiveData<DataCenterEvent>
        } else {
            var data = liveDataByKey.get(key)
            if (null == data) {
                data = NextLiveData()
                // containsKey is checked rather than the value, so a key stored as null still
                // seeds the new live data with an event carrying null.
                if (values.containsKey(key)) {
                    data.value = DataCenterEvent(key, values[key])
                }
                liveDataByKey.put(key, data)
            }
            data
        }).observe(lifecycleOwner!!, observer, isSticky)
        return this
    }

    fun putValue(key: String, value: Any?): InteractStickerViewModel {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(key, value), this, quickRedirect, false, 179511)
        if (result.isSupported) {
            return result.result as InteractStickerViewModel
        }
        // Off the main thread the put is posted and this returns at once, so a getValue right
        // after it may not yet see the value.
        if (!isMainThread()) {
            mainHandler.post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 179506).isSupported) {
                        return
                    }
                    putValue(key, value)
                }

            })
            return this
        }
        values[key] = value
        val data = liveDataByKey[key]
        // Keys nobody has observed get no live data here; the value waits in values until observe
        // creates it.
        data?.value = DataCenterEvent(key, value)
        return this
    }

    fun <T> getValue(key: String): T? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(key), this, quickRedirect, false, 179518)
        if (result.isSupported) {
            return result.result as T
        }
        // A missing key gives null. The cast to T is unchecked, so a stored value of another type
        // fails only where the caller uses it.
        val value = values[key] as T
        return value ?: return null
    }

    public override fun onCleared() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, quickRedirect, false, 179517
            ).isSupported
        ) {
            return
        }
        values.clear()
        liveDataByKey.clear()
        lifecycleOwner = null
    }

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
