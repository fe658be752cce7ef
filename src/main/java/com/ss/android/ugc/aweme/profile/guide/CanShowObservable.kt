/*
 * Parses a JSON response when subscribed and emits exactly one Boolean followed by completion. The
 * value is data.can_show only when message equals "success", and false in every other case,
 * including malformed JSON.
 */
package com.ss.android.ugc.aweme.profile.guide

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import org.json.JSONObject

/**
 * 开关接口，控制是否显示内容
 */
class CanShowObservable constructor(private val result: String) : ObservableSource<Boolean> {

    override fun subscribe(observer: Observer<in Boolean>) {
        if (PatchProxy.proxy(arrayOf<Any>(observer), this, patchRedirect, false, 156488).isSupported) {
            return
        }
        observer.onSubscribe(Disposables.empty())
        // Each branch emits one value and returns, and finally then sends onComplete, so the
        // observer always gets one onNext before onComplete. For example, {"message":"success"}
        // with no data emits false, and a non-boolean can_show throws and also emits false.
        try {
            val json = JSONObject(result)
            //判断后台返回是否成功
            if (!json.has("message") || json.getString("message") != "success") {
                observer.onNext(false)
                return
            }
            //判断是否可以弹出
            if (!json.has("data") || !json.getJSONObject("data").has("can_show")) {
                observer.onNext(false)
                return
            }
            observer.onNext(json.getJSONObject("data").getBoolean("can_show"))
        } catch (e: Throwable) {
            //json解析出错
            observer.onNext(false)
        } finally {
            observer.onComplete()
        }

    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
