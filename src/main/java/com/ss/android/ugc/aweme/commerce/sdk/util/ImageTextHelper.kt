/*
 * Loads a list of remote images and shows them as inline image spans in front of a text in a
 * TextView. loadAndSetText shows the plain text first. It then builds one single-bitmap Observable
 * per image through BitmapLoader and zips them together. BitmapCollector sorts the zipped results
 * by index into a list owned by that call, which the main-thread subscriber then hands to
 * buildSpannedText. Any load error goes to ErrorLogConsumer, which reports only the message
 * through ErrorReporter.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.image.callback.BaseControllerListener
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commerce.sdk.widget.VerticalCenterImageSpan
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

object ImageTextHelper {

    private fun createBitmapObservable(model: UrlModel, index: Int): Observable<IndexedBitmap> {
        // Passing the loader's subscribe as the ObservableOnSubscribe means nothing loads until
        // subscription, and each subscription starts a fresh load.
        return Observable.create<IndexedBitmap>(BitmapLoader(model, index)::subscribe)
    }

    // The image height is always 16dp; the imageSize argument is not read.
    fun loadAndSetText(
        imageList: List<UrlModel?>?,
        text: String?,
        margin: Float,
        imageSize: Float,
        textView: TextView
    ): Disposable? {
        // The plain text stays visible while images load, and it remains the final content if any
        // load fails.
        textView.text = text
        if (imageList.isNullOrEmpty()) {
            // With no images, the text is rebuilt without spans, and null is returned because
            // there is nothing to dispose.
            buildSpannedText(emptyList(), text, margin, 16f, textView)
            return null
        }
        // BitmapCollector fills this list inside the zip function, before the success callback
        // reads it.
        val bitmapArray = mutableListOf<Bitmap>()
        // Zip waits for one item from every source, and each loader emits once before completing,
        // so the collector and the subscriber run at most once. A null entry in imageList throws
        // here, before any subscription starts.
        return Observable.zip(imageList.mapIndexed { index, model -> createBitmapObservable(model!!, index) },
            BitmapCollector(bitmapArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // observeOn puts this on the main thread, where the TextView can be changed.
                buildSpannedText(bitmapArray, text, margin, 16f, textView)
            }, ErrorLogConsumer.instance)
    }

    fun buildSpannedText(bitmapArray: List<Bitmap>, text: String?, margin: Float, imageSize: Float, textView: TextView) {
        val builder = SpannableStringBuilder()
        for (i in bitmapArray) {
            val imageWidth = UIUtils.dip2Px(textView.context, imageSize).toInt()
            val imageHeight = UIUtils.dip2Px(textView.context, imageSize).toInt()
            // The height is fixed and the width keeps the aspect ratio. For example, at a density
            // of 3, 16dp gives a height of 48px, so a 100x50 bitmap becomes 96x48.
            val scallBitmap = Bitmap.createScaledBitmap(i, (imageWidth * 1.0f  / i.height * i.width).toInt(), imageHeight , true)
            val imgSpan =
                VerticalCenterImageSpan(textView.context, scallBitmap, -1)
            imgSpan.spacing = UIUtils.dip2Px(textView.context, margin).toInt()
            // The single space is the placeholder character that the image span covers over the
            // range 0 to 1.
            val span = SpannableString(" ")
            SpanHelper.setSpan(span, imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(span)
        }
        // A null text leaves only the image spans.
        text?.let {
            builder.append(it)
        }
        textView.text = builder
    }

    private object SpanHelper {
        fun setSpan(
            span: SpannableString,
            what: Any,
            start: Int,
            end: Int,
            flags: Int
        ): Unit = span.setSpan(what, start, end, flags)
    }

    private class BitmapLoader(private val model: UrlModel, private val index: Int) {

        fun subscribe(emitter: ObservableEmitter<IndexedBitmap>) {
            RemoteImageLoader.loadImage(model, 0, 0, object : BaseControllerListener<Bitmap?>() {
                override fun onLoaded(data: Bitmap?) {
                    // Nothing is emitted after disposal, for example once the subscriber has
                    // disposed the chain.
                    if (!emitter.isDisposed) {
                        // A null bitmap becomes an error, which fails the whole zip.
                        if (data == null) {
                            emitter.onError(
                                Throwable("load remote url fails, urlList: ${model.urlList}")
                            )
                        } else {
                            emitter.onNext(
                                IndexedBitmap(
                                    index,
                                    data
                                )
                            )
                            emitter.onComplete()
                        }
                    }
                }
            })
        }
    }

    private class BitmapCollector(private val bitmapArray: MutableList<Bitmap>) :
        Function<Array<Any>, Unit> {

        override fun apply(boArray: Array<Any>) {
            // Sorting by index puts the bitmaps back in imageList order; items that are not an
            // IndexedBitmap are skipped.
            boArray.sortedWith(IndexComparator()).forEach {
                (it as? IndexedBitmap)?.bitmap?.let {
                    bitmapArray.add(it)
                }
            }
        }
    }

    private class ErrorLogConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            ErrorReporter.reportError(t.message)
        }

        companion object {
            /**
             * The consumer holds no state, so one shared instance serves every call.
             */
            val instance = ErrorLogConsumer()
        }
    }

    private class IndexComparator : Comparator<Any> {

        override fun compare(boA: Any?, boB: Any?): Int {
            // A value that is not an IndexedBitmap compares as a null index, and compareValues
            // sorts nulls first.
            val obA = (boA as? IndexedBitmap)?.index
            val obB = (boB as? IndexedBitmap)?.index
            return compareValues(obA, obB)
        }
    }

}
