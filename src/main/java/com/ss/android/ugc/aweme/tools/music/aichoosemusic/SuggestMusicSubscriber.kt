/*
 * Requests AI-suggested music for a keyword and source id as an RxJava source, and only does so
 * for a logged-in account. The request arguments and option come from AIChooseMusicManager. The
 * finished service task becomes either one emitted SuggestMusicList or an IllegalStateException.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.ss.android.ugc.aweme.component.music.MusicService
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class SuggestMusicSubscriber(private val keyword: String, private val sourceId: String) :
        ObservableOnSubscribe<SuggestMusicList> {

    override fun subscribe(emitter: ObservableEmitter<SuggestMusicList>) {
        // 未登录，无法提供AI推歌服务，取消任务
        if (!ServiceLocator.get().account.isLogin) {
            // The manager's task is cancelled before the error is raised, and the return keeps the
            // music service from being called.
            AIChooseMusicManager.cancelTask()
            emitter.onError(IllegalStateException("User not login, cancel upload request."))
            return
        }

        (MusicService.createIMusicServicebyMonsterPlugin(false) as IMusicService)
                .refreshSuggestList(AIChooseMusicManager.suggestListArgument(), keyword, sourceId,
                        AIChooseMusicManager.suggestListOption)?.continueWith {
                    // A faulted or unfinished task is reported the same way as a null result, so
                    // subscribers see one error message for all three cases.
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
