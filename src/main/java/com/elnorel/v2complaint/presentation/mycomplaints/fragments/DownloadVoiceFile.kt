/*
 * Downloads a voice note from a URL into a local file over HttpURLConnection. Once the file is
 * written, it hides the progress bar on the main thread, shows the player and passes the file to
 * the fragment's view model. Any exception while opening or copying hides the progress bar and
 * shows a short toast instead.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.widget.Toast
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisible
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadVoiceFile(
    private val url: String,
    private val file: File,
    private val fragment: MyComplaintsDetailsFragmentNew
) {
    suspend fun download() {
        try {
            val url = URL(url)
            val connection = url.openConnection() as? HttpURLConnection

            // The finally block disconnects whether the copy succeeds or throws, and a thrown
            // exception still reaches the outer catch.
            try {
                connection?.inputStream?.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
            } finally {
                connection?.disconnect()
            }

            // View and view-model calls are switched to the main dispatcher because the download
            // runs in the caller's coroutine context. The player appears fully opaque only after
            // the whole stream has been copied.
            withContext(Dispatchers.Main) {
                fragment.binding.voiceProgressBar.fiGone()
                fragment.binding.playerConstrain.alpha = 1.0f
                fragment.binding.playerConstrain.fiVisible()
                fragment.viewModel.loadVoiceFile(file)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                fragment.binding.voiceProgressBar.fiGone()
                Toast.makeText(
                    fragment.requireContext(),
                    "Failed to load voice note",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
