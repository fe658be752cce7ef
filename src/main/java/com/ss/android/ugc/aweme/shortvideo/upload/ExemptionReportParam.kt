/*
 * Wraps an ExemptionReportData under a type key for Gson, with the type defaulting to a fixed
 * sticker value. Equality, hashing and printing first defer to a PatchProxy result when one is
 * supported. Otherwise they compare type and data, so two params are equal only if their nested
 * data objects are equal too.
 */
package com.ss.android.ugc.aweme.shortvideo.upload

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class ExemptionReportParam(

  @JvmField
  @SerializedName("type")
  val type: String = "faceu_sticker",

  @JvmField
  @SerializedName("data")
  val data: ExemptionReportData = ExemptionReportData()
) {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
  override fun equals(other: Any?): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 182291)
    return if (proxy.isSupported) {
      proxy.result as Boolean
    } else {
      if (this === other) return true
      if (other !is ExemptionReportParam) return false
      if (type != other.type) return false
      if (data != other.data) return false
      true
    }
  }

  override fun hashCode(): Int {
    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 182289)
    return if (proxy.isSupported) {
      proxy.result as Int
    } else {
      var result = type.hashCode()
      // Combines as 31 * type hash + data hash, reusing ExemptionReportData's own hashCode.
      result = 31 * result + data.hashCode()
      result
    }
  }

  override fun toString(): String {
    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 182292)
    return if (proxy.isSupported) {
      proxy.result as String
    } else {
      "ExemptionReportParam(type=$type, data=$data)"
    }
  }
}
