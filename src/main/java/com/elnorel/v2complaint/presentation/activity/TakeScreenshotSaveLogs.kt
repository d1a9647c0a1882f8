/*
 * Saves logs for the current logging session id through FusionLogcatLogger, passing the
 * application context.
 */
package com.elnorel.v2complaint.presentation.activity

import android.content.Context
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger

internal suspend fun takeScreenshotSaveLogs(
    context: Context
) {

    FusionLogcatLogger.saveLogs(
        context.applicationContext,
        LoggingSession.currentSessionId
    )
}
