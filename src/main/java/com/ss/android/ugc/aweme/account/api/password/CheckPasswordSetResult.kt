/*
 * Models a JSON response whose data object carries a has_set flag, mapped by Gson through the
 * SerializedName keys. Both the outer result and the nested Data hand-write equals, hashCode and
 * toString, so each call can first go to that class's own patchRedirect. Without a patch, they
 * compare and print by their single field, as a generated data class method would. Outer equality
 * delegates to Data.equals.
 */
package com.ss.android.ugc.aweme.account.api.password

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and data stays
 * null unless set.
 */
data class CheckPasswordSetResult(
        @SerializedName("data")
        @JvmField
        val data: Data? = null
){

    /**
     * hasSet is a nullable Boolean despite its false default, so readers must handle null as well
     * as true and false.
     */
    data class Data(
            @SerializedName("has_set")
            @JvmField
            val hasSet: Boolean? = false
    ){
        /**
         * Independent of the outer class's patchRedirect; a patch on one does not affect the
         * other.
         */
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun equals(other: Any?): Boolean {
            if(patchRedirect !=null){
                val redirectParams = arrayOf<Any?>(other)
                val redirectTarget = patchRedirect
                val shouldRedirect = false
                if( redirectTarget != null){
                    // Instance methods pass this and false to PatchProxy rather than null and
                    // true.
                    val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 48367)
                    if (patchProxyResult.isSupported) {
                        return  patchProxyResult.result as Boolean
                    }
                }
            }

            if (this === other) return true
            if (other !is Data) return false

            // Nullable comparison: null equals only null, so Data(null) differs from Data(false).
            if (hasSet != other.hasSet) return false

            return true
        }

        override fun hashCode(): Int {
            if(patchRedirect !=null){
                val redirectParams = arrayOf<Any>()
                val redirectTarget = patchRedirect
                val shouldRedirect = false
                if( redirectTarget != null){
                    val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 48366)
                    if (patchProxyResult.isSupported) {
                        return  patchProxyResult.result as Int
                    }
                }
            }
            // Goes through Kotlin's Any?.hashCode(), which gives 0 for null, so equal Data values
            // always hash alike.
            return hasSet.hashCode()
        }

        override fun toString(): String {
            if(patchRedirect !=null){
                val redirectParams = arrayOf<Any>()
                val redirectTarget = patchRedirect
                val shouldRedirect = false
                if( redirectTarget != null){
                    val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 48368)
                    if (patchProxyResult.isSupported) {
                        return  patchProxyResult.result as String
                    }
                }
            }
            // Prints, for example, Data(hasSet=true), or Data(hasSet=null) when unset.
            return "Data(hasSet=$hasSet)"
        }
    }

    companion object {
        /**
         * Hooks the outer class only; Data has its own field.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(other)
            val redirectTarget = patchRedirect
            val shouldRedirect = false
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 48372)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Boolean
                }
            }
        }

        if (this === other) return true
        if (other !is CheckPasswordSetResult) return false

        // Uses Data.equals, so two results with null data are equal, as are two whose data both
        // hold the same hasSet.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any>()
            val redirectTarget = patchRedirect
            val shouldRedirect = false
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 48371)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as Int
                }
            }
        }
        // Returning 0 for null data keeps hashCode consistent with equals, where two null data
        // compare equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any>()
            val redirectTarget = patchRedirect
            val shouldRedirect = false
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams,this, redirectTarget, shouldRedirect, 48374)
                if (patchProxyResult.isSupported) {
                    return  patchProxyResult.result as String
                }
            }
        }
        // The nested value prints through Data.toString, for example
        // CheckPasswordSetResult(data=Data(hasSet=false)), or data=null when absent.
        return "CheckPasswordSetResult(data=$data)"
    }

}
