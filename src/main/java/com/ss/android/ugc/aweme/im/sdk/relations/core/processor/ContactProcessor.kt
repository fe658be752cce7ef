/*
 * Relation processor typed to IMContact, built from RelationParameters; its Factory companion
 * declares no members.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.processor

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters
import com.ss.android.ugc.aweme.im.service.model.IMContact

class ContactProcessor(parameters: RelationParameters) : RelationProcessor<IMContact>(parameters) {
    companion object Factory
}
