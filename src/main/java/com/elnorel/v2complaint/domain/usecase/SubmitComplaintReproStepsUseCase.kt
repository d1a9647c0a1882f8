/*
 * Sends the repro-step attachments for an existing complaint: a request holding the current token
 * and the complaint id, plus screenshots taken from the current logging session's events and,
 * outside extension mode, that session's native and custom log files. The repository call at the
 * end does the upload, and its Resource is returned unchanged.
 */
package com.elnorel.v2complaint.domain.usecase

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
import com.elnorel.v2complaint.data.model.ComplaintReproRequest
import com.elnorel.v2complaint.domain.repo.ISubmitComplaintReproRepo

import okhttp3.MultipartBody

class SubmitComplaintReproStepsUseCase(
    private val context: Context,
    private val roomRepo: IRoomRepo,
    private val submitComplaintReproRepo: ISubmitComplaintReproRepo
) : BaseReportUseCase(context){

    suspend operator fun invoke(
        steps: String
    ): Resource<BugReportReproResponse> {

        // The steps argument fills complaintKuid, and a null token becomes an empty string.
        val request = ComplaintReproRequest(
            token = (if (APIHelper.isExtension) APIHelper.tokenExt else APIHelper.token) ?: "",
            complaintKuid = steps
        )

        val events = roomRepo.getEventsBySessionId(LoggingSession.currentSessionId)
        // Screenshot parts go first in the list, ahead of any log files.
        val screenShots = extractScreenshots("reproSteps", events)

        val attachments = mutableListOf<MultipartBody.Part>()
        attachments.addAll(screenShots)

        // In extension mode only the screenshots are sent.
        if (!APIHelper.isExtension) {
            // Native/System log (Text)
            val nativeFile = FusionLogcatLogger.getNativeLogFile(context, LoggingSession.currentSessionId)
            // Each log file's part name is generated from the current session id, and a log file
            // that does not exist is skipped rather than failing the call.
            val nativeLogFileName = generateUniqueFileName(LoggingSession.currentSessionId)
            if (nativeFile.exists()) {
                attachments.add(nativeFile.fiToMultiParts("text/plain", "native_logs", nativeLogFileName))
            }

            // The custom log goes under the field "logs" and the native log under "native_logs",
            // both as text/plain.
            val customLogFile = FusionLogcatLogger.getCustomLogFile(context, LoggingSession.currentSessionId)
            val customLogFileName = generateUniqueFileName(LoggingSession.currentSessionId)
            if (customLogFile.exists()) {
                attachments.add(customLogFile.fiToMultiParts("text/plain", "logs", customLogFileName))
            }
        }

        return submitComplaintReproRepo.invoke(
            request,
            attachments
        )
    }

}
