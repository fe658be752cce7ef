package com.ss.android.ugc.aweme.im.sdk.group.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.search.KeywordHighlighter
import com.ss.android.ugc.aweme.im.sdk.relations.search.MemberItemMapper
import com.ss.android.ugc.aweme.im.service.model.IMContact

/** The parts of a member row that depend on the list around it: the search word, the index letter, the badge. */
object ItemBinder {
    private const val KEYWORD_COLOR = 0xFFFE2C55.toInt()

    /**
     * While a search runs, the name with the searched word marked and no index letters; otherwise
     * the index letter over the first row of each letter (as the index bar groups the list). The
     * verified badge shows for a member whose user has a verification.
     */
    @JvmStatic
    fun bind(item: IMContact, lastItem: IMContact?, nameTv: TextView?, detailTv: TextView?, indexTv: TextView?,
             verifyIv: ImageView?, viewModel: GroupMemberListViewModel?) {
        val keyword = viewModel?.getSearchKeyword() ?: ""
        val name = item.displayName ?: ""
        if (keyword.isNotEmpty()) {
            nameTv?.text = KeywordHighlighter.highlightKeyword(KEYWORD_COLOR, name, keyword, 0)
            indexTv?.visibility = View.GONE
        } else {
            val letter = MemberItemMapper.instance.buildIndex(listOf(item)).first[0]
            val lastLetter = lastItem?.let { MemberItemMapper.instance.buildIndex(listOf(it)).first[0] }
            indexTv?.text = letter
            indexTv?.visibility = if (letter != lastLetter) View.VISIBLE else View.GONE
        }
        val user = (item as? GroupMemberItem)?.user
        verifyIv?.visibility = if (!user?.customVerify.isNullOrEmpty() || !user?.enterpriseVerifyReason.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
