/*
 * Extends DominoItemScope without adding members, giving item blocks their own receiver type.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import com.bytedance.domino.support.v7.DominoItemScope

interface ItemScope : DominoItemScope {
}
