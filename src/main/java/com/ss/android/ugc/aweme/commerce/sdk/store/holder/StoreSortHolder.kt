package com.ss.android.ugc.aweme.commerce.sdk.store.holder

import android.view.View
import android.widget.TextView
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commerce.sdk.store.StoreModel
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.model.StoreSortOption
import com.bytedance.jedi.ext.adapter.ViewModelHosts

/** One sort option of the store: its name, marked while its order shows; a tap hands it to [onItemClick], if any. */
class StoreSortHolder(
    view: View,
    private val onItemClick: ((StoreSortOption) -> Unit)?
) : JediViewHolder<StoreSortHolder, StoreSortOption>(view), f {
    override fun bindPayloads(payloads: MutableList<Any>) {
        val option = getItem()
        val name = itemView.findViewById<TextView>(R.id.store_sort_name)
        name.text = option.name
        // The store's view model is found through the row's place in the fragment's views, so once it is in them.
        itemView.post { name.isSelected = ViewModelHosts.viewModelOf(this, StoreModel::class.java).state.sortType == option.id }
        itemView.setOnClickListener { onItemClick?.invoke(option) }
    }
}
