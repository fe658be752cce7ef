/*
 * Certification steps matched by their numeric TYPE codes from the server.
 */
package com.ss.android.ugc.aweme.user.certification

enum class CertificationType(val TYPE: Int) {
    UNVERIFIED(1),
    TWO_FACTOR_PASS(2),
    MANUAL_CHECK(3);
}
