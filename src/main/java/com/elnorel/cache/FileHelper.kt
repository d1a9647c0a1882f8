/*
 * Builds file paths under the app's internal files directory. Files are grouped into one subfolder
 * per session inside a "sessions" folder, and each name is made from a prefix plus the current
 * time in epoch milliseconds. Folders are created as a side effect of asking for them, but files
 * themselves are never created here.
 */
package com.elnorel.cache

import android.content.Context
import java.io.File

fun Context.getSessionsFolder(): File {
    val sessionsFolder = File(filesDir, "sessions")
    // mkdirs creates the folder and any missing parents, and returns false if it already exists.
    // The result is ignored, so repeated calls just return the same path.
    sessionsFolder.mkdirs()
    return sessionsFolder
}

   /**
    * Goes through getSessionsFolder first, so the parent "sessions" folder exists before the
    * session subfolder is made.
    */
   fun Context.getCurrentSessionFolder(folderName: String): File {
       val file = File(getSessionsFolder(), folderName)
       file.mkdirs()
       return file
    }

    /**
     * The prefix is used twice, as the session folder name and as the start of the file name. For
     * example, prefix "abc" at time 12345 gives sessions/abc/abc_12345.webp.
     */
    fun Context.generateScreenshotFile(prefix: String): File =
        generateFile(prefix, "${prefix}_${getFormattedTime()}.webp")

    fun Context.generateAudioRecordingFile(prefix: String): File =
        generateFile(prefix, "${prefix}_${getFormattedTime()}.wav")

    fun Context.generateVideoRecordingFile(prefix: String): File =
        generateFile(prefix, "${prefix}_${getFormattedTime()}.mp4")

    /**
     * Only builds a name string, with no folder or Context involved. Prefix "log" at time 12345
     * with the default extension gives "log_12345.txt".
     */
    fun generateUniqueFileName(prefix: String, extension: String = "txt"): String =
        "${prefix}_${getFormattedTime()}.${extension}"

    private fun Context.generateFile(prefix: String, fileName: String): File {
        return getSessionFile(prefix, fileName)
    }

    /**
     * Only the session folder is created on disk; the returned File points at a path that may not
     * exist yet.
     */
    fun Context.getSessionFile(sessionName: String, fileName: String): File =
        File(getCurrentSessionFolder(sessionName), fileName)

    /**
     * Two calls in the same millisecond return the same text, so names built from the same prefix
     * can coincide.
     */
    fun getFormattedTime():String{
        return System.currentTimeMillis().toString()
    }
