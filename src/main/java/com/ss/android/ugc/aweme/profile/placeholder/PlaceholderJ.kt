/*
 * Declares an empty class with no members or logic.
 */
package com.ss.android.ugc.aweme.profile.placeholder

class PlaceholderJ {
}
