/*
 * Handles a captured screenshot file. It records the file's path in the shared complaint session
 * and starts the complaint activity with the attachment. It then launches the source screen
 * logging in the given scope. The path is stored before the activity starts, and logging runs
 * asynchronously after both.
 */
package com.elnorel.v2complaint.presentation.activity

import android.app.Activity
import android.content.Context
import com.elnorel.logging.domain.usecase.SourceScreenLogUseCase
import com.elnorel.shared.session.BugReportingAndComplaintSession
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TakeScreenshotCallback(
    private val context: Context,
    private val scope: CoroutineScope,
    private val sourceScreenLoggerUseCase: Lazy<SourceScreenLogUseCase?>
) : (File?) -> Unit {

    override operator fun invoke(screenShotFile: File?) {
        // A null file passes a null path to the session.
        BugReportingAndComplaintSession.addScreenShot(screenShotFile?.path)
        ComplaintReportingActivity.startWithAttachment(
            (context as Activity).applicationContext
        )
        scope.launch {
            takeScreenshotLogSource(context, sourceScreenLoggerUseCase)
        }
    }
}
