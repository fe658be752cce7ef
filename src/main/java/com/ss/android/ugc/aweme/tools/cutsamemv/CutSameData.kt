package com.ss.android.ugc.aweme.tools.cutsamemv

/** What the template feed hands to the editor once a template is chosen. */
class CutSameData
