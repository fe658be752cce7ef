/*
 * Holds one survey dialog parsed with Gson, where each SerializedName maps a JSON key to a public
 * mutable field, so Kotlin names can differ from keys, as orig_question becomes originalQuestion.
 */
package com.ss.android.ugc.aweme.survey

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * As a data class, its equals, hashCode and copy cover all eleven constructor properties, and each
 * is exposed as a plain JVM field through JvmField.
 */
data class SurveyData(
    @SerializedName("dialog_id")
    @JvmField var dialogId: Int,
    @SerializedName("title")
    @JvmField var title: String?,
    @SerializedName("question")
    @JvmField var question: String?,
    @SerializedName("answer1")
    @JvmField var answer1: String?,
    @SerializedName("answer2")
    @JvmField var answer2: String?,
    @SerializedName("end_title")
    @JvmField var endTitle: String?,
    @SerializedName("end_sub_title")
    @JvmField var endSubTitle: String?,
    @SerializedName("orig_question")
    @JvmField var originalQuestion: String?,
    @SerializedName("original_id")
    @JvmField var originId: Int,
    @SerializedName("orig_answer1")
    @JvmField var origAnswer1: String?,
    @SerializedName("orig_answer2")
    @JvmField var origAnswer2: String?
) {
  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}
