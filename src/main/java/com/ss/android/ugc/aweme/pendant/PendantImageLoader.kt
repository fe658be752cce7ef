package com.ss.android.ugc.aweme.pendant

import com.bytedance.lighten.core.ImageRequest
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import io.reactivex.Observable

/** Loads a pendant's image into its view; the observable tells when it is shown or fails. */
class PendantImageLoader {

    /** Pendant images may be animated: their animation plays once shown. */
    fun configureBuilder(builder: ImageRequest) {
        builder.enableAnimation(true)
    }

    fun load(urlModel: UrlModel, imageView: SmartImageView): Observable<String> =
        Observable.create(PendantImageSubscriber(this, urlModel, imageView))
}
