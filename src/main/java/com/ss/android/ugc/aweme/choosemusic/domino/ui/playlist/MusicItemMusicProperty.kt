/*
 * Property reference that reads music from a MusicItemState receiver and reports its name, owner
 * class and getter signature. MusicItemBinder resolves it against the item view model.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MusicItemMusicProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as MusicItemState).music
    }

    override val name: String
        get() = "music"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MusicItemState::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of a no-argument getter returning MusicModel, the type the binder casts
        // to.
        return "getMusic()Lcom/ss/android/ugc/aweme/shortvideo/model/MusicModel;"
    }
}
