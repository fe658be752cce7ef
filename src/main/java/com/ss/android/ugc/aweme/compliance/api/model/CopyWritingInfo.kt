/*
 * Carries Gson-mapped text for a compliance notice: a title, subtext, policy names and links, a
 * confirm label and a check value.
 */
package com.ss.android.ugc.aweme.compliance.api.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Absent keys keep the empty defaults because every parameter has one; an explicit JSON null still
 * yields null, which is why every type is nullable.
 */
data class CopyWritingInfo(
  @SerializedName("title")
  val title: String? = "",
  @SerializedName("subtext")
  val subtext: String? = "",
  @SerializedName("policy_list")
  val policyList: List<String>? = emptyList(),
  @SerializedName("policy_link_list")
  val policyLinkList: List<String>? = emptyList(),
  @SerializedName("confirm")
  val confirm: String? = "",
  @SerializedName("check")
  val checkSettings: String? = ""
) : Serializable
