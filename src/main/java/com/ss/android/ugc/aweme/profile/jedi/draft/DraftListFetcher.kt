/*
 * Loads the full draft list off the main thread and delivers it on the main thread. The Unit
 * request carries no data. DraftListLoader prepares the profile services, asks the external draft
 * service for its list and returns a sorted copy of it.
 */
package com.ss.android.ugc.aweme.profile.jedi.draft

import com.bytedance.jedi.model.f.d
import com.ss.android.ugc.aweme.draft.model.DraftItem
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.profile.service.ProfileServiceUtils
import com.ss.android.ugc.aweme.services.IExternalService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class DraftListFetcher : d<Unit, List<DraftItem>>() {
    override fun a(req: Unit): Observable<List<DraftItem>> {
        // fromCallable runs the loader on each subscription, so nothing loads until something
        // subscribes.
        return Observable.fromCallable(DraftListLoader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Loads the drafts, newest first.
    object DraftListLoader : Callable<List<DraftItem>> {
        override fun call(): List<DraftItem> {
            ProfileServiceUtils.prepare()
            val draftService = (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).draftService()
            return draftService.draftList(true).apply {
                // Lists with zero or one item skip sorting.
                if (size > 1) {
                    // Comparing o2 against o1 reverses the order, so times 5 and 9 come out as 9,
                    // 5.
                    sortWith(Comparator { o1, o2 -> compareValues(o2.time, o1.time) })
                }
            }.toList()
        }
    }
}
