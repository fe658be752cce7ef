/*
 * Loads one page of hot music as an RxJava source. On subscribe it asks the music service for
 * pageCount items starting at pageOffset, then turns the finished task into either an emitted list
 * or an IllegalStateException. A successful page is also stored in
 * AIChooseMusicManager.hotMusicList before it is emitted.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.ss.android.ugc.aweme.component.music.MusicService
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class HotMusicPageSubscriber(
        private val pageOffset: Int,
        private val pageCount: Int,
        private val forceRefresh: Boolean) : ObservableOnSubscribe<List<MusicModel>> {

    override fun subscribe(emitter: ObservableEmitter<List<MusicModel>>) {
        (MusicService.createIMusicServicebyMonsterPlugin(false) as IMusicService)
                .refreshHotMusicList(pageOffset, pageCount, forceRefresh)?.continueWith {
                    // A faulted or unfinished task fails with the same message as a null result.
                    if (it.isFaulted || !it.isCompleted) {
                        emitter.onError(IllegalStateException("Result is null"))
                        return@continueWith
                    }
                    if (it.result != null) {
                        AIChooseMusicManager.hotMusicList = it.result
                        emitter.onNext(it.result)
                    } else {
                        emitter.onError(IllegalStateException("Result is null"))
                    }
                }
    }
}
