/*
 * Submits reproduction steps for a complaint. It builds a request with the token for the current
 * build type and collects screenshot parts that the base class extracts from the current session's
 * logged events. On non-extension builds it also adds the session's native and custom logcat files
 * when they exist. The request and parts then go to the repro repository, whose Resource is
 * returned as is.
 */
package com.dev.ccm.domain.usecase

import android.content.Context

import com.dev.ccm.data.model.ComplaintReproRequest
import com.dev.ccm.domain.repo.ISubmitComplaintReproRepo
import com.elnorel.cache.generateUniqueFileName
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.domain.usecase.BaseReportUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.extensions.fiToMultiParts

import okhttp3.MultipartBody

class SubmitComplaintReproStepsUseCase(
     private val context: Context,
     private val roomRepo: IRoomRepo,
     private val submitComplaintReproRepo: ISubmitComplaintReproRepo
) : BaseReportUseCase(context) {
    /**
     * The argument is sent as complaintKuid in the request.
     */
    suspend operator fun invoke(reproSteps: String): Resource<BugReportReproResponse> {
        // The token is chosen the same way as for complaint submission, and null falls back to "".
        val token = if(APIHelper.isExtension) APIHelper.tokenExt else  APIHelper.token
        val request = ComplaintReproRequest(
            token = token ?: "",
            complaintKuid = reproSteps
        )
        // Only events from the current session are used here, unlike the complaint report, which
        // also sends the previous session's events.
        val allEvents = roomRepo.getEventsBySessionId(LoggingSession.currentSessionId)
        val allParts = mutableListOf<MultipartBody.Part>()
        allParts.addAll(
            extractScreenshots(
                fileKey =  "reproSteps",
                events = allEvents
            )
        )
        // Log files are attached only when the build is not an extension.
        if(APIHelper.isExtension.not()) {
            val nativeFile = FusionLogcatLogger.getNativeLogFile(
                context = context,
                sessionId = LoggingSession.currentSessionId
            )
            // Each log file gets its own separately generated name, with the session ID as the
            // prefix.
            val nativeAttachmentName = generateUniqueFileName(
                prefix = LoggingSession.currentSessionId
            )
            // A missing native log is skipped without error, even though its name was already
            // generated.
            if (nativeFile.exists()) {
                allParts.add(
                    element = nativeFile.fiToMultiParts(
                        type = "text/plain",
                        key = "native_logs",
                        name = nativeAttachmentName
                    )
                )
            }
            val customFile = FusionLogcatLogger.getCustomLogFile(
                context = context,
                sessionId = LoggingSession.currentSessionId
            )
            val customFileName = generateUniqueFileName(
                prefix = LoggingSession.currentSessionId
            )
            // The custom log follows the same rule and is sent under the key logs.
            if (customFile.exists()) {
                allParts.add(
                    element = customFile.fiToMultiParts(
                        type = "text/plain",
                        key = "logs",
                        name = customFileName
                    )
                )
            }
        }
        // Parts may be empty when there are no screenshots and no log files.
        return submitComplaintReproRepo.invoke(request, allParts)
    }
}
