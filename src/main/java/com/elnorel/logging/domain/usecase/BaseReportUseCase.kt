/*
 * Gathers screenshot files referenced by navigation events and wraps them as multipart parts for
 * upload.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import android.util.Log
import com.elnorel.roomdb.tables.Event
import com.elnorel.shared.extensions.fiToImageMultiParts
import com.elnorel.utility.FusionUtils
import java.io.File
import okhttp3.MultipartBody

open class BaseReportUseCase constructor(private val context: Context) {
    /**
     * Keeps only references that exist as regular files, then the last five in event order.
     * Example: seven valid screenshots yield the sixth-to-last through the last.
     */
    protected fun extractScreenshots(events: List<Event>): List<File> = events.asSequence().filter { it.eventType == "navigation" }.map { it.getScreenReference(context, "screen_reference") }
        .filter { it.isFile }.filter { it.exists() }.let {
            it.toList()
        }.let { it.takeLast(5) }

    protected fun extractScreenshots(fileKey: String, events: List<Event>): List<MultipartBody.Part> {
        val extractedScreenshots = extractScreenshots(events)
        return extractedScreenshots.map { file ->
            val message = "Extracted file : $file"
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(File::class.simpleName ?: "TAG", message)
            }
            // Each file becomes a "webp" part under the caller's fileKey; dev builds also log each
            // path.
            return@map file.fiToImageMultiParts("webp", fileKey)
        }
    }
}
