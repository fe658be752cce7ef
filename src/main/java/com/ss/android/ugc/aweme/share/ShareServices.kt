package com.ss.android.ugc.aweme.share

import android.content.Context
import android.widget.Toast
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.feed.api.DislikeApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import com.ss.android.ugc.aweme.utils.EventBusUtils
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable

/** The share module's services. */
object ShareServices {
    private val shareExtService = ShareExtService()

    @JvmStatic
    fun getShareExtService(): ShareExtService = shareExtService

    /** The share panel's extra actions on an item. */
    class ShareExtService {
        /** "Not interested" on the item, from the page enterFrom; none for an item without an id. */
        fun getDislikeAction(aweme: Aweme, enterFrom: String?, enterMethod: String?): DislikeAction? =
            if (aweme.aid.isNullOrEmpty()) null else DislikeAction(aweme, enterFrom, enterMethod)
    }

    /**
     * Tells the server the account does not want the item; once it took it, [DislikeEvent] goes on
     * the event bus (the feeds take the item out) and a toast confirms it.
     */
    class DislikeAction(private val aweme: Aweme, val enterFrom: String?, val enterMethod: String?) {
        /** Live cards are disliked through the live room's own action. */
        fun isAvailable(): Boolean = !aweme.isLive

        fun execute(context: Context, sharePackage: SharePackage?) {
            val main = Handler(Looper.getMainLooper()) { msg ->
                if (msg.obj is Exception) {
                    Toast.makeText(context, R.string.feed_dislike_failed, Toast.LENGTH_SHORT).show()
                } else {
                    EventBusUtils.post(DislikeEvent(aweme.aid, enterFrom))
                    Toast.makeText(context, R.string.feed_dislike_done, Toast.LENGTH_SHORT).show()
                }
                true
            }
            TaskExecutor.getInstance().commit(main, Callable { DislikeApi.reportDislike(aweme) }, 0)
        }
    }

    /** The account said it does not want the item [aid]. */
    class DislikeEvent(@JvmField val aid: String, @JvmField val enterFrom: String?)
}
