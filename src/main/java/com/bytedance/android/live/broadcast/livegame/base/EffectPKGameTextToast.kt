/*
 * Each time invoke runs, this shows the "text" field of the JSON object given at construction as a
 * toast.
 */
package com.bytedance.android.live.broadcast.livegame.base

import com.bytedance.android.live.core.utils.ToastUtils

import org.json.JSONObject

class EffectPKGameTextToast(private val json: JSONObject) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(json.optString("text"))
    }
}
