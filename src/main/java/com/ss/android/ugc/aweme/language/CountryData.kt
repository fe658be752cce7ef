/*
 * Holds a list of sub-regions read from the "sub_region" JSON key, with equality and hashing based
 * only on that list. Each override returns a supported PatchProxy result before running its own
 * body.
 */
package com.ss.android.ugc.aweme.language

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CountryData {
    companion object {@JvmField var quickRedirect : ChangeQuickRedirect?=null
    }

    @SerializedName("sub_region")
    @JvmField
    var subRegions : List<SubRegion>?=null

    override fun equals(other: Any?) : Boolean{val result = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 129014); if(result.isSupported) {return (result.result as Boolean)}
	if (this === other) return true
        if (other !is CountryData) return false
        // Lists compare element by element, so order matters, and two null lists count as equal.
        if (subRegions != other.subRegions) return false
        return true
	}

    override fun hashCode() : Int{val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 129013); if(result.isSupported) {return (result.result as Int)}
	return subRegions?.hashCode() ?: 0
	}

    override fun toString() : String{val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 129016); if(result.isSupported) {return (result.result as String)}
	// The printed label is provinceData rather than the property name subRegions.
	return StringBuilder().append("CountryData").append("(").append("provinceData=").append(subRegions).append(")").toString()
	}

}
