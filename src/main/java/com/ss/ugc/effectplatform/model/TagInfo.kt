/*
 * Holds one mutable, nullable tag string that defaults to null.
 */
package com.ss.ugc.effectplatform.model

data class TagInfo(
  var tag: String? = null
)
