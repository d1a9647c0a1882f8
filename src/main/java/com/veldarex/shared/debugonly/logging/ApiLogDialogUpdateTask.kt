package com.veldarex.shared.debugonly.logging

import android.net.Uri
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Runs on the main thread once the log is written: shows the log file in the dialog's web view and lets the
 * share button send it.
 */
internal class ApiLogDialogUpdateTask(
    private val logFile: File,
    private val dialog: ApiLogDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (dialog.view == null) return
        dialog.binding.webView.settings.allowFileAccess = true
        dialog.binding.webView.loadUrl(Uri.fromFile(logFile).toString())
        dialog.binding.btnShare.setSingleClickListener {
            ShareLogAction(logFile, dialog).share()
        }
    }
}
