/*
 * Builds a TableRow from the context alone; both values of ignoreStyle reach the same one-argument
 * constructor, so the flag changes nothing.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.TableRow

internal object TableRowFactory : Function2<Context, Boolean, TableRow> {
  override fun invoke(context: Context, ignoreStyle: Boolean): TableRow {
    return if (ignoreStyle) android.widget.TableRow(context) else android.widget.TableRow(context)
  }
}
