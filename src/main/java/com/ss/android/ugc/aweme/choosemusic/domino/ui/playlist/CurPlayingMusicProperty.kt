/*
 * Property reference that reads curPlayingMusic from a MusicPlayListState receiver and reports its
 * name, owner class and getter signature. MusicItemBinder resolves it against the play list view
 * model.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object CurPlayingMusicProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as MusicPlayListState).curPlayingMusic
    }

    override val name: String
        get() = "curPlayingMusic"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MusicPlayListState::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of a no-argument getter returning String, matching the string id the
        // binder reads.
        return "getCurPlayingMusic()Ljava/lang/String;"
    }
}
