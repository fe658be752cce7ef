/*
 * Abstract base for the app's view models; it extends JediViewModel without adding members.
 */
package com.ss.android.ugc.aweme.base.arch

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ab

abstract class JediBaseViewModel<S : ab> : JediViewModel<S>()
