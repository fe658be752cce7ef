/* Stand-in for the sign-in flow's page kinds (the sign-in screens are not rebuilt here): those the app names. */
package com.ss.android.ugc.aweme.account.white.common

enum class FragmentType {
    /** The page that offers signing in again as an account trusted on this device. */
    TRUSTED_ENV_LOGIN
}
