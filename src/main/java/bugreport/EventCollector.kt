/*
 * Collects the bug-report activity's view-model events and turns screenshot, screen-recorder and
 * discard events into calls on BugReportingActivity's static callbacks. Each of these three cases
 * finishes the activity, and any other event type is ignored.
 */
package bugreport

import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.shared.activityviewmodels.MainActivityEvents
import kotlinx.coroutines.flow.collectLatest

class EventCollector(private val activity: BugReportingActivity) {

    suspend fun collect() {
        // collectLatest cancels a handle call still running for an older event once a newer one
        // arrives, and a new EventHandler is built for every event.
        activity.viewModel().event.collectLatest {
            EventHandler(activity).handle(it)
        }
    }

    class EventHandler(private val activity: BugReportingActivity) {

        suspend fun handle(event: MainActivityEvents) {
            when (event) {
                is MainActivityEvents.TakeScreenShot -> {
                    // With null attachments the screenshot callback is skipped, but the activity
                    // still finishes.
                    event.attachments?.let { BugReportingActivity.onScreenshot?.invoke(it) }
                    activity.finish()
                }

                is MainActivityEvents.NavigateToScreenRecorder -> {
                    // A null recorder callback is skipped, whereas onDiscard below is called with
                    // no null check.
                    BugReportingActivity.onNavigateToRecorder?.invoke(event.intent, event.resultCode)
                    activity.finish()
                }

                MainActivityEvents.DiscardData -> {
                    BugReportingActivity.onDiscard.invoke()
                    activity.finish()
                }

                else -> Unit
            }
        }
    }

}
