/*
 * Saves the logcat logs for the current logging session, using the manager's application as the
 * context, and suspends until saveLogs returns.
 */
package floating

import com.elnorel.fusioninspect.ui.component.FloatingViewsManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger

class LogSaver(private val manager: FloatingViewsManager) {

    suspend fun save() {
        FusionLogcatLogger.saveLogs(
            manager.application,
            LoggingSession.currentSessionId
        )
    }
}
