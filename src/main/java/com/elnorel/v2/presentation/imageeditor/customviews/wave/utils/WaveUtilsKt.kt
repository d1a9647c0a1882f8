/*
 * Copies the content behind a Uri into the app cache directory. readUriBytes loads all of it into
 * memory, getUriExtension turns its MIME type into an extension, and uriToFile writes the bytes to
 * a randomly named file.
 */
@file:JvmName("WaveUtilsKt")

package com.elnorel.v2.presentation.imageeditor.customviews.wave.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.util.UUID

fun Context.uriToFile(uri: Uri): File? {

    val contentResolver = this.contentResolver

    val bytes = contentResolver.readUriBytes(uri) ?: return null
    val extension = contentResolver.getUriExtension(uri)

    // A Uri typed image/png gives a name like uuid.png, and an unknown type leaves the name
    // without an extension.
    val outFile = File(cacheDir.path, "${UUID.randomUUID()}${extension?.let { ".$it" } ?: ""}")
    outFile.writeBytes(bytes)
    return outFile
}

fun ContentResolver.readUriBytes(uri: Uri): ByteArray? {
    val inputStream = openInputStream(uri) ?: return null // 通过 uri 来获取原始文件数据的流
    // 通过 BufferedInputStream 来缓存输入流，直到调用 readBytes 时释放
    return (inputStream as? BufferedInputStream
        ?: BufferedInputStream(inputStream, 8192)).use {
        it.readBytes()
    }
}

fun ContentResolver.getUriExtension(uri: Uri): String? =
    MimeTypeMap.getSingleton().getExtensionFromMimeType(getType(uri))
