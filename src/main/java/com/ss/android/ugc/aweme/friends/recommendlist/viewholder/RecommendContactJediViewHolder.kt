/*
 * Binds a recommended contact into a RecommendContactView, reports each showing, and turns a
 * dislike from the view into a RemoveContacts state on the list view model. The view model is
 * resolved lazily on first read of viewModel, so the lookup first runs on a dislike. It searches
 * the holder's fragment and its parents, then falls back to the hosting activity.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListViewModel
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RemoveContacts
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView
import kotlin.reflect.KClass

class RecommendContactJediViewHolder(private val recommendView: RecommendContactView) : JediSimpleViewHolder<RecommendContact>(recommendView) {
    /**
     * The search order is the owning fragment, then each parent fragment, then the activity; any
     * other owner type throws IllegalStateException.
     */
    private class RecommendContactViewModelInitializer(
        private val holder: JediViewHolder<*, *>,
        private val viewModelClass: KClass<RecommendListViewModel>
    ) : Function0<RecommendListViewModel> {
        override fun invoke(): RecommendListViewModel {
            val viewOwner = com.bytedance.jedi.ext.adapter.a.a(holder.m())

            val viewModelClassName = viewModelClass.java.name

            when (viewOwner) {
                is Fragment -> {

                    // Walk up the parent fragments until one can provide the view model
                    var fragment: Fragment? = viewOwner
                    var viewModel: RecommendListViewModel? = null
                    // For example, if an inner fragment throws ao and its parent provides the
                    // model, the loop stops at the parent; if no fragment provides one, viewModel
                    // stays null and the activity is used.
                    while (fragment != null) {
                        try {
                            viewModel = ViewModelProviders.of(fragment, d.a())
                                .get(viewModelClassName, viewModelClass.java)
                        } catch (e: ao) {
                            fragment = fragment.parentFragment
                            continue
                        }
                        break
                    }
                    if (viewModel == null) {

                        viewModel = ViewModelProviders.of(viewOwner.requireActivity(), d.a())
                            .get(viewModelClassName, viewModelClass.java)
                    }
                    return viewModel!!
                }

                is FragmentActivity -> {
                    return ViewModelProviders.of(viewOwner, d.a())
                        .get(viewModelClassName, viewModelClass.java)
                }
            }
            throw IllegalStateException()
        }
    }

    /**
     * The lazy delegate runs the initializer once, and every later read returns the same instance.
     */
    val viewModel: RecommendListViewModel by lazy(
        RecommendContactViewModelInitializer(
            this,
            RecommendListViewModel::class
        )
    )

    override fun bind(item: RecommendContact) {
        // The adapter position is read at bind time, so the view gets the position this item had
        // when it was bound.
        recommendView.bind(item, adapterPosition)
        // A new listener replaces the previous one on each bind, so the view only calls the
        // current holder's listener.
        recommendView.dislikeListener = DislikeListener()
        // Reports the view's enterFrom on each bind, including repeat binds of the same holder.
        FriendsService2.instance.showRecommendContact(recommendView.enterFrom)
    }

    private inner class DislikeListener : Function2<RecommendContact, Int, Unit> {
        override fun invoke(contact: RecommendContact, i: Int) {
            // The same RemoveContacts state is set whatever contact and index arrive; reading
            // viewModel here triggers its lookup on the first dislike.
            viewModel.setState(RemoveContacts)
        }
    }
}
