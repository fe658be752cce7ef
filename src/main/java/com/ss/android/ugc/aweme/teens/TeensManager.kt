/*
 * Keeps a per-user daily counter and a saved start timestamp in shared preferences, cached in
 * memory, and reads vote options from an aweme's interactive sticker. getCount loads the saved
 * date and count lazily and returns the count only when that date equals getTodayDate.
 * saveStartTime writes both preferences and cache, and getElapsedSeconds reloads from preferences
 * when the cache is zero before measuring against the clock. The vote lookups all go through
 * findInteractSticker and parse each option's text as JSON, matching on its "index" field.
 */
package com.ss.android.ugc.aweme.teens

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ss.android.constants.ApiConstants
import com.ss.android.ugc.aweme.account.AccountUserProxyService as AccountService
import com.ss.android.ugc.aweme.base.preferences.SharedPreferencesManager
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.feed.FeedParamManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.VoteStruct
import org.json.JSONObject
import java.util.Calendar

object TeensManager {

    private const val COUNT_KEY = "teen_count"
    private const val TIME_KEY = "teen_time"
    private const val INTERVAL_KEY = "teen_interval"

    @JvmField
    val teensApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(ApiConstants.API_URL_PRE).create(TeensApi::class.java)


    // Preference keys are scoped to the current user.
    fun getCountKey(): String {
        return "${AccountService.get().curUserId}-$COUNT_KEY"
    }

    private fun getIntervalKey(): String {
        return "${AccountService.get().curUserId}-$INTERVAL_KEY"
    }

    fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1; parts are not zero-padded, so month 3, day
        // 5 ends in "-3-5".
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    fun getTimeKey(): String {
        return "${AccountService.get().curUserId}-$TIME_KEY"
    }

    /**
     * Compared with currentTimeMillis / 1000, so it is used as epoch seconds; 0 means not yet
     * loaded.
     */
    private var lastTimestamp: Long = 0

    @JvmField
    var cachedDate: String = ""

    @JvmField
    var cachedCount: Int = 0

    @JvmField
    var lastText: String = ""

    // The stored count only applies when it was saved today.
    fun getCount(): Int {
        if (cachedDate.isEmpty()) {
            // If nothing is saved this stays empty, so preferences are read again on the next
            // call.
            cachedDate = SharedPreferencesManager.getSP().get(getTimeKey(), "")
        }
        return if (TextUtils.equals(cachedDate, getTodayDate())) {
            // A cached 0 counts as not loaded, so a saved count of 0 is re-read on every call.
            if (cachedCount == 0) {
                cachedCount = SharedPreferencesManager.getSP().get(getCountKey(), 0)
            }
            cachedCount
        } else {
            0
        }
    }

    fun findInteractSticker(aweme: Aweme?): InteractStickerStruct? {
        if (aweme == null) return null
        // A null sticker list gives null; the first sticker whose type is 7 wins.
        for (it in aweme.interactStickerStructs ?: return null) {
            if (it.type == 7) {
                return it
            }
        }
        return null
    }

    fun saveStartTime(timestamp: Long) {
        val intervalKey = getIntervalKey()
        // Updating the cache here keeps getElapsedSeconds from reading preferences again.
        SharedPreferencesManager.getSP().set(intervalKey, timestamp)
        lastTimestamp = timestamp
    }

    fun applyVoteBackgroundLight(voteOptionLayout: View?) {
        voteOptionLayout?.setBackgroundResource(2130839174)
    }

    fun applyHighlightText(textView: TextView?) {
        if (textView == null) {
            return
        }
        textView.setTextColor(textView.context.resources.getColor(2131625779))
        // Records the text of the view most recently highlighted.
        lastText = textView.text.toString()
    }

    fun reportVoteClick(aweme: Aweme, action: String) {
        // enter_from is fixed; log_pb is looked up by the aweme id.
        EventLogger.onEvent("parent_vote_click", EventBuilder.newBuilder().appendParam("enter_from", "homepage_hot").appendParam("author_id", aweme.authorUid).appendParam("group_id", aweme.aid).appendParam("log_pb", FeedParamManager.getInstance().getLogPb(aweme.aid)).appendParam("action_type", action).params)
    }

    fun getVoteId(aweme: Aweme): Long {
        // 0 when there is no matching sticker or vote.
        return findInteractSticker(aweme)?.voteStruct?.voteId ?: 0L
    }

    fun applyVoteBackgroundDark(voteOptionLayout: View?) {
        voteOptionLayout?.setBackgroundResource(2130839176)
    }

    fun applyNormalText(textView: TextView?) {
        if (textView == null) {
            return
        }
        textView.setTextColor(textView.context.resources.getColor(2131625784))
    }

    fun applyDimText(textView: TextView?) {
        if (textView == null) {
            return
        }
        textView.setTextColor(textView.context.resources.getColor(2131625744))
    }

    // Seconds since the saved start time, or 0 when none has been saved.
    fun getElapsedSeconds(): Int {
        if (lastTimestamp == 0L) {
            val spManager = SharedPreferencesManager.getSP()
            val intervalKey = getIntervalKey()
            val timestamp = spManager.get(intervalKey, 0L)
            if (timestamp == 0L) {
                return 0
            }
            // Writes the same value back to preferences and fills the cache.
            saveStartTime(timestamp)
        }
        // Example: saved start 1000, current time 1060 s gives 60.
        return (System.currentTimeMillis() / 1000 - lastTimestamp).toInt()
    }

    fun getFirstOptionId(aweme: Aweme): Long {
        // Falls back to 1 when there are no options or none has index 1001; JSONObject throws if
        // optionText is not JSON or lacks an integer "index".
        for (option: VoteStruct.OptionsBean in findInteractSticker(aweme)?.voteStruct?.options ?: return 1L) {
            if (JSONObject(option.optionText).getInt("index") == 1001) {
                return option.optionId
            }
        }
        return 1L
    }

    fun getSecondOptionId(aweme: Aweme): Long {
        // Same lookup for index 1002, falling back to 2.
        for (option: VoteStruct.OptionsBean in findInteractSticker(aweme)?.voteStruct?.options ?: return 2L) {
            if (JSONObject(option.optionText).getInt("index") == 1002) {
                return option.optionId
            }
        }
        return 2L
    }

    fun getSecondOptionText(aweme: Aweme): String {
        // Returns the matching option's "text" field, or this fixed fallback when the options are
        // missing or none has index 1002.
        for (it: VoteStruct.OptionsBean in findInteractSticker(aweme)?.voteStruct?.options?:return "不愿意") {
            val jsonObject = JSONObject(it.optionText)
            if (jsonObject.getInt("index") == 1002) {
                return jsonObject.getString("text")

            }
        }
        return "不愿意"
    }

}
