/*
 * Backs a RecyclerView of indicator images in which each Boolean in the supplied list becomes one
 * item. Binding chooses between two drawables according to that entry. Item count, holder creation
 * and binding each check PatchProxy first, and only run this list-driven behaviour when the patch
 * does not claim the call.
 */
package com.ss.android.ugc.aweme.commerce.sdk.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CommerceCardIndicatorAdapter(context: Context, data: List<Boolean>) : RecyclerView.Adapter<CommerceCardIndicatorAdapter.ViewHolder>() { companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val context = context
    /**
     * The list is stored by reference, not copied, so the adapter shows later changes to it only
     * after RecyclerView is notified.
     */
    private val indicatorStates = data

    inner class ViewHolder : RecyclerView.ViewHolder {

        val indicator: ImageView

        constructor(itemView: View) : super(itemView) {
            // R.id.iv_indicator
            indicator = itemView.findViewById(2131169856)
        }

    }

    final override fun getItemCount(): Int {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 67429)
        return if (patchRedisResult.isSupported) patchRedisResult.result as Int else indicatorStates.size
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 67428)
        if (!patchRedisResult.isSupported) {
            // position comes from RecyclerView and stays below getItemCount, so it indexes
            // indicatorStates directly. A true entry gets the first drawable and a false entry the
            // second.
            if (indicatorStates[position]) {
                holder.indicator.setImageResource(2130838844)
            } else {
                holder.indicator.setImageResource(2130838843)
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var patchRedisResult = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 67427)
        // Inflates with attachToRoot false because RecyclerView attaches item views itself. parent
        // is still passed so the layout params are resolved.
        return if (patchRedisResult.isSupported) patchRedisResult.result as ViewHolder else ViewHolder(LayoutInflater.from(context).inflate(2131690052, parent, false))
    }

}
