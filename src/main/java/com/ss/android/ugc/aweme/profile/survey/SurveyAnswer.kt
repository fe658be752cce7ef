/*
 * Holds one survey answer as three integer ids, serialised by Gson under snake_case names. Value
 * equality and hashing are defined over all three fields. hashCode and toString can be replaced by
 * a patch through PatchProxy, while equals always uses its own comparison.
 */
package com.ss.android.ugc.aweme.profile.survey

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Fields are public and mutable, so changing one after the object is placed in a hash set or map
 * changes its hash.
 */
class SurveyAnswer(
    @SerializedName("action_type") @JvmField var actionType: Int,
    @SerializedName("dialog_id") @JvmField var dialogId: Int,
    @SerializedName("original_id") @JvmField var originalId: Int
) {
    companion object {
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 157217)
        if (result.isSupported) {
            return result.result as Int
        }
        // An Int's hashCode is its own value, so actionType 1, dialogId 2, originalId 3 gives
        // (1*31+2)*31+3 = 1026.
        var hash = actionType.hashCode()
        hash = hash * 31 + dialogId.hashCode()
        hash = hash * 31 + originalId.hashCode()
        return hash
    }

    /**
     * Compares the same three fields that hashCode combines, which keeps equal answers hashing
     * alike unless a patch changes hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SurveyAnswer) {
            return false
        }
        if (actionType != other.actionType) {
            return false
        }
        if (dialogId != other.dialogId) {
            return false
        }
        return originalId == other.originalId
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 157218)
        if (result.isSupported) {
            return result.result as String
        }
        return "SurveyAnswer(actionType=" + actionType + ", dialogId=" + dialogId + ", originalId=" + originalId + ")"
    }
}
