package com.elnorel.v2complaint.presentation.activity

import com.elnorel.shared.activityviewmodels.MainActivityEvents

internal suspend fun handleMainActivityEvent(
    activity: ComplaintReportingActivity,
    event: MainActivityEvents,
) {
    // Handled events run their callback, then finish the activity; others are ignored.
    when (event) {
        is MainActivityEvents.TakeScreenShot -> {
            // A null callback skips the call, but the activity still finishes.
            ComplaintReportingActivity.takeScreenshotCallback?.invoke(event.attachments)
            activity.finish()
        }

        is MainActivityEvents.NavigateToScreenRecorder -> {
            ComplaintReportingActivity.recordVideoCallback?.invoke(event.intent, event.resultCode)
            activity.finish()
        }

        MainActivityEvents.DiscardData -> {
            ComplaintReportingActivity.discardDataCallback()
            activity.finish()
        }

        else -> Unit
    }
}
