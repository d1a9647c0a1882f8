/*
 * Handles a captured screenshot file by adding its path to the bug-report session and opening
 * BugReportingActivity in a new task. It then records the source screen in the given coroutine
 * scope.
 */
package floating

import android.content.Intent
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.fusioninspect.ui.component.FloatingViewsManager
import com.elnorel.shared.session.BugReportingAndComplaintSession
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenshotCallback(
    private val manager: FloatingViewsManager,
    private val scope: CoroutineScope
) : (File?) -> Unit {

    override fun invoke(file: File?) {
        // A null file passes a null path here, and the activity still opens.
        BugReportingAndComplaintSession.addScreenShot(file?.path)
        manager.application.run {
            startActivity(
                Intent(this, BugReportingActivity::class.java).also {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
        // The recording is launched rather than awaited, so invoke returns without waiting for it.
        scope.launch {
            SourceScreenLogger(manager).record()
        }
    }
}
