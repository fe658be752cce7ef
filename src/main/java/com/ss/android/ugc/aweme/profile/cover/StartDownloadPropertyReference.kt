/*
 * Presents the boolean startDownload property of ProfileCoverPreviewState as a one-argument
 * property reference. Code can read the flag from a preview state and ask for its name, declaring
 * class and JVM getter descriptor. get and getOwner hand each call to PatchProxy first, returning
 * its value when a patch reports support.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object StartDownloadPropertyReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 155730)
        if (result.isSupported) {
            return result.result
        }

        // Fails with an exception for a null receiver or any state type other than
        // ProfileCoverPreviewState.
        return (receiver as ProfileCoverPreviewState).startDownload
    }

    override val name: String
        get() = "startDownload"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155731)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }

        return Reflection.getOrCreateKotlinClass(ProfileCoverPreviewState::class.java)
    }

    /**
     * Descriptor: no parameters, with a boolean result (Z).
     */
    override fun getSignature(): String {
        return "getStartDownload()Z"
    }
}
