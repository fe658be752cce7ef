/*
 * Builds a recommendation list's header row in code and wires its four text entries to contact and
 * invite actions, logging an analytics event for each click. The ids set in headerView are the
 * ones the constructor looks up, so the layout and the lookups must stay in step. The two contact
 * entries differ in the enter_from value they report, and the two invite entries differ in
 * channel. Both invite entries drop fast repeat clicks. A state updater switches the invite row
 * against the divider by list size, and a view-model initializer searches the holder's fragment
 * chain, then its activity.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.HeaderModel
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.ListProperty
import com.ss.android.ugc.aweme.friends.service.FriendsService2
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils
import kotlin.reflect.KClass

/**
 * The find-friends list's card header (view type 10): find friends from the contacts, or invite them
 * through another app; the invite row shows while the list has at most one entry.
 */
class RecommendCardHeaderViewHolder(parent: ViewGroup) : JediSimpleViewHolder<Any>(headerView(parent)) {
    /**
     * Both views are kept as fields because the visibility updater flips them on each state
     * change; a missing id throws here, at construction.
     */
    private val thirdPartyView: View = itemView.findViewById(R.id.recommend_card_third_party)
    private val lineV: View = itemView.findViewById(R.id.recommend_card_line)

    /**
     * Listeners are attached once per holder rather than per bind, so they stay in place when the
     * row is recycled.
     */
    init {
        itemView.findViewById<View>(R.id.recommend_card_contacts).setOnClickListener(ContactsClickListener())
        itemView.findViewById<View>(R.id.recommend_card_find_contacts).setOnClickListener(FindContactsClickListener())
        itemView.findViewById<View>(R.id.recommend_card_weixin).setOnClickListener(WeixinInviteClickListener())
        itemView.findViewById<View>(R.id.recommend_card_qq).setOnClickListener(QqInviteClickListener())
    }

    /**
     * Logs invite_friends with the channel and entry point; the invite listeners call this only
     * after the invite has been started.
     */
    private fun invitedFriends(channel: String, enterFrom: String) {
        EventLogger.logEvent("invite_friends", EventBuilder.newBuilder().appendParam("platform", channel)
                .appendParam("enter_from", enterFrom).params)
    }

    /** Hears whether the contacts opened from the header's entry [listener]. */
    private inner class ContactsEntryCallback(private val listener: View.OnClickListener) : (Boolean) -> Unit {
        /**
         * Only a true result logs enter_contacts; a false result logs nothing.
         */
        override fun invoke(opened: Boolean) {
            if (opened) EventLogger.logEvent("enter_contacts", EventBuilder.newBuilder().appendParam("enter_from", "find_friends").params)
        }
    }

    /**
     * Same as ContactsEntryCallback but reports find_friends_card, which tells the second contacts
     * entry apart in analytics.
     */
    private inner class FindContactsEntryCallback(private val listener: View.OnClickListener) : (Boolean) -> Unit {
        override fun invoke(opened: Boolean) {
            if (opened) EventLogger.logEvent("enter_contacts", EventBuilder.newBuilder().appendParam("enter_from", "find_friends_card").params)
        }
    }

    private inner class ContactsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            // The view's context must be an Activity or the cast throws; add_contact_friends on
            // the next line is logged on every click, while enter_contacts waits for the callback.
            FriendsService2.instance.enterContactActivity(v.context as Activity, ContactsEntryCallback(this))
            EventLogger.logEvent("add_contact_friends", EventBuilder.newBuilder().appendParam("enter_from", "find_friends").params)
        }
    }

    private inner class FindContactsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            FriendsService2.instance.enterContactActivity(v.context as Activity, FindContactsEntryCallback(this))
            EventLogger.logEvent("add_contact_friends", EventBuilder.newBuilder().appendParam("enter_from", "find_friends_card").params)
        }
    }

    private inner class WeixinInviteClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            // ClickAgent still records a fast repeat click, but the check stops it before the
            // invite and its event.
            if (ClickDebounceUtils.isFastClick(v)) {
                return
            }
            // The activity comes from itemView rather than from v, so a null v still reaches this
            // call.
            FriendsService2.instance.inviteFriendsByChannel("weixin", itemView.context as Activity, "find_friends")
            invitedFriends("weixin", "find_friends")
        }
    }

    private inner class QqInviteClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            if (ClickDebounceUtils.isFastClick(v)) {
                return
            }
            FriendsService2.instance.inviteFriendsByChannel("qq", itemView.context as Activity, "find_friends")
            invitedFriends("qq", "find_friends")
        }
    }

    private inner class ThirdPartyVisibilityUpdater :
        Function2<JediSimpleViewHolder<HeaderModel>, ListState<Any, ListProperty>, Unit> {
        override fun invoke(
            holder: JediSimpleViewHolder<HeaderModel>,
            state: ListState<Any, ListProperty>
        ) {
            // For example, a list of size 2 hides the invite row and shows the divider; a size of
            // 0 or 1 shows the invite row and hides the divider.
            if (state.list.size > 1) {
                thirdPartyView.visibility = View.GONE
                lineV.visibility = View.VISIBLE
            } else {
                thirdPartyView.visibility = View.VISIBLE
                lineV.visibility = View.GONE
            }
        }
    }

    private class ViewModelInitializer<T : JediViewModel<*>>(
        private val holder: JediViewHolder<*, *>,
        private val viewModelClass: KClass<T>
    ) : Function0<T> {
        override fun invoke(): T {
            // The owner resolved for the holder decides where the lookup starts: a fragment chain
            // or an activity.
            val viewOwner = com.bytedance.jedi.ext.adapter.a.a(holder.m())

            val viewModelClassName = viewModelClass.java.name

            when (viewOwner) {
                is Fragment -> {

                    // Walk up the parent fragments until one can provide the view model
                    var fragment: Fragment? = viewOwner
                    var viewModel: T? = null
                    // For example, if a child fragment throws ao and its parent succeeds, the loop
                    // breaks with the parent's model; if every fragment up to the root throws, the
                    // loop ends with viewModel still null.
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

                        // requireActivity throws if the fragment is no longer attached.
                        viewModel = ViewModelProviders.of(viewOwner.requireActivity(), d.a())
                            .get(viewModelClassName, viewModelClass.java)
                    }
                    // The not-null assertion holds because the activity fallback assigned a value.
                    return viewModel!!
                }

                is FragmentActivity -> {
                    return ViewModelProviders.of(viewOwner, d.a())
                        .get(viewModelClassName, viewModelClass.java)
                }
            }
            // Any owner that is neither a Fragment nor a FragmentActivity ends here.
            throw IllegalStateException()
        }
    }
}

private fun headerView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Each entry is a TextView carrying the id that the holder looks up and a string resource for
    // its label.
    fun entry(id: Int, text: Int) = TextView(context).apply {
        this.id = id
        setText(text)
    }
    addView(entry(R.id.recommend_card_contacts, R.string.recommend_contact_check))
    addView(entry(R.id.recommend_card_find_contacts, R.string.main_me_recommend_contact))
    // The two invite entries share one horizontal container, so a single visibility change hides
    // or shows both.
    addView(LinearLayout(context).apply {
        id = R.id.recommend_card_third_party
        addView(entry(R.id.recommend_card_weixin, R.string.friends_invite_weixin))
        addView(entry(R.id.recommend_card_qq, R.string.friends_invite_qq))
    })
    // The divider is full width and one pixel high.
    addView(View(context).apply { id = R.id.recommend_card_line }, ViewGroup.LayoutParams.MATCH_PARENT, 1)
}
