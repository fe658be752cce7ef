package com.ss.android.ugc.aweme.tools.moment.data

import com.ss.android.ugc.aweme.tools.cutsamemv.data.Template

/** A merged template of a moment, the template feed's Template. */
typealias HasMoreProperty = Template
