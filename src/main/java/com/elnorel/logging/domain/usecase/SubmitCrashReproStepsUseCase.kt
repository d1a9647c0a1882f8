/*
 * Builds and sends a crash reproduction report for one session. A request holding the API token
 * and the description is paired with multipart parts: each image as a webp part, then the
 * session's native and custom log files if they exist on disk. The request and the part list go to
 * the repository, and its Resource result is returned unchanged.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.cache.generateUniqueFileName
import com.elnorel.logging.data.model.CrashReproRequest
import com.elnorel.logging.data.model.CrashReproResponse
import com.elnorel.logging.domain.repository.ICrashReproRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiToImageMultiParts
import com.elnorel.shared.extensions.fiToMultiParts
import okhttp3.MultipartBody
import java.io.File

class SubmitCrashReproStepsUseCase(
    private val context: Context,
    private val crashReproRepo: ICrashReproRepo
) : BaseReportUseCase(context) {

    suspend operator fun invoke(
        description: String,
        sessionId: String ,
        images: List<File>,
        ): Resource<CrashReproResponse> {
        // A missing token is sent as an empty string instead of stopping the call, and the
        // description is placed in the crashKuid field.
        val request = CrashReproRequest(
            token = APIHelper.token ?: "",
            crashKuid = description
        )
        val parts = mutableListOf<MultipartBody.Part>()

        // Add images
        parts.addAll(images.map { image ->
            image.fiToImageMultiParts("webp", "reproSteps")
        })

        // Add native logs
        val nativeLog = FusionLogcatLogger.getNativeLogFile(context, sessionId)
        // The upload name comes from sessionId, the same session the file is looked up by.
        val nativeLogName = generateUniqueFileName(sessionId)
        // A log file that does not exist is skipped, so the report can still go out with only
        // images, or with no parts at all.
        if (nativeLog.exists()) {
            parts.add(
                nativeLog.fiToMultiParts(
                    "text/plain",
                    "native_logs",
                    nativeLogName
                )
            )
        }

        // Add custom logs
        val customLog = FusionLogcatLogger.getCustomLogFile(context, sessionId)
        val customLogName = generateUniqueFileName(sessionId)
        if (customLog.exists()) {
            parts.add(
                customLog.fiToMultiParts(
                    "text/plain",
                    "logs",
                    customLogName
                )
            )
        }

        // No error is caught here, so whatever Resource the repository produces goes straight back
        // to the caller.
        return crashReproRepo(request, parts)

    }
}
