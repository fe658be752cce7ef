/*
 * Shows a horizontal row of video cards, each with a cover, title, author avatar and nickname,
 * from a list the caller fills. The adapter binds each position through VideoViewHolder.bind and
 * reports an item's first appearance through the onItemShow callback. Tapping a card hands the
 * video and its cover view to the onItemClick callback. Tapping the avatar or the name opens the
 * author's profile and posts an analytics event that tells the two taps apart.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.metrics.EventBuilder
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.router.RouteBuilder

/**
 * Both callbacks are optional; when either is null, that action is skipped silently.
 */
class LabelHorizontalSlideAdapter(private val onItemClick: ((Aweme, View) -> Unit)?, private val onItemShow: ((Aweme) -> Unit)?) : RecyclerView.Adapter<LabelHorizontalSlideAdapter.VideoViewHolder>() {

    /**
     * The adapter never notifies itself, so a caller who edits this list must call one of the
     * notify methods to refresh the views.
     */
    @JvmField
    val items: MutableList<Aweme> = ArrayList()
    /**
     * Holds the aid values already reported; nothing here clears it, so an aid removed and added
     * again later is not reported twice.
     */
    private val exposedIds = HashSet<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: VideoViewHolder, position: Int) {
        val model = items[position]
        viewHolder.bind(model, onItemClick)
        // Report each item's exposure only the first time it is bound
        if (!exposedIds.contains(model.aid)) {
            onItemShow?.invoke(model)
            exposedIds.add(model.aid)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder.create(parent)
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {

            fun create(parent: ViewGroup): VideoViewHolder {
                // The layout is inflated with attachToRoot false because RecyclerView attaches the
                // item view itself.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_label_video_grid_and_label, parent, false)
                return VideoViewHolder(itemView)
            }
        }

        fun bind(aweme: Aweme?, function: ((Aweme, View) -> Unit)?) {
            // With a null aweme or video, bind returns before touching any view, so a recycled
            // holder keeps whatever its previous bind set.
            aweme ?: return
            aweme.video ?: return

            RemoteImageLoader.bindImage(itemView.findViewById<RemoteImageView>(R.id.video_item_cover), aweme.video.cover)

            RemoteImageLoader.bindImage(itemView.findViewById<AvatarImageView>(R.id.iv_avatar), aweme.author?.avatarMedium)

            itemView.findViewById<DmtTextView>(R.id.video_item_title)
                .text = aweme.desc

            // The name is written only when a nickname exists; without one, the text view keeps
            // its current contents.
            aweme.author?.nickname?.let {
                itemView.findViewById<DmtTextView>(R.id.commerce_user_name).text = it
            }

            // New listeners are made on every bind so that each one captures the aweme now shown,
            // not one from a recycled position.
            itemView.setOnClickListener(ItemClickListener(this, function, aweme))
            itemView.findViewById<AvatarImageView>(R.id.iv_avatar)
                .setOnClickListener(AvatarClickListener(aweme))
            itemView.findViewById<DmtTextView>(R.id.commerce_user_name)
                .setOnClickListener(NameClickListener(aweme))
        }

        class ItemClickListener(private val holder: VideoViewHolder, private val function: ((Aweme, View) -> Unit)?, private val aweme: Aweme) : View.OnClickListener {
            override fun onClick(view: View) {
                // The callback gets the cover image view rather than the clicked root view.
                function?.invoke(aweme, holder.itemView.findViewById<RemoteImageView>(R.id.video_item_cover))
            }
        }

        class AvatarClickListener(private val aweme: Aweme) : View.OnClickListener {
            override fun onClick(view: View) {
                // Runs only when the author and uid are present; it routes to the profile by uid,
                // adds sec_user_id, and logs the tap with enter method click_head.
                if (aweme.author != null && aweme.author.uid != null) {
                    AppRouter.get().openUrl(RouteBuilder.with("aweme://user/profile/${aweme.author.uid}").withParam("sec_user_id", aweme.author.secUid).build())
                    EventBuilder().setAwemeInfo(aweme.aid, aweme.authorUid).setEnterMethod("click_head").setEnterFrom("ec_seed_page").setToUserId(aweme.authorUid).setFollowStatus(aweme.author?.followStatus
                            ?: -2).post()
                }
            }
        }

        class NameClickListener(private val aweme: Aweme) : View.OnClickListener {
            override fun onClick(view: View) {
                // Same route and event as the avatar tap, except that the enter method is
                // click_name.
                if (aweme.author != null && aweme.author.uid != null) {
                    AppRouter.get().openUrl(RouteBuilder.with("aweme://user/profile/${aweme.author.uid}").withParam("sec_user_id", aweme.author.secUid).build())
                    EventBuilder().setAwemeInfo(aweme.aid, aweme.authorUid).setEnterMethod("click_name").setEnterFrom("ec_seed_page").setToUserId(aweme.authorUid).setFollowStatus(aweme.author?.followStatus
                            ?: -2).post()
                }
            }
        }
    }
}
