package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * Every parameter has a default, so there is a no-argument constructor. Gson then keeps the
 * defaults, and a missing "questions" key leaves an empty list.
 */
data class PoiQuestionInfo(
        @SerializedName("questions")
        val questions: List<PoiQuestion> = ArrayList<PoiQuestion>(),
        @SerializedName("total_question_count")
        val totalQuestionCount: Long = 0L
) : Serializable {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
