/*
 * Holds a merged view notice: the aweme, the users under from_user, a merge count, a label text
 * and a relation label, exposed as ViewNotice overrides and filled through their Gson keys. The
 * data class still supplies copy and the componentN functions, while equals, hashCode and toString
 * are written by hand. Each of those three first returns PatchProxy's result when it reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel
import com.ss.android.ugc.aweme.profile.model.User

import java.io.Serializable

/**
 * Only mergeCount has a default, so Kotlin emits no parameterless constructor. Because the class
 * is Serializable, Java serialization of an instance also needs every non-null property value to
 * be serializable.
 */
data class ViewNoticeStruct (
        @SerializedName("aweme")
        override val aweme : Aweme?,
        @SerializedName("from_user")
        override val users : List<User>?,
        @SerializedName("merge_count")
        override val mergeCount : Int = 0,
        @SerializedName("label_text")
        override val labelText : String?,
        @SerializedName("relation_label")
        override val relationLabel : RelationDynamicLabel?) : ViewNotice, Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect ?= null
    }


    /**
     * Compares aweme, users, mergeCount, labelText and relationLabel in that order. It returns
     * true only when all of them match or both are the same reference. users is compared as a
     * List, element by element in order.
     */
    override fun equals(other : Any?) : Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 145127)
        if (proxy.isSupported)
            return proxy.result as Boolean
        if (this !== other) {
            if (other !is ViewNoticeStruct) {
                return false
            } else {
                if (aweme != other.aweme) {
                    return false
                } else {
                    if (users != other.users) {
                        return false
                    } else {
                        if (mergeCount != other.mergeCount) {
                            return false
                        } else {
                            if (!(labelText == other.labelText)) {
                                return false
                            } else {
                                if (!(relationLabel == other.relationLabel)) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun hashCode() : Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145126)
        if (proxy.isSupported)
            return proxy.result as Int
        val aweme : Aweme ?= aweme
        val users : List<User> ?= users
        val labelText : String ?= labelText
        val relationLabel : RelationDynamicLabel ?= relationLabel
        // Example: with every reference null and mergeCount = 2, the result is (2 * 31 + 0) * 31 +
        // 0 = 1922.
        val hashThroughUsers : Int = (aweme?.hashCode() ?: 0) * 31 + (users?.hashCode() ?: 0)
        return (((hashThroughUsers * 31 + mergeCount) * 31 + (labelText?.hashCode()
                ?: 0)) * 31) + (relationLabel?.hashCode() ?: 0)
    }

    /**
     * Lists the properties in constructor order, printing null ones as null.
     */
    override fun toString() : String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145135)
        if (proxy.isSupported)
            return proxy.result as String
        val sb : StringBuilder = StringBuilder()
        sb.append("ViewNoticeStruct(aweme=")
        sb.append(aweme)
        sb.append(", users=")
        sb.append(users)
        sb.append(", mergeCount=")
        sb.append(mergeCount)
        sb.append(", labelText=")
        sb.append(labelText)
        sb.append(", relationLabel=")
        sb.append(relationLabel)
        sb.append(")")
        return sb.toString()
    }
}
