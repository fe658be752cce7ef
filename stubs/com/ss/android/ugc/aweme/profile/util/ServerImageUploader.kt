/*
 * Stand-in for the picture uploader SDK (ttuploader, not served by the registry): sends a picture
 * file's bytes to the server stand-in's /upload/image/, which keeps it under a new uri. The uri
 * kept (an AvatarUri) or the exception the upload failed with reaches the handler as a message.
 */
package com.ss.android.ugc.aweme.profile.util

import android.os.Handler
import com.google.gson.JsonParser
import com.ss.android.http.client.params.NameValuePair
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

class ServerImageUploader(private val handler: Handler) : AvatarUploader {

    override fun upload(filePath: String, params: List<NameValuePair>) {
        TaskExecutor.getInstance().submit(handler, { send(filePath) }, 0)
    }

    override fun cancel() {
    }

    private fun send(filePath: String): AvatarUri =
            AvatarUri().apply { uri = post(File(filePath), "/upload/image/") }

    companion object {
        /** Posts [file]'s bytes to the server stand-in's [path]; the uri it keeps them under, or the refusal as an IOException. */
        @JvmStatic
        fun post(file: File, path: String): String {
            val body = "file=" + URLEncoder.encode(Base64.getEncoder().encodeToString(file.readBytes()), "UTF-8")
            val connection = URL(Api.serverUrl() + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val answer = connection.inputStream.use { JsonParser.parseString(String(it.readBytes())).asJsonObject }
            if (answer.get("status_code").asInt != 0) {
                throw IOException(answer.get("status_msg").asString)
            }
            return answer.get("uri").asString
        }
    }
}
