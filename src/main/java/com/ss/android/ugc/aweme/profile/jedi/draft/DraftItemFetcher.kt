/*
 * Emits the given draft unchanged as a one-item Observable, which DraftListRepository pairs with
 * the converter for single-draft updates.
 */
package com.ss.android.ugc.aweme.profile.jedi.draft

import com.bytedance.jedi.model.f.d
import com.ss.android.ugc.aweme.draft.model.DraftItem
import io.reactivex.Observable

class DraftItemFetcher : d<DraftItem, DraftItem>() {
    override fun a(req: DraftItem): Observable<DraftItem> {
        return Observable.just(req)
    }
}
