/*
 * Carries the inputs a cloud game needs in lateinit fields behind explicit getters and setters:
 * the host activity, the feed item, a state listener, two FrameLayout containers, and device and
 * user ids. Each accessor first offers the call to PatchProxy through the shared companion hook
 * changeQuickRedirect. Only when no patch claims the call does the plain field read or write run.
 * Each setter must run before its matching getter, because reading an unset lateinit field throws
 * UninitializedPropertyAccessException. getContext and getInfo do not store their values; they
 * derive them from the activity and aweme fields.
 */
package com.ss.android.ugc.aweme.cloudgame_api

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.cloudgame.CloudGameStruct

class CloudGameParam {
    /**
     * All fields are non-null lateinit and there is no constructor that fills them, so a new
     * instance holds nothing until its setters are called.
     */
    private lateinit var maskContainer : FrameLayout
    private lateinit var aweme: Aweme
    private lateinit var listener:GameStateListener
    private lateinit var activity: Activity
    private lateinit var entranceContainer: FrameLayout
    private lateinit var deviceId:String
    private lateinit var userId:String
    fun getActivity():Activity {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63246)
        return if (proxy.isSupported) (proxy.result as Activity) else this.activity
    }

    fun getAweme():Aweme {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63241)
        return if (proxy.isSupported) (proxy.result as Aweme) else this.aweme
    }

    fun getContext():Context {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63249)
        // Returns the stored activity's application context, not the activity itself, so it needs
        // setActivity first and gives callers a context that is not bound to that activity.
        return if (proxy.isSupported) (proxy.result as Context) else this.activity.getApplicationContext()
    }

    fun getDeviceId():String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63238)
        return if (proxy.isSupported) (proxy.result as String) else this.deviceId
    }

    fun getEntranceContainer():FrameLayout {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63245)
        return if (proxy.isSupported) (proxy.result as FrameLayout) else this.entranceContainer
    }

    fun getInfo():CloudGameStruct {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63244)
        // Reads the cloud game data off the stored Aweme. The !! throws NullPointerException when
        // that item has no cloud game, so this works only for items that carry one.
        return if (proxy.isSupported) (proxy.result as CloudGameStruct) else (this.aweme.getCloudGame()!!)
        
    }

    fun getListener():GameStateListener {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63240)
        return if (proxy.isSupported) (proxy.result as GameStateListener) else this.listener
    }

    fun getMaskContainer():FrameLayout {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63250)
        return if (proxy.isSupported) (proxy.result as FrameLayout) else this.maskContainer
    }

    fun getUserId():String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 63251)
        return if (proxy.isSupported) (proxy.result as String) else this.userId
    }

    /**
     * Setters store the reference exactly as given. When a patch claims the call, the field stays
     * unset or unchanged.
     */
    fun setActivity(activity:Activity):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 63237).isSupported) {
            return
        }
        this.activity = activity
    }

    fun setAweme(aweme:Aweme):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(aweme), this, changeQuickRedirect, false, 63243).isSupported) {
            return
        }
        this.aweme = aweme
    }

    fun setDeviceId(deviceId:String):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(deviceId), this, changeQuickRedirect, false, 63252).isSupported) {
            return
        }
        this.deviceId = deviceId
    }

    fun setEntranceContainer(entranceContainer:FrameLayout):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(entranceContainer), this, changeQuickRedirect, false, 63239).isSupported) {
            return
        }
        this.entranceContainer = entranceContainer
    }

    fun setListener(listener:GameStateListener):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 63242).isSupported) {
            return
        }
        this.listener = listener
    }

    fun setMaskContainer(maskContainer:FrameLayout):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(maskContainer), this, changeQuickRedirect, false, 63247).isSupported) {
            return
        }
        this.maskContainer = maskContainer
    }

    fun setUserId(userId:String):Unit {
        if (PatchProxy.proxy(arrayOf<Any>(userId), this, changeQuickRedirect, false, 63248).isSupported) {
            return
        }
        this.userId = userId
    }

    /**
     * Plain property with no patch hook, false by default.
     */
    var shouldLaunchWhenPreloaded:Boolean = false

    companion object {
        /**
         * This hook lives in the companion, so every CloudGameParam instance shares it and one
         * installed patch applies to all of them.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
