package com.ss.android.ugc.aweme.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.ugc.appcontext.AppContextManager

/**
 * Asks for runtime permissions and hands the answer to a [PermissionCallback]; an instance tells
 * whether the user denied the contacts permission (kept across screens), after which the system no
 * longer asks and the settings are offered instead.
 */
class PermissionHelper {
    private val preferences
        get() = AppContextManager.INSTANCE.applicationContext.getSharedPreferences("permission_helper", Context.MODE_PRIVATE)

    fun setPermissionDenied(denied: Boolean) {
        preferences.edit().putBoolean(CONTACTS_DENIED, denied).apply()
    }

    /** Whether the contacts permission was denied before (and [ignoreDenial] is not set). */
    fun checkContactsPermission(ignoreDenial: Boolean): Boolean = !ignoreDenial && preferences.getBoolean(CONTACTS_DENIED, false)

    interface PermissionCallback {
        fun onPermissionsResult(permissions: Array<String>, grantResult: IntArray)
    }

    /** Asks the system through a fragment of its own, which hands the answer on and goes. */
    class RequestFragment : Fragment() {
        var callback: PermissionCallback? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.onPermissionsResult(permissions, grantResults)
        }
    }

    companion object {
        private const val CONTACTS_DENIED = "contacts_denied"

        /** Permissions already granted are answered at once; otherwise the system asks the user. */
        @JvmStatic
        fun requestPermissions(activity: Activity?, permissions: Array<String>, callback: PermissionCallback) {
            activity ?: return
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                callback.onPermissionsResult(permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
                return
            }
            val manager = (activity as FragmentActivity).supportFragmentManager
            val fragment = RequestFragment().also { it.callback = callback }
            manager.beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss()
            @Suppress("DEPRECATION")
            fragment.requestPermissions(permissions, 1)
        }
    }
}
