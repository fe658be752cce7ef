/*
 * Holds the sticker details of an exemption report as a Gson-mapped value, nested inside
 * ExemptionReportParam. Every property has a default, so a no-argument constructor exists and a
 * missing JSON key keeps its default. Its equals, hashCode and toString first ask PatchProxy for a
 * replacement result and use it when isSupported is true; otherwise they compare or print both
 * properties.
 */
package com.ss.android.ugc.aweme.shortvideo.upload

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class ExemptionReportData(

  @JvmField
  @SerializedName("faceu_product")
  val faceuProduct: String = "",

  @JvmField
  @SerializedName("faceu_stickerIds")
  val faceuStickerIds: MutableList<Int> = mutableListOf()
) {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
  override fun equals(other: Any?): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 182285)
    return if (proxy.isSupported) {
      proxy.result as Boolean
    } else {
      if (this === other) return true
      if (other !is ExemptionReportData) return false
      if (faceuProduct != other.faceuProduct) return false
      if (faceuStickerIds != other.faceuStickerIds) return false
      true
    }
  }

  override fun hashCode(): Int {
    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 182284)
    return if (proxy.isSupported) {
      proxy.result as Int
    } else {
      var result = faceuProduct.hashCode()
      // The hash follows the list contents, so it changes whenever the mutable list is modified.
      // For stickers [7], the list hash is 31*1+7 = 38, and that is added to 31 times the product
      // hash.
      result = 31 * result + faceuStickerIds.hashCode()
      result
    }
  }

  override fun toString(): String {
    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 182287)
    return if (proxy.isSupported) {
      proxy.result as String
    } else {
      "ExemptionReportData(faceuProduct=$faceuProduct, faceuStickerIds=$faceuStickerIds)"
    }
  }
}
