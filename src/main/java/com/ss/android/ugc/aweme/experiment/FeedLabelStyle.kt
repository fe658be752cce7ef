/*
 * Decides whether feed avatar labels use the new style. It combines several experiment flags with
 * the relation label carried by an Aweme or passed in as a relation value. Each method first asks
 * PatchProxy through changeQuickRedirect, and when the result is supported that result is returned
 * in place of the body. Otherwise the global new-style flag wins outright, and failing that, the
 * follow and interactive flags each gate their own RelationLabelHelper check.
 */
package com.ss.android.ugc.aweme.experiment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RelationLabelHelper

object FeedLabelStyle {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    @JvmStatic
    fun isAvatarLabelEnabled(): Boolean {
        // Reads only FeedAvatarLabelExperiment and is independent of the new-label checks below.
        val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94385)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else FeedAvatarLabelExperiment.isEnabled
    }


    @JvmStatic
    fun shouldShowNewLabel(aweme: Aweme?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(aweme), null, changeQuickRedirect, true, 94381)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // The order of the checks matters. When the global flag is on, the result is true whatever
        // the aweme is, and RelationLabelHelper is consulted only after its gating flag has
        // passed.
        return if (FeedNewLabelStyleExperiment.isEnabled ||
                isFollowLabelEnabled() && RelationLabelHelper.hasNewFollowRelationLabel(aweme)
        ) {
            true
        } else {
            isInteractiveLabelEnabled() && RelationLabelHelper.hasNewInteractiveRelationLabel(aweme)
        }
    }


    /** shouldShowNewLabelForRelation under the name AvatarLabelLayout calls with its label type. */
    @JvmStatic
    fun shouldShowNewLabel(relation: Int?): Boolean = shouldShowNewLabelForRelation(relation)

    /**
     * Same rule as the Aweme overload, applied to a relation value. For example, with the global
     * flag off, the follow flag on and the helper treating the value as a new follow label, the
     * result is true and the interactive check never runs.
     */
    @JvmStatic
    fun shouldShowNewLabelForRelation(relation: Int?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(relation), null, changeQuickRedirect, true, 94384)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else FeedNewLabelStyleExperiment.isEnabled ||
                isFollowLabelEnabled() && RelationLabelHelper.hasNewFollowRelationLabel(
            relation
        ) ||
                isInteractiveLabelEnabled() && RelationLabelHelper.hasNewInteractiveRelationLabel(
            relation
        )
    }

    @JvmStatic
    private fun isFollowLabelEnabled(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94383)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else FeedNewFollowLabelStyleExperiment.isEnabled
    }

    @JvmStatic
    private fun isInteractiveLabelEnabled(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94382)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else FeedNewInteractiveLabelStyleExperiment.isEnabled
    }
}
