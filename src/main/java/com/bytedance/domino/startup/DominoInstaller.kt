/*
 * Records the application object in DominoBase and sets DominoFlags.debug to false from a content
 * provider's creation hook. Every data operation returns null or 0, so the provider is only a
 * startup entry point.
 */
package com.bytedance.domino.startup

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.bytedance.domino.DominoBase
import com.bytedance.domino.b.DominoFlags

class DominoInstaller : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context!!
        // Android creates providers before Application.onCreate runs, so the application is stored
        // here early in startup.
        val defaultApplication = context.applicationContext as Application
        DominoBase.application = defaultApplication
        DominoFlags.debug = false
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {

        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0;
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0;
    }

    override fun getType(uri: Uri): String? {
        return null
    }

}
