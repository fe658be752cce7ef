package com.ss.android.ugc.aweme.account.white.trusted

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.aweme.account.login.model.BaseLoginMethod

/**
 * The trusted-environment sign-in page's config ("trusted_env_page_config"): the account offered
 * (its secUid, name, picture), the device ticket it signs in with and the sign-in it was remembered from.
 */
class HasMoreProperty(
    val secUid: String,
    val username: String,
    val avatarUrl: String,
    val dTicket: String,
    val loginMethod: BaseLoginMethod
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(secUid)
        dest.writeString(username)
        dest.writeString(avatarUrl)
        dest.writeString(dTicket)
        dest.writeSerializable(loginMethod)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HasMoreProperty> {
        override fun createFromParcel(source: Parcel): HasMoreProperty = HasMoreProperty(
            source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
            source.readString().orEmpty(), source.readSerializable() as BaseLoginMethod
        )

        override fun newArray(size: Int): Array<HasMoreProperty?> = arrayOfNulls(size)
    }
}
