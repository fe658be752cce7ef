/*
 * Models a Gson-parsed response carrying recommended and full lists of HotSearchItem plus an
 * untyped log_pb value, on top of BaseResponse and Serializable. Any key missing from the JSON
 * leaves its property null. Each override first lets PatchProxy supply a result. Only when that is
 * unsupported do the comparison, hash and string run over these three properties.
 */
package com.ss.android.ugc.aweme.shortvideo.util

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

import java.io.Serializable

data class HotSpotTagResponse(
    @SerializedName("rec_sentences") val recSentences: List<HotSearchItem>? = null,
    @SerializedName("all_sentences") val allSentences: List<HotSearchItem>? = null,
    @SerializedName("log_pb") val logPb: Any? = null,
) : BaseResponse(), Serializable {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
  override fun equals(other: Any?): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 182717)
    return if (proxy.isSupported) {
      proxy.result as Boolean
    } else {
      // Only the three declared properties are compared, so state inherited from BaseResponse
      // never affects equality or the hash below.
      if (this === other) return true
      if (other !is HotSpotTagResponse) return false
      if (recSentences != other.recSentences) return false
      if (allSentences != other.allSentences) return false
      if (logPb != other.logPb) return false
      true
    }
  }

  override fun hashCode(): Int {
    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 182716)
    return if (proxy.isSupported) {
      proxy.result as Int
    } else {
      // Null parts count as 0; with all three null, the result is 31*(31*0+0)+0 = 0.
      var result = recSentences?.hashCode() ?: 0
      result = 31 * result + (allSentences?.hashCode() ?: 0)
      result = 31 * result + (logPb?.hashCode() ?: 0)
      result
    }
  }

  override fun toString(): String {
    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 182718)
    return if (proxy.isSupported) {
      proxy.result as String
    } else {
      "HotSpotTagResponse(recSentences=$recSentences, allSentences=$allSentences, logPb=$logPb)"
    }
  }
}
