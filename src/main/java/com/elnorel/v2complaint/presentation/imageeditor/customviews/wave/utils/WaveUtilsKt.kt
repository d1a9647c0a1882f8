/*
 * Copies the content behind a Uri into a new file in the app cache directory. readUriBytes reads
 * the whole stream into memory, getUriExtension maps the resolver's MIME type to a file extension,
 * and uriToFile combines both, naming the file with a random UUID plus the extension when one is
 * found.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.util.UUID

@Throws(IOException::class)
internal fun Context.uriToFile(uri: Uri) : File?{
    val contentResolver = contentResolver
    // Returns null when the resolver opens no stream, so no file is created.
    val bytes = contentResolver.readUriBytes(uri)?:return null
    val extension = contentResolver.getUriExtension(uri)
    return File(cacheDir.path, UUID.randomUUID().toString()+(extension?.let { ".$it" } ?: "")).also { it.writeBytes(bytes) }
}

fun ContentResolver.readUriBytes(uri: Uri): ByteArray?{
    return openInputStream(uri)?.let { stream->
        val buffered = if(stream is BufferedInputStream)
            stream
        else
            BufferedInputStream(stream, DEFAULT_BUFFER_SIZE)
        buffered.use { it.readBytes() }
    }
}

fun ContentResolver.getUriExtension(uri: Uri): String?{
    val mime = getType(uri)
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
}
