/*
 * Preloads one layout for the chat room screen so it can be handed over later instead of being
 * inflated on demand. The Lego framework calls inflate to fill cacheView, and a later getView with
 * the same layout id takes that view out. A second getView returns null until inflate runs again.
 * Every overridden method except theme and activity first lets PatchProxy answer the call, and
 * returns that answer when it reports support; otherwise the local body runs.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.utils.preload

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import com.ss.android.ugc.aweme.lego.LegoInflate
import com.ss.android.ugc.aweme.lego.LegoInflateDefaults
import com.ss.android.ugc.aweme.lego.TriggerType

class X2CChatRoomViewHolder2(val layoutId: Int) : LegoInflate {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun targetProcess(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 118647)
        if (result.isSupported) {
            return result.result as Int
        }
        return 1048567
    }

    override fun key(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 118645)
        if (result.isSupported) {
            return result.result as String
        }
        // The key joins the class's simple name with this instance's hash code, so it belongs to
        // this holder object rather than to its layout id.
        return "${this::class.java.simpleName}${hashCode()}"
    }

    override fun theme(): Int {
        // style resource id
        return 2131492879
    }

    /**
     * Holds at most one preloaded view; getView clears it so the same View is never handed out
     * twice.
     */
    var cacheView: View? = null

    override fun getView(inflateIndex: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflateIndex), this, changeQuickRedirect, false, 118648)
        if (result.isSupported) {
            return result.result as View?
        }
        // Only a request for this holder's own layoutId is served; any other index yields null
        // without touching the cache.
        if (inflateIndex == layoutId) {
            val cv = cacheView
            cacheView = null
            if (cv != null) {
                ImLogger.log(key(), "get view from cache")
            }
            return cv
        }
        return null
    }

    override fun inflate(context: Context, activity: Activity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, activity), this, changeQuickRedirect, false, 118649).isSupported) {
            return
        }
        // Inflation is skipped when there is no activity, a view is already cached, or no preload
        // parent is available, so repeated calls keep the first view.
        if (activity != null && cacheView == null && PreloadParentHolder.get() != null) {
            // The parent supplies layout params for the root, but attachToRoot is false, so the
            // view stays detached and can be added to a hierarchy later.
            cacheView = LayoutInflater.from(activity).inflate(layoutId, PreloadParentHolder.get() as ViewGroup?, false)
        }

        // Records whether this inflation ran on the main looper.
        ImLogger.log(key(), "inflate cacheView=$cacheView looper=${Looper.myLooper() == Looper.getMainLooper()}")
    }

    /**
     * run does no work of its own; the preload happens in inflate.
     */
    override fun run(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 118646).isSupported) {
            return
        }
    }

    override fun triggerType(): TriggerType {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 118650)
        if (result.isSupported) {
            return result.result as TriggerType
        }
        return LegoInflateDefaults.triggerType(this)
    }

    /**
     * Ties this preload to ChatRoomActivity.
     */
    override fun activity(): Class<out Activity> = ChatRoomActivity::class.java

}
