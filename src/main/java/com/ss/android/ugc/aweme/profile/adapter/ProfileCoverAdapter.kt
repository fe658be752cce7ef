/*
 * Lists cover URLs in a RecyclerView and marks the signed-in user's current cover. setData
 * replaces the list and redraws every row. onBindViewHolder loads each cover's image and compares
 * the cover with the first of the user's coverUrls to choose between the selected mark and the
 * select text. Taps on the select area are handed to the callback with that row's cover.
 */
package com.ss.android.ugc.aweme.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * The cover library's covers: each row shows the cover and, unless it is the user's current cover,
 * the select text, whose tap hands the cover to [callback].
 */
class ProfileCoverAdapter(private val callback: CoverSelectCallback) :
        RecyclerView.Adapter<ProfileCoverAdapter.CoverViewHolder>() {

    interface CoverSelectCallback {
        fun onCoverSelected(urlModel: UrlModel)
    }

    private var covers: List<UrlModel> = emptyList()

    fun setData(data: List<UrlModel>) {
        covers = data
        // Every row is redrawn because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = covers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CoverViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mz_, parent, false))

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        val cover = covers[position]
        RemoteImageLoader.bindImage(holder.coverImage, cover)
        val current = AccountProxyService.userService().curUser?.coverUrls
        // Only the first current cover counts, compared with UrlModel equality. A signed-out user
        // or empty coverUrls leaves every row unselected. For example, with coverUrls [A, B] and
        // covers [B, A], only the row for A shows the selected mark.
        val isSelected = !current.isNullOrEmpty() && current[0] == cover
        holder.selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.unselectedText.visibility = if (isSelected) View.GONE else View.VISIBLE
        // The play icon is hidden on every row in this adapter.
        holder.playIcon.visibility = View.GONE
        // The listener is set again on each bind, so a reused holder hands over its new cover.
        // Tapping the cover that is already selected still reaches the callback.
        holder.selectArea.setOnClickListener { callback.onCoverSelected(cover) }
    }

    class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: RemoteImageView = itemView.findViewById(R.id.ans)
        val selectArea: View = itemView.findViewById(R.id.a6h)
        val unselectedText: View = itemView.findViewById(R.id.dop)
        val selectedImage: View = itemView.findViewById(R.id.br9)
        val playIcon: View = itemView.findViewById(R.id.cpw)
    }
}
