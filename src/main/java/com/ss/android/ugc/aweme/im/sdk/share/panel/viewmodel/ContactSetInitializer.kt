/*
 * Factory lambda that returns a new, empty mutable IMContact set on each call, for lazy or
 * deferred initialization. INSTANCE is the single shared lambda object.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.model.IMContact
import kotlin.jvm.internal.Lambda

class ContactSetInitializer internal constructor() :
    Lambda<MutableSet<IMContact>>(0), () -> MutableSet<IMContact> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableSet<IMContact> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125087)
        if (result.isSupported) {
            return result.result as MutableSet<IMContact>
        }
        // Insertion-ordered set: adding a contact that is already present leaves it in its place,
        // with equality defined by IMContact.
        return LinkedHashSet()
    }

    companion object {
        @JvmField
        val INSTANCE = ContactSetInitializer()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
