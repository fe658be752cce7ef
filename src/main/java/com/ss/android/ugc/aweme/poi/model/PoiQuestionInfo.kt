package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * totalQuestionCount has no default, so there is no no-argument constructor. Gson then skips the
 * defaults, and a missing "questions" key can leave null.
 */
data class PoiQuestionInfo(
        @SerializedName("questions")
        val questions: List<PoiQuestion> = ArrayList<PoiQuestion>(),
        @SerializedName("total_question_count")
        val totalQuestionCount: Long
) : Serializable {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
