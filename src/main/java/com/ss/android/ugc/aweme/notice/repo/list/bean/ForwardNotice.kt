/*
 * Holds one forward notice as Gson reads it from JSON, with each property bound to its wire key
 * through @SerializedName, and gives it value semantics. equals, hashCode and toString each first
 * call PatchProxy with the shared changeQuickRedirect and their own constant. When the returned
 * object reports isSupported, they return its result; otherwise they run the field-by-field logic
 * below. equals and hashCode cover the same eleven properties in the same order, so adding or
 * removing a property means changing both, and toString, together.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Only the implicit no-argument constructor exists, so a key missing from the JSON leaves its
 * property at the declared default: null for objects and strings, 0 for the Ints.
 */
class ForwardNotice {
    @SerializedName("title")
    var title : String ?= null
    @SerializedName("content")
    open var content : String ?= null
    @SerializedName("aweme")
    open var aweme : Aweme ?= null
    @SerializedName("from_user")
    open var user : User ?= null
    @SerializedName("image_url")
    open var imageUrl : UrlModel? = null
    @SerializedName("forward_id")
    open var forwardId : String ?= null
    @SerializedName("label_text")
    var labelText : String ?= null
    /**
     * labelType and status are plain Ints, so an explicit 0 from the JSON and an absent key end up
     * the same.
     */
    @SerializedName("label_type")
    var labelType : Int = 0
    @SerializedName("status")
    var status : Int = 0
    @SerializedName("relation_label")
    var relationLabel : RelationDynamicLabel ?= null
    @SerializedName("parent_id")
    var parentId : String ?= null

    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect ?= null
    }

    /**
     * Stops at the first differing property, in the order content, title, aweme, user, imageUrl,
     * forwardId, labelText, labelType, status, relationLabel, parentId. Nested types are compared
     * with their own equals, and two nulls count as equal.
     */
    override fun equals(other : Any?) : Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 145094)
        if (proxy.isSupported)
            return proxy.result as Boolean
        // The same reference is equal at once, without comparing any property.
        if (this !== other) {
            if (other !is ForwardNotice) {
                return false
            } else {
                if (!(content == other.content)) {
                    return false
                } else {
                    if (!(title == other.title)) {
                        return false
                    } else {
                        if (!(aweme == other.aweme)) {
                            return false
                        } else {
                            if (!(user == other.user)) {
                                return false
                            } else {
                                if (!(imageUrl == other.imageUrl)) {
                                    return false
                                } else {
                                    if (!(forwardId == other.forwardId)) {
                                        return false
                                    } else {
                                        if (!(labelText == other.labelText)) {
                                            return false
                                        } else {
                                            if (labelType != other.labelType) {
                                                return false
                                            } else {
                                                if (status != other.status) {
                                                    return false
                                                } else {
                                                    if (!(relationLabel == other.relationLabel)) {
                                                        return false
                                                    } else {
                                                        if (!(parentId == other.parentId)) {
                                                            return false
                                                        } else {
                                                            return true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return true
        }
    }

    /**
     * Folds the same eleven properties as equals with the multiply-by-31 scheme. Null counts as 0,
     * and the two Ints are added directly, so equal objects always get the same hash; Int overflow
     * simply wraps.
     */
    override fun hashCode() : Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145093)
        if (proxy.isSupported)
            return proxy.result as Int
        // Reads each property once into a same-named local that shadows it for the rest of the
        // method.
        val content : String ?= content
        val title : String ?= title
        val aweme : Aweme ?= aweme
        val user : User ?= user
        val imageUrl : UrlModel ?= imageUrl
        val forwardId : String ?= forwardId
        val labelText : String ?= labelText
        val relationLabel : RelationDynamicLabel ?= relationLabel
        val parentId : String ?= parentId
        val hashThroughTitle : Int = (content?.hashCode() ?: 0) * 31 + (title?.hashCode() ?: 0)
        val hashThroughUser : Int = (hashThroughTitle * 31 + (aweme?.hashCode() ?: 0)) * 31 + (user?.hashCode() ?: 0)
        val hashThroughForwardId : Int = (hashThroughUser * 31 + (imageUrl?.hashCode() ?: 0)) * 31 + (forwardId?.hashCode() ?: 0)
        // Example: with every property null or 0 except status = 1, the status term is multiplied
        // by 31 twice more, for relationLabel and parentId, which gives 961.
        return (((((hashThroughForwardId * 31 + (labelText?.hashCode() ?: 0)) * 31) + labelType) * 31 + status) * 31 + (relationLabel?.hashCode() ?: 0)) * 31 + (parentId?.hashCode() ?: 0)
    }

    /**
     * Lists the properties in the order equals uses, not declaration order; a null property is
     * appended as the text null.
     */
    override fun toString() : String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145096)
        if (proxy.isSupported)
            return proxy.result as String
        val sb : StringBuilder = StringBuilder()
        sb.append("ForwardNotice(content=")
        sb.append(content)
        sb.append(", title=")
        sb.append(title)
        sb.append(", aweme=")
        sb.append(aweme)
        sb.append(", user=")
        sb.append(user)
        sb.append(", imageUrl=")
        sb.append(imageUrl)
        sb.append(", forwardId=")
        sb.append(forwardId)
        sb.append(", labelText=")
        sb.append(labelText)
        sb.append(", labelType=")
        sb.append(labelType)
        sb.append(", status=")
        sb.append(status)
        sb.append(", relationLabel=")
        sb.append(relationLabel)
        sb.append(", parentId=")
        sb.append(parentId)
        sb.append(")")
        return sb.toString()
    }
}
