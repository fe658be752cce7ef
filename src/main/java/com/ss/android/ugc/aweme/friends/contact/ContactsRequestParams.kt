/*
 * Carries the count and address-book access flag for one contacts request. It defines value
 * equality, a matching hash and a readable toString, so two instances with the same pair of fields
 * compare and hash alike.
 */
package com.ss.android.ugc.aweme.friends.contact

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ContactsRequestParams(@JvmField val count: Int, @JvmField val addressBookAccess: Int) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The same reference is equal. Another ContactsRequestParams is equal only when both fields
     * match, and null or any other type is unequal. Unlike hashCode and toString, this method
     * checks no PatchProxy hook.
     */
    override fun equals(other: Any?): Boolean {
        var result = true
        if (this !== other) {
            result = false
            if (other is ContactsRequestParams) {
                if (count == other.count
                        && addressBookAccess == other.addressBookAccess) {
                    return true
                }
                return false
            }
        }
        return result
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111906)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int).toInt()
        }
        // For (20, 1) the hash is 20*31+1 = 621, which agrees with equals because both fields are
        // used.
        return count.hashCode() * 31 + addressBookAccess.hashCode()
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111907)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Produces, for example, ContactsRequestParams(count=20, addressBookAccess=1).
        val sb = StringBuilder()
        sb.append("ContactsRequestParams(count=")
        sb.append(count)
        sb.append(", addressBookAccess=")
        sb.append(addressBookAccess)
        sb.append(")")
        return sb.toString()
    }
}
