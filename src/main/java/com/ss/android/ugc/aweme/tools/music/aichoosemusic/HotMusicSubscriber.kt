/*
 * Works like the paged loader, but asks the music service for the hot list with no arguments and
 * emits the result without caching it. A faulted, unfinished or null-result task becomes an
 * IllegalStateException.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.ss.android.ugc.aweme.component.music.MusicService
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object HotMusicSubscriber : ObservableOnSubscribe<List<MusicModel>> {

    override fun subscribe(emitter: ObservableEmitter<List<MusicModel>>) {
        (MusicService.createIMusicServicebyMonsterPlugin(false) as IMusicService)
                .refreshHotMusicList()?.continueWith {
                    // This check runs before result is read, so a failed task never reaches
                    // onNext.
                    if (it.isFaulted || !it.isCompleted) {
                        emitter.onError(IllegalStateException("Result is null"))
                        return@continueWith
                    }
                    if (it.result != null) {
                        emitter.onNext(it.result)
                    } else {
                        emitter.onError(IllegalStateException("Result is null"))
                    }
                }
    }
}
