/*
 * Submits reproduction steps for a bug and returns the repository's Resource unchanged. It builds
 * a request holding the auth token, reads the events stored for the current logging session and
 * turns them into screenshot parts. When the condition below allows it, it also attaches the
 * session's native and custom log files. Parts are sent in that order: screenshots first, then
 * logs.
 */
package com.elnorel.v2.domain.usecase

import android.content.Context
import com.elnorel.cache.generateUniqueFileName
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.BaseReportUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.utils.HostAppData
import com.elnorel.v2.data.model.BugReproRequest
import com.elnorel.v2.domain.repo.ISubmitBugReproRepo
import okhttp3.MultipartBody

class SubmitBugReproStepsUseCase(
    private val context: Context,
    private val roomRepo: IRoomRepo,
    private val submitBugReproRepo: ISubmitBugReproRepo
) : BaseReportUseCase(context) {
    suspend operator fun invoke(reproSteps: String?): Resource<BugReportReproResponse> {

        // The token is picked the same way as for a bug report: tokenExt in extension mode, token
        // otherwise, and null becomes an empty string.
        val token = (if (!APIHelper.isExtension) APIHelper.token else APIHelper.tokenExt) ?: ""
        val requestModelReproSteps = BugReproRequest(
            token = token,
            bugKuid = reproSteps ?: ""
        )
        val events = roomRepo.getEventsBySessionId(LoggingSession.currentSessionId)

        val partSet = arrayListOf<MultipartBody.Part>()
        // The base class builds these parts from the session's events under the key reproSteps.
        val partSteps = extractScreenshots("reproSteps", events)
        partSet.addAll(partSteps)

        // Log files are skipped only for the extension running inside the suite app
        if (!APIHelper.isExtension || HostAppData.appId != "fusionsuite.app") {

            // Each log file is attached only if it exists, so a session with no logs still submits
            // its screenshots alone.
            val logsFile = FusionLogcatLogger.getNativeLogFile(context, sessionId = LoggingSession.currentSessionId)
            // The upload name comes from the session id, not from the file on disk.
            val logsFileName = generateUniqueFileName(LoggingSession.currentSessionId)
            if (logsFile.exists()) {
                val logsPart =
                    logsFile.fiToMultiParts(type = "text/plain", key = "native_logs", name = logsFileName)
                partSet.add(logsPart)
            }

            val logsCustomFile = FusionLogcatLogger.getCustomLogFile(context, sessionId = LoggingSession.currentSessionId)
            val logsCustomFileName = generateUniqueFileName(LoggingSession.currentSessionId)
            if (logsCustomFile.exists()) {
                // Custom logs go under the key logs and native logs under native_logs, both as
                // text/plain.
                val customLogsPart = logsCustomFile.fiToMultiParts(
                    type = "text/plain", key = "logs",
                    name = logsCustomFileName
                )

                partSet.add(customLogsPart)
            }
        }
        // Failures are not handled here: the caller receives whatever Resource the repository
        // returns.
        return submitBugReproRepo.invoke(reproStep = requestModelReproSteps, bugReproPartList = partSet)

    }
}
