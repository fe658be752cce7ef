/*
 * An empty interface that requires nothing from its implementers.
 */
package com.ss.android.ugc.aweme.sticker.callback

interface StickerCallback {
}
