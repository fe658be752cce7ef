/*
 * Models a response whose only field, data, is read from the "data" JSON key, and gives it value
 * equality based on that field alone. Each override first calls PatchProxy with quickRedirect, and
 * when the returned result is supported, that result is returned instead of running the body.
 */
package com.ss.android.ugc.aweme.kpro

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse

class KproActivityResponse : BaseResponse() {
	companion object {@JvmField var quickRedirect : ChangeQuickRedirect?=null}
   	 @SerializedName("data")
	 @JvmField
	 var data : IsEmptyProperty ?=null


	/**
	 * Two instances are equal when their data values are equal, including when both are null.
	 * Fields inherited from BaseResponse are not compared.
	 */
	override fun equals(other: Any?) : Boolean{val result = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 128196); if(result.isSupported) {return (result.result as Boolean)}
	if (this === other) return true
        if (other !is KproActivityResponse) return false
        if (data != other.data) return false
        return true
	}

	override fun hashCode() : Int{val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 128195); if(result.isSupported) {return (result.result as Int)}
	return data?.hashCode() ?: 0
	}

	override fun toString() : String{val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 128199); if(result.isSupported) {return (result.result as String)}
	return StringBuilder().append("KproActivityResponse").append("(").append("data=").append(data).append(")").toString()
	}

}
