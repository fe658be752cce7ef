/*
 * Holds the id that Gson reads from a block-word add reply; equality, hash code and text form all
 * depend only on that nullable id.
 */
package com.bytedance.android.livesdk.blockword.model

import com.google.gson.annotations.SerializedName

class BlockWordAddResponse(@SerializedName("id") @JvmField var id: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is BlockWordAddResponse && id == other.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BlockWordAddResponse(id=$id)"
    }
}
