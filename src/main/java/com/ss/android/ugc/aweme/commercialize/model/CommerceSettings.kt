package com.ss.android.ugc.aweme.commercialize.model

/** The commerce settings that GET /aweme/v1/commerce/settings answers. */
class CommerceSettings
