/*
 * Shows promotion products as rows, with StorePromotionDiffer matching rows by productId. Every
 * holder this adapter creates gets the same session id, disposable container and product id set.
 */
package com.bytedance.android.shopping.store.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.ec.core.jedi.JediBaseSingleTypeAdapter
import com.bytedance.android.shopping.store.dto.PromotionProduct
import com.bytedance.android.shopping.store.holder.StoreResultHolder
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediViewHolder
import io.reactivex.disposables.CompositeDisposable

class StoreResultAdapter(
    parent: LifecycleOwner,
    private val sessionId: String,
    private val compositeDisposable: CompositeDisposable
) : JediBaseSingleTypeAdapter<PromotionProduct>(parent, StorePromotionDiffer()) {
    /**
     * One set per adapter, passed by reference to every holder, so all rows read and write the
     * same instance.
     */
    private val productIds = HashSet<String>()
    override fun createViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, PromotionProduct> {
        return StoreResultHolder(parent, sessionId, productIds, compositeDisposable)
    }
}
