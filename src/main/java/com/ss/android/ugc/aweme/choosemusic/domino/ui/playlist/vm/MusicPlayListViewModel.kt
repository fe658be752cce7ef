/*
 * Backs a paged list of music models for a playlist screen. Two loader lambdas fetch pages of 20
 * from SyncedMusicListRepository and turn each response into a converted item list paired with an
 * r built from the hasMore flag and the cursor; e() and h() hand these loaders to the base
 * CommonListViewModel. Once the store is created, the view model attaches a select listener and a
 * playback callback to the state's helper, so that curPlayingMusic follows selection and stop.
 * Preview and play requests are action objects that run against a state and forward to the helper
 * on the Android main thread. Every method first asks PatchProxy.proxy whether a replacement is
 * supported, and if so returns or uses that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm

import com.bytedance.jedi.arch.ext.list.CommonListViewModel
import com.bytedance.jedi.arch.ext.list.c
import com.bytedance.jedi.arch.ext.list.r
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicAdapterHost
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicSelectListener
import com.ss.android.ugc.aweme.choosemusic.domino.repository.SyncedMusicListRepository
import com.ss.android.ugc.aweme.choosemusic.tracking.ChooseMusicUtils
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.player.callback.PlaybackCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class MusicPlayListViewModel : CommonListViewModel<MusicModel, MusicPlayListState>() {
    /**
     * The view model creates this repository itself and calls its clearSyncs in onCleared, so it
     * lives exactly as long as the view model.
     */
    val repo = SyncedMusicListRepository()

    // Loads the first page of the list
    private val initialLoader: (MusicPlayListState) -> Observable<Pair<List<MusicModel>, r>> = {
        val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 62063)
        if (result.isSupported) {
            result.result as Observable<Pair<List<MusicModel>, r>>
        } else {
            val cid = it.mCid
            // Passes 0 as the start and 20 as the count, so a first-page load ignores any cursor
            // already held in the payload.
            repo.fetchMusicList(0, 20, cid)
                .map { list ->
                    val listResult = PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 62062)
                    // On the normal path, ChooseMusicUtils.convertItems converts the raw items,
                    // which are then paired with an r built from the response's isHasMore and
                    // cursor.
                    if (listResult.isSupported) {
                        listResult.result as Pair<List<MusicModel>, r>
                    } else ChooseMusicUtils.convertItems(list.items) to r(list.isHasMore, list.cursor)
                }
        }
    }

    // Loads the next page, starting from the cursor kept in the current payload
    private val moreLoader: (MusicPlayListState) -> Observable<Pair<List<MusicModel>, r>> = {
        val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 62053)
        if (result.isSupported) {
            result.result as Observable<Pair<List<MusicModel>, r>>
        } else {
            val payload = it.substate.payload
            // Uses the same page size of 20 and the same mCid as the first page; only the start
            // value, taken from payload.c, differs.
            repo.fetchMusicList(payload.c, 20, it.mCid)
                .map { list ->
                    val listResult = PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 62052)
                    // This mapping matches the first-page loader's, so any change to the
                    // conversion has to be made in both loaders.
                    if (listResult.isSupported) {
                        listResult.result as Pair<List<MusicModel>, r>
                    } else ChooseMusicUtils.convertItems(list.items) to r(list.isHasMore, list.cursor)
                }
        }
    }

    override fun onStoreCreated() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62070).isSupported) {
            return
        }
        super.onStoreCreated()
        j()

        // withState reads the state once, so the listener and callback go onto the helper present
        // at that moment; a helper placed into state later gets neither.
        withState {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 62059).isSupported) {
                return@withState
            }
            (it.helper as MusicAdapterHost?)?.musicSelectListener = object : MusicSelectListener {
                override fun onMusicSelected(
                    model: MusicModel
                ) {
                    if (PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 62055).isSupported) {
                        return
                    }

                    reduceState {
                        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 62054).isSupported) {
                            return@reduceState it
                        }
                        // Records the selected music's id as curPlayingMusic, so the state always
                        // names the track the listener last reported as selected.
                        it.copy(curPlayingMusic = model.musicId)
                    }
                }

                // Progress reports are accepted but change no state.
                override fun onPlayProgress(model: MusicModel, position: Long) {
                    if (PatchProxy.proxy(arrayOf<Any>(model, position), this, changeQuickRedirect, false, 62056).isSupported) {
                        return
                    }
                }
            }

            // The playback callback is set through the helper's own type, without the
            // MusicAdapterHost cast used for the select listener.
            it.helper?.setPlaybackCallback(object : PlaybackCallback {
                override fun onPlaybackStop() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62058).isSupported) {
                        return
                    }

                    reduceState {
                        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 62057).isSupported) {
                            return@reduceState it
                        }
                        // Clears curPlayingMusic when playback stops on its own, so no track stays
                        // marked as current after the player goes idle.
                        it.copy(curPlayingMusic = null)
                    }
                }
            })
        }
    }

    override fun onCleared() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62068).isSupported) {
            return
        }
        super.onCleared()
        // Runs after the base cleanup, on the repository this view model created.
        repo.clearSyncs()
    }

    /**
     * Reads the helper from the state given to invoke and posts previewMusic(model, 3) to the main
     * thread, so invoke returns before the preview begins; if the helper is null, the posted task
     * does nothing.
     */
    class PreviewMusicAction(private val model: MusicModel) : (MusicPlayListState) -> Unit {
        override fun invoke(state: MusicPlayListState) {
            if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 62061).isSupported) {
                return
            }
            AndroidSchedulers.mainThread().scheduleDirect {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62060).isSupported) {
                    return@scheduleDirect
                }
                state.helper?.previewMusic(model, 3)
            }
        }
    }

    /**
     * Schedules work the same way as PreviewMusicAction but calls playMusic with the extra
     * arguments true and false. Neither action changes state itself; curPlayingMusic changes only
     * when the select listener is told of a selection.
     */
    class PlayMusicAction(private val model: MusicModel) : (MusicPlayListState) -> Unit {
        override fun invoke(state: MusicPlayListState) {
            if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 62051).isSupported) {
                return
            }
            AndroidSchedulers.mainThread().scheduleDirect {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62050).isSupported) {
                    return@scheduleDirect
                }
                state.helper?.playMusic(model, 3, true, false)
            }
        }
    }

    /**
     * Unlike onPlaybackStop, this path clears curPlayingMusic itself after calling stop(). The
     * state is therefore cleared even when the helper is null and nothing was stopped.
     */
    fun stopPlayback() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62072).isSupported) {
            return
        }

        withState {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 62066).isSupported) {
                return@withState
            }
            // The helper is stopped on the main thread, and curPlayingMusic is cleared only after
            // stop() has been called, so state never shows no track while one is still playing.
            AndroidSchedulers.mainThread().scheduleDirect {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62065).isSupported) {
                    return@scheduleDirect
                }
                it.helper?.stop()
                reduceState { s ->
                    if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 62064).isSupported) {
                        return@reduceState s
                    }
                    s.copy(curPlayingMusic = null)
                }
            }
        }
    }

    /**
     * Returns a default MusicPlayListState unless PatchProxy supplies one.
     */
    override fun createInitialState(): MusicPlayListState {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62071)
        return if (result.isSupported) {
            result.result as MusicPlayListState
        } else MusicPlayListState()
    }

    /**
     * e() and h() return the first-page and next-page loaders, and each returns the same lambda
     * instance on every call.
     */
    override fun e(): (MusicPlayListState) -> Observable<Pair<List<MusicModel>, r>> {
        return initialLoader
    }

    override fun h(): (MusicPlayListState) -> Observable<Pair<List<MusicModel>, r>> {
        return moreLoader
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
