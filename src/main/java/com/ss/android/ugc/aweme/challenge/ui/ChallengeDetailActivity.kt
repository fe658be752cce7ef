package com.ss.android.ugc.aweme.challenge.ui

import com.ss.android.ugc.aweme.common.ui.AwemeGridActivity
import com.ss.android.ugc.aweme.discover.mixfeed.model.ChallengeAwemeListModel
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * A challenge's (hashtag's) videos, opened by the route "aweme://challenge/detail/<id>" (a link that a
 * discover banner may carry): [ChallengeAwemeListModel] pages them in.
 */
class ChallengeDetailActivity : AwemeGridActivity() {
    override val model = ChallengeAwemeListModel()
    override val items: List<Aweme> get() = model.getItems()
    override val enterFrom = "challenge"

    /** [items] is a copy of the model's page: the item leaves the page itself. */
    override fun remove(aid: String?) {
        if (model.data?.items?.removeAll { it.aid == aid } == true) onSuccess()
    }
}
