/*
 * Gives static entry points to one shared DetailFeedApi implementation, which is built on the
 * first read of service by DetailFeedServiceImpl.createDetailFeedService(false). Each forwarding
 * method first checks patchRedirect. When it is set and PatchProxy reports the call as supported,
 * the patch's result replaces the call; otherwise the call goes on to service. With patchRedirect
 * left null, every call reaches the shared implementation. preloadAweme, createPresenter,
 * showDialog, isPlayerReady, isVideoMuted and initDetailView have no forwarder here and must be
 * called through service.
 */
package com.ss.android.ugc.aweme

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import com.ss.android.ugc.aweme.feed.model.Aweme

object DetailFeedService{

    /**
     * Uses Kotlin's default synchronized lazy, so the implementation is created at most once even
     * when threads read service together. If the initializer throws, nothing is stored and the
     * next read tries again.
     */
    private val serviceLazy = lazy { DetailFeedServiceImpl.createDetailFeedService(false) }

    /**
     * Unlike the static forwarders below, the getter passes this and false to PatchProxy, making
     * it an instance-style call on the object.
     */
    val service: DetailFeedApi
        get() {
            if(patchRedirect !=null){
                val redirectParams = arrayOf<Any>()
                // The mutable field is copied into a local so the null check and the proxy call
                // see the same value.
                val redirectTarget = patchRedirect
                val shouldRedirect = false
                if( redirectTarget != null){
                    val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 47972)
                    if (patchProxyResult.isSupported) {
                        return  patchProxyResult.result as DetailFeedApi
                    }
                }
            }
            return serviceLazy.value
        }

    /**
     * Like every static forwarder here, this passes null as the receiver, true as the redirect
     * flag and its own distinct number to PatchProxy.
     */
    @JvmStatic
    fun newDetailFragment(aid: String, id: Long, from: String?, isProfile: Boolean): Fragment? {
        if(patchRedirect !=null){
            // the flag is handed to the patch as a byte, 1 for true and 0 for false
            val redirectParams = arrayOf<Any?>(aid, id.toLong(), from, (if (isProfile) 1 else 0).toByte())
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                // id.toLong() changes nothing on a Long; the value is boxed into the parameter
                // array.
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47967)
                if (patchProxyResult.isSupported) {
                    // A patch may hand back null, which the Fragment? return type allows.
                    return  patchProxyResult.result as Fragment?
                }
            }
        }
        // The declared non-null Fragment is widened to Fragment? here.
        return service.newDetailFragment(aid, id, from, isProfile)
    }

    @JvmStatic
    fun getBatchDetailList(awemeIds: String?, from: String?, extra: String?): BatchDetailList? {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(awemeIds, from, extra)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47959)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as BatchDetailList?
                }
            }
        }
        // Exceptions declared on DetailFeedApi.getBatchDetailList pass through to the caller
        // unchanged.
        return service.getBatchDetailList(awemeIds, from, extra)
    }

    @JvmStatic
    fun getAweme(videoId: String?, from: String?): Aweme? {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(videoId, from)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47958)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Aweme?
                }
            }
        }
        return service.getAweme(videoId, from)
    }

    @JvmStatic
    fun removeAweme(videoId: String?){
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(videoId)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47957)
                // For Unit methods, a supported patch fully replaces the call, so the
                // implementation clears nothing.
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // The static name removeAweme forwards to the interface's clearAweme.
        service.clearAweme(videoId)
    }

    @JvmStatic
    fun updateAweme(eventType: String?, enterFrom: String?, aweme: Aweme?){
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(eventType, enterFrom, aweme)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47962)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        service.updateAweme(eventType, enterFrom, aweme)
    }

    @JvmStatic
    fun checkDetailState(hasVideo: Int?, dismissAfterPlay: Boolean?, state: Int?, verify: Boolean?): Boolean {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(hasVideo, dismissAfterPlay, state, verify)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47969)
                if (patchProxyResult.isSupported) {
                    // The result is cast straight to Boolean, so a patch must return a non-null
                    // Boolean.
                    return  patchProxyResult.result as Boolean
                }
            }
        }
        return service.checkDetailState(hasVideo, dismissAfterPlay, state, verify)
    }

    /**
     * This method and the three no-argument queries after it share one shape: an empty parameter
     * array to the patch, then the matching service call.
     */
    @JvmStatic
    fun isDetailAvailable(): Boolean {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any>()
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47956)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Boolean
                }
            }
        }
        return service.isDetailAvailable()
    }

    @JvmStatic
    fun isFeedLoaded(): Boolean {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any>()
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47963)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Boolean
                }
            }
        }
        return service.isFeedLoaded()
    }

    @JvmStatic
    fun isInFeed(): Boolean {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any>()
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47966)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Boolean
                }
            }
        }
        return service.isInFeed()
    }

    @JvmStatic
    fun isPlaying(): Boolean {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any>()
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 47970)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Boolean
                }
            }
        }
        return service.isPlaying()
    }

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
}
