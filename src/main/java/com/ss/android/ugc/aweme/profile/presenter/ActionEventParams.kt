/*
 * Carries the parameters of an action event, such as the aweme, text, description, action type,
 * position, source and request id, assembled through a fluent Builder. Each with-method sets one
 * field on the builder's single instance and returns the builder, so calls chain in any order;
 * build then checks that an action type was given.
 */
package com.ss.android.ugc.aweme.profile.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Desc: Event params
 */
class ActionEventParams {

    var text: String = ""
    var desc: String = ""
    var aweme: Aweme? = null
    /**
     * -1 means no action was set, and build rejects it, so a built instance never keeps this
     * value.
     */
    var actionType: Int = -1
    var position: Int = 0
    var source: Int = -1
    var enterFrom: String? = null
    var requestId: String? = null
    var eventType: String? = null
    var type : Int = -1

    class Builder {

        /**
         * build hands out this very object, not a copy, so with-calls made after build change the
         * instance already returned.
         */
        private val event = ActionEventParams()


        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun withAweme(aweme: Aweme?): Builder {
            event.aweme = aweme
            return this
        }

        fun withText(text: String?): Builder {
            // Null text becomes an empty string, so text stays non-null.
            event.text = text ?: ""
            return this
        }

        fun withActionType(actionType: Int): Builder {
            event.actionType = actionType
            return this
        }

        fun withDesc(desc: String?): Builder {
            event.desc = desc ?: ""
            return this
        }

        fun withPosition(position: Int): Builder {
            event.position = position
            return this
        }

        fun withEnterFrom(enterFrom: String?): Builder {
            event.enterFrom = enterFrom
            return this
        }

        fun withSource(source: Int): Builder {
            event.source = source
            return this
        }

        fun withRequestId(requestId: String?): Builder {
            event.requestId = requestId
            return this
        }

        fun withType(type: Int): Builder{
            event.type = type
            return this
        }

        fun withEventType(eventType: String?): Builder {
            event.eventType = eventType
            return this
        }

        fun build(): ActionEventParams {
            // When the proxy reports the call as supported, its result is returned and the action
            // check below is skipped.
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 156798)
            if (result.isSupported) {
                return result.result as ActionEventParams
            }
            if (event.actionType == -1) {
                throw IllegalStateException("You must set an action.")
            }
            return event
        }
    }

}
