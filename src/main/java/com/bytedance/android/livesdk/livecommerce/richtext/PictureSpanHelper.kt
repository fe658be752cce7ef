/*
 * Shows remote pictures as inline images ahead of text in a TextView. When every URL has a live
 * bitmap in bitmapCache, setPictureText renders at once; otherwise it arms a 250 ms plain-text
 * fallback, loads each URL through RemoteBitmapSource, zips the results, sorts them by index and
 * renders them on the main thread. Successful loads fill bitmapCache, so repeat calls can skip
 * loading while the bitmaps stay reachable.
 */
package com.bytedance.android.livesdk.livecommerce.richtext

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

object PictureSpanHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Weak references let the bitmaps be collected, so an entry can exist yet yield null, which
     * getCachedBitmaps treats as a miss.
     */
    internal val bitmapCache = HashMap<String, WeakReference<Bitmap>>()

    @JvmStatic
    fun setPictureText(
        pictures: List<String>,
        text: String?,
        margin: Float,
        height: Float,
        textView: TextView
    ): Disposable? {
        // If a patch in changeQuickRedirect reports isSupported, its result is returned instead of
        // running the body; the same check opens each method in this object.
        val proxy = PatchProxy.proxy(
            arrayOf(pictures, text, 4f, 16f, textView),
            null, changeQuickRedirect, true, 33321
        )
        if (proxy.isSupported) {
            return proxy.result as Disposable?
        }

        // With no URLs the text is shown at once and null is returned, since nothing is pending.
        if (pictures.isEmpty()) {
            renderPictures(emptyList(), text, 4f, 16f, textView)
            return null
        }

        val cacheBitmaps = getCachedBitmaps(pictures)
        // getCachedBitmaps returns either one bitmap per URL or an empty list, so for a non-empty
        // list equal sizes means every URL was cached.
        if (cacheBitmaps.size == pictures.size) {
            renderPictures(cacheBitmaps, text, 4f, 16f, textView)
            return null
        }

        // If the view is still empty after 250 ms, plain text is shown; a later successful render
        // overwrites it.
        textView.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33313).isSupported) {
                    return
                }

                try {
                    if (TextUtils.isEmpty(textView.text.toString())) {
                        textView.text = text
                    }
                } catch (e: Exception) {

                }
            }
        }, 250)

        // Past the cache check cacheBitmaps is empty, so the zipper builds the ordered list from
        // scratch. One failed load fails the whole zip and only the text is shown. The returned
        // Disposable lets the caller cancel the loads.
        return Observable.zip(pictures.mapIndexed { index, url ->
            val proxy = PatchProxy.proxy(arrayOf(url, Integer.valueOf(index)), this, changeQuickRedirect, false, 33320)
            if (proxy.isSupported) {
                return@mapIndexed proxy.result as Observable<SequenceBitmap>
            }

            Observable.create(RemoteBitmapSource(url, index))
        }, object : Function<Array<Any>, Unit> {
            override fun apply(rets: Array<Any>) {
                if (PatchProxy.proxy(arrayOf(rets), this, changeQuickRedirect, false, 33315).isSupported) {
                    return
                }

                // Sorting by the index each RemoteBitmapSource attached puts the bitmaps back in
                // request order.
                val sortedResults = rets.sortedWith(IndexComparator())
                for (bitmap in sortedResults) {
                    if (bitmap is SequenceBitmap) {
                        cacheBitmaps.add(bitmap.bitmap)
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Unit> {
                override fun accept(unit: Unit) {
                    if (PatchProxy.proxy(arrayOf(unit), this, changeQuickRedirect, false, 33316).isSupported) {
                        return
                    }

                    renderPictures(cacheBitmaps, text, 4f, 16f, textView)
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 33317).isSupported) {
                        return
                    }

                    textView.text = text
                }
            })
    }

    /**
     * Stops at the first URL without a live bitmap and returns an empty list, so a partial hit
     * counts as a full miss.
     */
    private fun getCachedBitmaps(urls: List<String>): MutableList<Bitmap> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(urls), this, changeQuickRedirect, false, 33323)
        if (proxy.isSupported) {
            return proxy.result as MutableList<Bitmap>
        }

        val cacheBitmaps = ArrayList<Bitmap>()
        for (url in urls) {
            val cacheBitmap = bitmapCache.get(url)?.get()
            if (cacheBitmap != null) {
                cacheBitmaps.add(cacheBitmap)
            } else {
                return ArrayList()
            }
        }
        return cacheBitmaps
    }

    fun renderPictures(list: List<Bitmap>, text: String?, margin: Float, height: Float, textView: TextView) {
        if (PatchProxy.proxy(
                arrayOf(
                    list,
                    text,
                    margin,
                    height,
                    textView
                ), this, changeQuickRedirect, false, 33322
            ).isSupported
        ) {
            return
        }

        val stringBuilder = SpannableStringBuilder()
        for (bitmap in list) {
            // Scales each bitmap to the target height while keeping its aspect ratio: if dip2Px
            // turns 16 into 48 pixels, a 100x50 bitmap becomes 96x48.
            val viewHeight = UIUtils.dip2Px(textView.context, height).toInt()
            val bitmapWidth = (viewHeight.toFloat() * 1.0F / (bitmap.height.toFloat()) * (bitmap.width.toFloat())).toInt()
            val bmp = Bitmap.createScaledBitmap(bitmap, bitmapWidth, viewHeight, true)
            // Each image is carried by a single space character, so the images sit inline before
            // the text.
            val str = SpannableString(" ")
            val span = PaddedImageSpan(textView.context, bmp, -1)
            span.margin = UIUtils.dip2Px(textView.context, margin).toInt()
            SpanSetter.setSpan(str, span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.append(str)
        }

        text?.let {
            stringBuilder.append(text)
        }

        textView.text = stringBuilder
    }
}
