/*
 * Routes main activity events to the static callbacks on ComplaintReportingActivity, then finishes
 * the activity. This happens for screenshot, screen recorder and discard events. Any other event
 * is ignored and leaves the activity open.
 */
package com.elnorel.v2complaint.presentation.activity

import com.elnorel.shared.activityviewmodels.MainActivityEvents

internal suspend fun handleMainActivityEvent(
    activity: ComplaintReportingActivity,
    event: MainActivityEvents,
) {
    when (event) {
        is MainActivityEvents.TakeScreenShot -> {
            // A null callback or attachment skips the call, but the activity still finishes.
            event.attachments?.let { ComplaintReportingActivity.takeScreenshotCallback?.invoke(it) }
            activity.finish()
        }

        is MainActivityEvents.NavigateToScreenRecorder -> {
            // A null recordVideoCallback skips the call, but finish still runs.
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
