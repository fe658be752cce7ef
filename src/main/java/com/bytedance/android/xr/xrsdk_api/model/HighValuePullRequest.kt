/*
 * Request carrying the effect SDK version that Gson serializes and Android can pass through a
 * Parcel.
 */
package com.bytedance.android.xr.xrsdk_api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighValuePullRequest(@SerializedName("effect_sdk_version")
                                var effectSdkVersion: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the single string; createFromParcel must read fields back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectSdkVersion)
    }

    /**
     * Named CREATOR so that Android finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<HighValuePullRequest> {
        override fun createFromParcel(parcel: Parcel): HighValuePullRequest {
            // The !! throws if the parcel holds a null string at this position.
            return HighValuePullRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HighValuePullRequest?> {
            return arrayOfNulls(size)
        }
    }
}
