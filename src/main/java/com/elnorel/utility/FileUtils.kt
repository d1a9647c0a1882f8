package com.elnorel.utility

import java.io.File
import java.io.IOException
import java.net.URL

object FileUtils {
    /**
     * Downloads docUrl into file, blocking the calling thread; false, with no file left behind,
     * when the download fails.
     */
    fun downloadFile(docUrl: String, file: File): Boolean = try {
        URL(docUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        true
    } catch (e: IOException) {
        file.delete()
        false
    }
}
