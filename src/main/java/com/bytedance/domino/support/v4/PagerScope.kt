/*
 * A DSL scope whose children get PagerLayoutParams.
 */
package com.bytedance.domino.support.v4

import com.bytedance.domino.dsl.ViewTileScope

interface PagerScope : ViewTileScope<PagerLayoutParams>
