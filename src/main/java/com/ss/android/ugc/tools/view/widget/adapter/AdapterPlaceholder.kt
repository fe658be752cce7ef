/*
 * Empty class with no members, state or behavior.
 */
package com.ss.android.ugc.tools.view.widget.adapter

class AdapterPlaceholder
