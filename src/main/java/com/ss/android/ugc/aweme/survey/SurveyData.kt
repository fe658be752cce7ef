package com.ss.android.ugc.aweme.survey

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * Gson model for a survey dialog. The orig_* fields keep the untranslated question and answers
 * next to the shown ones.
 */
data class SurveyData(
    @SerializedName("dialog_id")
    var dialogId: Int,
    @SerializedName("title")
    var title: String?,
    @SerializedName("question")
    var question: String?,
    @SerializedName("answer1")
    var answer1: String?,
    @SerializedName("answer2")
    var answer2: String?,
    @SerializedName("end_title")
    var resultTitle: String?,
    @SerializedName("end_sub_title")
    var resultDesc: String?,
    @SerializedName("orig_question")
    var originalQuestion: String?,
    @SerializedName("original_id")
    var originId: Int,
    @SerializedName("orig_answer1")
    var originAnswer1: String?,
    @SerializedName("orig_answer2")
    var originAnswer2: String?
) {
  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}
