/*
 * Binds one store product into a reused list row: its image, an optional video badge with
 * duration, a title with shop-icon image spans, coupon tags, price and a sales or source line,
 * plus view-model observation and a click action. Shop icons load as bitmaps on an io thread and
 * are zipped together, and the title is then rebuilt on the main thread. That subscription is kept
 * in pendingDisposable and in the shared CompositeDisposable, so the next bind removes the
 * previous one. VideoDurationUpdater reads the videoDuration field set by bind to show the time
 * that remains.
 */
package com.bytedance.android.shopping.store.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.android.ec.core.media.ImageLoader
import com.bytedance.android.ec.core.media.VideoHelper
import com.bytedance.android.ec.core.utils.ImageSpanBuilder
import com.bytedance.android.ec.core.utils.BitmapCollector
import com.bytedance.android.ec.core.utils.BitmapSubscriber
import com.bytedance.android.ec.core.utils.ErrorLogConsumer
import com.bytedance.android.ec.core.utils.ImageTextConsumer
import com.bytedance.android.ec.core.utils.ResourceUtils
import com.bytedance.android.ec.core.utils.TimeFormatUtils
import com.bytedance.android.ec.core.widget.PriceView
import com.bytedance.android.ec.core.widget.RoundedLinearLayout
import com.bytedance.android.ec.core.widget.SquareFrameLayout
import com.bytedance.android.ec.core.widget.flow.FlowLayout
import com.bytedance.android.ec.core.widget.flow.TagAdapter
import com.bytedance.android.ec.core.widget.flow.TagFlowLayout
import com.bytedance.android.shopping.store.StoreModel
import com.bytedance.android.shopping.store.dto.Promotion
import com.bytedance.android.shopping.store.dto.StorePromotion
import com.bytedance.android.shopping.utils.CouponUtils
import com.bytedance.android.shopping.utils.PriceFormatter
import com.bytedance.ies.uikit.util.IESUIUtils
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.jedi.ext.adapter.hostViewModel
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class StoreResultHolder(
        viewGroup: ViewGroup,
        @JvmField val sessionId: String,
        private val mIdRecords: HashSet<String>,
        private val compositeDisposable: CompositeDisposable
) : JediSimpleViewHolder<StorePromotion>(
        LayoutInflater.from(viewGroup.context).inflate(
                2131690525, viewGroup, false
        )
) {
    /**
     * This is null whenever the bound product has no usable video.
     */
    @JvmField
    var videoId: String? = null
    @JvmField
    var videoDuration: Long? = null
    private val viewModel by hostViewModel<StoreModel>()
    /**
     * This is the shop-icon subscription from the latest bind. It is kept so a rebind can cancel
     * it.
     */
    private var pendingDisposable: Disposable? = null

    override fun bind(item: StorePromotion) {
        val product = item
        // store_video_wrap_box
        VideoHelper.getVideo(sessionId, itemView.findViewById<RelativeLayout>(2131174676))
        // Only the first preferred image is loaded, sized to the wrap box's current size. A null
        // or empty list clears the controller, so a reused row does not keep the previous
        // product's image.
        product.preferredImages()?.takeIf { it.isNotEmpty() }?.first()?.let { model ->
            // store_item_image, sized by store_image_wrap_box
            itemView.findViewById<SimpleDraweeView>(2131174643).let { view ->
                ImageLoader.loadImage(view, model,
                        itemView.findViewById<SquareFrameLayout>(2131174642).width,
                        itemView.findViewById<SquareFrameLayout>(2131174642).height)
            }
        } ?: itemView.findViewById<SimpleDraweeView>(2131174643).setController(null)
        // The badge is shown only when VideoHelper reports a video and a non-null duration for
        // lastAwemeId. Otherwise both fields are reset to null and the badge is hidden.
        product.lastAwemeId?.takeIf { awemeId -> VideoHelper.run {
            hasVideo(awemeId) && getVideoDuration(awemeId) != null
        } }?.let { awemeId ->
            videoId = awemeId
            videoDuration = VideoHelper.getVideoDuration(awemeId)
            // store_video_play_area
            itemView.findViewById<RoundedLinearLayout>(2131174675).visibility = View.VISIBLE
            VideoHelper.getVideoDuration(awemeId)?.let { duration ->
                // store_time_span
                itemView.findViewById<TextView>(2131174666).text = TimeFormatUtils.formatDuration(duration)
            }
            // This background differs from the one VideoDurationUpdater sets once playback reports
            // a position.
            itemView.findViewById<View>(2131174632).setBackgroundResource(2130839560)
        } ?: run {
            videoId = null
            videoDuration = null
            itemView.findViewById<RoundedLinearLayout>(2131174675).visibility = View.GONE
        }
        // CompositeDisposable.remove also disposes the subscription, so a late icon load for the
        // previous product cannot overwrite this row's title.
        pendingDisposable?.let {
            compositeDisposable.remove(it)
        }
        val shopIcons = product.shopIcons
        val longTitle = product.longTitle()
        // store_title
        itemView.findViewById<TextView>(2131174667).text = longTitle
        // The if/else is an expression. With no icons it yields null, so nothing is tracked;
        // otherwise the let below records the Disposable returned by subscribe.
        if (shopIcons.isNullOrEmpty()) {
            ImageSpanBuilder.appendImageSpans(
                    emptyList(),
                    longTitle,
                    3f,
                    16f,
                    itemView.findViewById<TextView>(2131174667))
            null
        } else {
            val list = ArrayList<Bitmap>()
            // zip emits only after every icon source has emitted, so the title consumer runs once
            // for all icons. Errors go to ErrorLogConsumer instead of the title consumer.
            Observable.zip(
                    shopIcons.mapIndexed { index, model -> Observable.create(
                            BitmapSubscriber(model!!, index)
                    ) },
                    BitmapCollector(list)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ImageTextConsumer(list, longTitle, 3f, 16f, itemView.findViewById<TextView>(2131174667)), ErrorLogConsumer)
        }?.let {
            pendingDisposable = it
            compositeDisposable.add(it)
        }
        bindCoupons(product)
        // store_price
        itemView.findViewById<PriceView>(2131174648).visibility = View.VISIBLE
        if (product.isThirdParty) {
            itemView.findViewById<PriceView>(2131174648).setPriceText(
                    PriceFormatter.formatPrice(
                            product.minPrice
                    )
            )
        } else {
            // For a sec-kill product that lacks secKillInfo, the price is null and the price view
            // is hidden rather than falling back to minPrice.
            val price = if (product.isGoodInSecKill) product.toutiao?.secKillInfo?.skuMinPrice else product.minPrice
            if (price == null) {
                // INVISIBLE keeps the price's space in the layout.
                itemView.findViewById<PriceView>(2131174648).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<PriceView>(2131174648).setPriceText(PriceFormatter.formatPrice(price))
            }
        }

        // store_sale_or_good_source
        itemView.findViewById<TextView>(2131174652).text = when {
            // The first matching case wins, so a XIAO_DIAN product shows its fixed sales count
            // even when it is third-party.
            product.promotionSource == Promotion.Source.XIAO_DIAN.type -> ResourceUtils.Strings.getString(
                    itemView.context, 2131565425, IESUIUtils.getDisplayCount(product.fixedSales, "w"))
            product.isThirdParty -> product.goodsSource
            else -> ResourceUtils.Strings.getString(itemView.context, 2131560743, product.toutiao?.shopName)
        }

        if (!mIdRecords.contains(product.productId ?: "")) {
            // The observation runs only for the first bind of a product id across every holder
            // sharing mIdRecords. Binding the same product again adds no second one.
            observe(viewModel, bindingCallback(this, product))
            // A null product id is stored and checked as "", so products without an id share one
            // record.
            mIdRecords.add(product.productId ?: "")
        }
        // The listener is replaced on each bind, so a click always acts on the product bound most
        // recently.
        itemView.setOnClickListener { observe(viewModel, productAction(this, product)) }
    }

    /**
     * Blank coupon texts are dropped. If none remain, the container is hidden; otherwise a new
     * adapter is set on every bind.
     */
    private fun bindCoupons(product: StorePromotion) {
        CouponUtils.Formatter.getCouponTexts(itemView.context, product)
                .filter { it.isNotEmpty() }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // store_coupon_container
                    itemView.findViewById<TagFlowLayout>(2131174638).visibility = View.VISIBLE
                    itemView.findViewById<TagFlowLayout>(2131174638).adapter = object : TagAdapter<String>(it) {
                        override fun getView(parent: FlowLayout, i: Int, o: String): View {
                            // With attachToRoot set to false, the tag is not added to itemView,
                            // and itemView only supplies the layout params.
                            return LayoutInflater.from(itemView.context).inflate(
                                    2131690522, itemView as ViewGroup, false).apply {
                                // store_coupon
                                findViewById<TextView>(2131174637).text = o
                            }
                        }
                    }
                } ?: run {
            itemView.findViewById<TagFlowLayout>(2131174638).visibility = View.GONE
        }
    }

    /**
     * This takes a playback position and shows the time that remains. It does nothing when no
     * video duration is bound, and a null position counts as 0. For example, a duration of 15000
     * with position 4000 formats 11000.
     */
    inner class VideoDurationUpdater : (Long?) -> Unit {
        override fun invoke(position: Long?) {
            videoDuration?.let { duration ->
                val progress = position ?: 0L
                itemView.findViewById<View>(2131174632).setBackgroundResource(2130839559)
                itemView.findViewById<TextView>(2131174666).text = TimeFormatUtils.formatDuration(duration - progress)
            }
        }

    }

    companion object {
    }

}
