/*
 * Loads a place's room-booking items into state: fetchRoomBooks marks the request Loading, runs
 * the fetch on the io scheduler, and then, on the main thread, stores the list with Success or
 * records Fail on error.
 */
package com.ss.android.ugc.aweme.poi.presenter

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.poi.repository.PoiRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PoiRoomBookViewModel :
    JediBaseViewModel<PoiRoomBookState>() {
    private val repository = PoiRepository()

    override fun defaultState(): PoiRoomBookState = PoiRoomBookState()

    fun fetchRoomBooks(poiId: String) {
        // Loading is set before subscribing so observers see the request in flight.
        setState { copy(async = Loading()) }
        // Success carries an empty string, and the fetched list is stored in poiSpuList instead.
        Single.fromObservable(repository.poiRoomFetcher.request(poiId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.poiSpuList }
            .subscribe(
                { list ->
                    setState { copy(poiSpuList = list, async = Success("")) }
                },
                { error ->
                    setState { copy(async = Fail(error)) }
                })
    }
}
