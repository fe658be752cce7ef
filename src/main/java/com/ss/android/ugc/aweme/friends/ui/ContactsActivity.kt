/*
 * Shows, as a list built in code, the users from the contacts whom the account does not follow
 * yet. onCreate reads the enter_from extra, sets up a RecyclerView whose adapter draws one
 * RecommendFriendItemView card per entry of users, then sends one contacts-friends request (20, 1)
 * on the io scheduler. The answer arrives on the main thread and replaces users before the adapter
 * is told to redraw. The request is kept in request so that onDestroy can dispose it.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.friends.contact.ContactsApi
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The contacts' users whom the account does not follow yet (the server's list for the contacts),
 * each a card to follow or open.
 */
class ContactsActivity : FragmentActivity() {
    /**
     * The extra keys used by both intent factories; onCreate reads only ENTER_FROM back out of
     * them.
     */
    companion object {
        private const val ENTER_FROM = "enter_from"
        private const val PERMISSION_JUST_GRANTED = "permission_just_granted"
        private const val FROM_PROMPT = "from_prompt"

        @JvmStatic
        fun createIntent(context: Context, enterFrom: String, permissionJustGranted: Boolean): Intent =
                Intent(context, ContactsActivity::class.java)
                        .putExtra(ENTER_FROM, enterFrom)
                        .putExtra(PERMISSION_JUST_GRANTED, permissionJustGranted)

        /**
         * Adds FROM_PROMPT on top of everything createIntent puts; for example,
         * CheckContactFragmentCallback passes "recommend_contact", true, true.
         */
        @JvmStatic
        fun createIntentWithOptions(context: Context, enterFrom: String, permissionJustGranted: Boolean, fromPrompt: Boolean): Intent =
                createIntent(context, enterFrom, permissionJustGranted).putExtra(FROM_PROMPT, fromPrompt)
    }

    /**
     * The adapter's data: getItemCount and onBindViewHolder read it, and only the request's
     * success handler writes it, on the main thread because of observeOn.
     */
    private val users = ArrayList<User>()
    /**
     * Kept so that onDestroy can dispose the pending request and its handlers no longer run for
     * this activity.
     */
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra, the cards and the profile route carry "" instead of null.
        val enterFrom = intent.getStringExtra(ENTER_FROM) ?: ""
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        // A single map is passed to every card this adapter creates, so all cards share it.
        val followClickMap = HashMap<String, Boolean>()
        val listener = object : ItemEventListener {
            override fun onItemAction(actionType: Int, item: Any?, position: Int, view: android.view.View?, extra: String?) {
                // Items that are not a User are ignored, and so is every action type except 101,
                // which opens that user's profile with this page's enter_from.
                val user = item as? User ?: return
                if (actionType == 101) SmartRouter.buildRoute(this@ContactsActivity, "aweme://user/profile/${user.uid}")
                        .withParam("enter_from", enterFrom).open()
            }
        }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = users.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each card gets the same enterFrom and listener when it is created; only its user
                // changes when it is rebound.
                val card = RecommendFriendItemView(parent.context, followClickMap, false, false)
                card.enterFrom = enterFrom
                card.listener = listener
                // The card is made in code rather than inflated into the list, so it needs
                // explicit params: full width, with height set by its content.
                card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(card) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as RecommendFriendItemView).setData(users[position])
            }
        }
        setContentView(list)
        // Both ways here are taken once the contacts may be read (address_book_access 1).
        request = ContactsApi.create().queryContactsFriends(20, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    users.clear()
                    // A null unfollowList becomes empty; clearing first makes the answer replace
                    // the rows instead of adding to them.
                    users.addAll(response.unfollowList.orEmpty())
                    list.adapter?.notifyDataSetChanged()
                }, { ApiErrorHandler.handleException(this, it) })
    }

    override fun onDestroy() {
        // Disposing before super keeps a late answer from touching this activity's list after it
        // is destroyed.
        request?.dispose()
        super.onDestroy()
    }
}
