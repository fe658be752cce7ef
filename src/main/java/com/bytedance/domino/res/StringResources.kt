package com.bytedance.domino.res

import com.bytedance.domino.b.getString2

/** The string resource [id] from the application's resources. */
fun stringResource(id: Int): String = getString2(id)
