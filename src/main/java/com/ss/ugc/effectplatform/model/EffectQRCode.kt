/*
 * Wraps a single non-null QR code text string in an immutable data class.
 */
package com.ss.ugc.effectplatform.model

data class EffectQRCode(
    val qrCodeText: String
)
