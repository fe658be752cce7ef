/*
 * Builds the domino tree for the music playlist fragment. Invoking the provider first asks the
 * patch proxy for a replacement result and returns it when supported; otherwise it creates a
 * fragment domino. Inside that builder, the fragment's music class params go into the domino
 * context before the container is added, so the context already holds them when the container is
 * bound.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.bytedance.domino.DominoBase
import com.bytedance.domino.dsl.container
import com.bytedance.domino.fragmentDomino
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Acts as a zero-argument function returning DominoBase, so an instance can be passed wherever
 * such a factory lambda is expected.
 */
class DominoPlaylistProvider (val fragment: MusicPlayListFragment) : () -> DominoBase {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): DominoBase {
        val redirect = changeQuickRedirect
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 61970)
        if (result.isSupported) {
            return result.result as DominoBase
        }
        return fragmentDomino(fragment) {
            val redirect2 = changeQuickRedirect
            // The builder lambda makes its own patch check; when patched, neither the context
            // element nor the container is added.
            if (PatchProxy.proxy(arrayOf<Any>(this), this, redirect2, false, 61969).isSupported) {
                return@fragmentDomino
            }
            // Expose the fragment's music bean to the domino tree
            dominoContext += MusicMobHolder(fragment.getMusicClass())
            // The container receives this provider, which gives it access to the fragment.
            container(ContainerBinder(DominoPlaylistContainer(this@DominoPlaylistProvider)))
        }
    }
}
