/*
 * Name and value pair for a mini-app HTTP header, with value equality, a matching hash and a
 * "name: value" text form.
 */
package com.ss.android.ugc.aweme.miniapp_api.model.net

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MicroAppHttpHeader(
        val name: String?,
        val value: String?
) {

    override fun hashCode(): Int = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false,
            139832).let {
        if (it.isSupported) {
            it.result as Int
        } else {
            (name?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)
        }
    }

    override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false,
            139833).let {
        if (it.isSupported) {
            it.result as Boolean
        } else {
            when {
                this === other -> true
                // The runtime-class check makes equals false for any object that is not exactly a
                // MicroAppHttpHeader, including null.
                other != null && javaClass == other.javaClass -> {
                    other as MicroAppHttpHeader
                    if (name != other.name) false else value == other.value
                }
                else -> false
            }
        }
    }

    override fun toString(): String = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false,
            139834).let {
        if (it.isSupported) {
            it.result as String
        } else {
            buildString {
                // Null parts print as empty text, so name null with value "x" gives ": x".
                append(name ?: "").append(": ").append(value ?: "")
            }
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
