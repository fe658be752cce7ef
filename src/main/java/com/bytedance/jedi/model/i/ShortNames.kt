/*
 * Gives BaseRepository a second, short name, b, for code that imports it.
 */
package com.bytedance.jedi.model.i

typealias b = com.bytedance.jedi.model.repository.BaseRepository
