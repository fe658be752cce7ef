/*
 * Holds subscription options (value diffing, initial notification and an optional value
 * comparator) that a connection reads when it subscribes.
 */
package com.bytedance.domino.ext.jedi

import com.bytedance.domino.binding.Bindable
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediStore

/**
 * connection to jedi
 */
abstract class JediConfigurableConnection<T, RECEIVER, STATE: JediState, R> : Bindable<R>
        where T : JediArchOwner<out RECEIVER>, RECEIVER : JediStore {
    var diffEnabled = true
    var notifyInitial = false
    var comparator: ((R?, R?) -> Boolean)? = null
}
