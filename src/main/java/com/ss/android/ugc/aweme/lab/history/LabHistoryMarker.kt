/*
 * Declares an interface with no members, so it can serve only as a type marker.
 */
package com.ss.android.ugc.aweme.lab.history

interface LabHistoryMarker {
}
