/*
 * Keeps three pieces of observable state: a word String, DrawingSEIData and an Int count. Each is
 * a MutableLiveData built lazily by its own factory object on first access and then held for the
 * ViewModel's life. Each getter first asks PatchProxy and returns its result only when it reports
 * isSupported. Otherwise it hands out the one lazy instance, so all callers observe the same
 * LiveData.
 */
package com.bytedance.android.livesdk.drawsomething

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.android.livesdkapi.depend.model.draw.DrawingSEIData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LiveGuessDrawViewModel : ViewModel() {
    /**
     * Each JvmName keeps a lazy property's getter apart from the public getter with the same JVM
     * name.
     */
    @get:JvmName("wordLiveDataLazy") private val wordLiveData by lazy(WordLiveDataFactory)
    @get:JvmName("seiDataLiveDataLazy") private val seiDataLiveData: MutableLiveData<DrawingSEIData> by lazy(SeiDataLiveDataFactory)
    @get:JvmName("countLiveDataLazy") private val countLiveData by lazy(CountLiveDataFactory)

    fun getWordLiveData(): MutableLiveData<String> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27299)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<String> }
        ?: wordLiveData

    fun getSeiDataLiveData(): MutableLiveData<DrawingSEIData> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27300)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<DrawingSEIData> }
        ?: seiDataLiveData

    fun getCountLiveData(): MutableLiveData<Int> = PatchProxy
        .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27298)
        .takeIf { it.isSupported }
        ?.let { it.result as MutableLiveData<Int> }
        ?: countLiveData

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
