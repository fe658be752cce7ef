/*
 * Holds the KProperty metadata that the category builders pass to getValue when reading delegated
 * values. Index 0 is the property named "vm" and index 1 is the property named "data". Callers
 * index the array directly, so its order must stay as it is.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.meituan.robust.ChangeQuickRedirect
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Metadata of the delegated properties "vm" and "data" read by the category item builders.
 */
class MusicCategoryDelegates {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        internal val delegates: Array<KProperty<*>> = arrayOf(
                Reflection.property0(PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(MusicCategoryDelegates::class.java,
                        "choose_music_douyinCnRelease"), "vm", "<v#0>")),
                Reflection.property0(PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(MusicCategoryDelegates::class.java,
                        "choose_music_douyinCnRelease"), "data", "<v#1>")))
    }
}
