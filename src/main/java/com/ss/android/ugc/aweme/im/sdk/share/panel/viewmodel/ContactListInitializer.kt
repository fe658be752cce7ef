/*
 * Factory lambda that produces a new, empty mutable list of IMContact on each call, suited to a
 * lazy initializer. The shared INSTANCE avoids allocating the lambda per use.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.model.IMContact
import kotlin.jvm.internal.Lambda

class ContactListInitializer internal constructor() :
    Lambda<MutableList<IMContact>>(0), () -> MutableList<IMContact> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableList<IMContact> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125083)
        if (result.isSupported) {
            return result.result as MutableList<IMContact>
        }
        // A list keeps duplicates and insertion order, unlike the set factories.
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = ContactListInitializer()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
