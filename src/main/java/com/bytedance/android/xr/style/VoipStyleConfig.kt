/*
 * Holds two icon URL strings that Gson fills from JSON, with value equality, hashing and text form
 * built from both fields.
 */
package com.bytedance.android.xr.style

import com.google.gson.annotations.SerializedName
import java.util.Objects

class VoipStyleConfig(
    @JvmField @SerializedName("effect_button_icon") var effectButtonIcon: String = "http://p3.pstatp.com/origin/2e94e0009e545655d7b8a",
    @JvmField @SerializedName("beauty_button_icon") var beautyButtonIcon: String = "http://p3.pstatp.com/origin/2e9540009e24a6fe59841"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other is VoipStyleConfig) {
            // Kotlin == compares string content, so two configs parsed apart are equal when both
            // icons match.
            if (effectButtonIcon == other.effectButtonIcon && beautyButtonIcon == other.beautyButtonIcon) {
                return true
            }
        }

        return false
    }

    /**
     * Multiplies by 31 so swapped icon values hash differently; Objects.hashCode gives 0 for a
     * null field.
     */
    override fun hashCode(): Int {
        // Gson may leave the fields null
        return Objects.hashCode(effectButtonIcon) * 31 + Objects.hashCode(beautyButtonIcon)
    }

    override fun toString(): String {
        return "VoipStyleConfig(effectButtonIcon=$effectButtonIcon, beautyButtonIcon=$beautyButtonIcon)"
    }
}
