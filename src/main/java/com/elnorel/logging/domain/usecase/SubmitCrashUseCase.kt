/*
 * Sends stored crash sessions to the crash-report backend and prunes the local session store. When
 * the Room repository has no crash sessions, invoke keeps only the last two stored sessions and
 * records the older of those two as the previous session. For each crash session that has events,
 * it builds a SubmitCrashRequest from the crash-log event plus device, screen, battery and
 * permission data. It attaches the session's stack-trace file when one exists and submits the
 * request. Only a Valid response leads to repro-step submission and deletion of the session, so a
 * session whose submit fails stays stored and is tried again on the next call.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import android.util.Log

import com.elnorel.cache.generateUniqueFileName
import com.elnorel.logging.data.model.SubmitCrashRequest
import com.elnorel.logging.domain.repository.ICrashReportRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.logging.utils.FusionLogcatLogger
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.relationmodels.SessionWithEvents
import com.elnorel.shared.extensions.fiAsJsonObject
import com.elnorel.shared.extensions.fiGetSafeString
import com.elnorel.shared.extensions.fiToJson
import com.elnorel.shared.extensions.fiToMultiParts
import com.elnorel.shared.extensions.fiToPrettyJson
import com.elnorel.utility.AppInfoUtility
import com.elnorel.utility.DeviceInfoUtility
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.ScreenUtility

import java.io.File

import okhttp3.MultipartBody

import org.json.JSONObject

class SubmitCrashUseCase(
    private val crashReportRepo: ICrashReportRepo,
    private val deleteSessionUseCase: DeleteSessionUseCase,
    private val deleteAllSessionsExceptCurrentUseCase: DeleteAllSessionsExceptCurrentUseCase,
    private val submitCrashReproStepsUseCase: SubmitCrashReproStepsUseCase,
    private val roomRepo: IRoomRepo,
    private val context: Context
) : BaseReportUseCase(context) {

    suspend operator fun invoke() {
        val crashSessionsIds = roomRepo.getCrashSessionIds()
        if (crashSessionsIds.isEmpty()) {
            val allSessions = roomRepo.getAllSessions().map { it.id }

            // Keeps only the last two sessions
            if (allSessions.size > 2) {
                // Uses the order that getAllSessions returns. With sessions [a, b, c, d],
                // previousSessionId becomes c and a and b are deleted, leaving c and d. With two
                // or fewer sessions, nothing changes.
                LoggingSession.previousSessionId = allSessions[allSessions.size - 2]

                val sessionsToDelete = allSessions.dropLast(2)
                sessionsToDelete.forEach { sessionId ->
                    roomRepo.deleteSession(sessionId)
                }
            }

            // Pruning happens only on calls that find no crash sessions.
            return
        }

        crashSessionsIds.forEach { sessionId ->
            val session = roomRepo.getSessionWithEvents(sessionId)

            if (session != null) {
                if (session.events.isEmpty()) {
                    // A session with no events is skipped without being deleted, so it is found
                    // again on every later call.
                    return@forEach
                }

                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(SubmitCrashUseCase::class.simpleName ?: "TAG",  "Crash session : ${session}")
                }

                // Building the request also rewrites the crash-log event's payload inside
                // session.events, so the events sent carry a timestamp where the raw crash JSON
                // was.
                val crashRequest = buildSubmitCrashRequest(session)

                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(SubmitCrashUseCase::class.simpleName ?: "TAG", crashRequest.fiToPrettyJson())
                }

                val multipartStackList = mutableListOf<MultipartBody.Part>()
                val stackTraceFile = FusionLogcatLogger.getStackTraceFile(context, sessionId)
                // The part name is derived from the session id. If the file is missing, the
                // request is submitted with an empty parts list.
                val uniqueFileName = generateUniqueFileName(sessionId)

                if (stackTraceFile.exists()) {
                    multipartStackList.add(
                        stackTraceFile.fiToMultiParts(
                            "text/plain",
                            "stackTraces",
                            uniqueFileName
                        )
                    )
                }

                when (val response = crashReportRepo.submitCrash(crashRequest, multipartStackList)) {
                    is Resource.Invalid -> {
                        // An Invalid response is only logged, and only in dev builds. The session
                        // is not deleted, so the next invoke resubmits it.
                        if (FusionUtils.isDevBuildSDK()) {
                            Log.e(SubmitCrashUseCase::class.simpleName ?: "TAG", response.errorModel.fiToJson())
                        }
                    }

                    is Resource.Valid -> {
                        val allScreenshots = extractScreenshots(session.events)
                        val crashKuid = response.data.data.crashKuid
                        // The repro-step result is only logged and does not decide deletion. Once
                        // the crash itself is accepted, the session is deleted even if the repro
                        // steps fail.
                        submitReproSteps(crashKuid, session.session.id, allScreenshots)

                        deleteSessionUseCase.invoke(sessionId)
                    }
                }
            }
        }
    }

    private suspend fun submitReproSteps(
        crashKuid: String,
        sessionId: String,
        screenshots: List<File>
    ) {
        when (val response =
            submitCrashReproStepsUseCase.invoke(crashKuid, sessionId, screenshots)) {
            is Resource.Invalid -> {
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(SubmitCrashUseCase::class.simpleName ?: "TAG", response.errorModel.fiToJson())
                }
            }

            is Resource.Valid -> {
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(
                        SubmitCrashUseCase::class.simpleName ?: "TAG",
                        "Submit a crash repro steps response : ${response.data}"
                    )
                }
            }
        }
    }

    /**
     * The Triple is unpacked in the order (stackTrace, cause, familySignature), and cause becomes
     * the title. A null token is sent as an empty string. The memory and disk fields take the
     * second element of the utility pairs, and isSignedRelease is always true.
     */
    private fun buildSubmitCrashRequest(sessionWithEvents: SessionWithEvents): SubmitCrashRequest {
        val stackTraceTitle = getStackTraceAndTitle(sessionWithEvents)
        val stackTrace = stackTraceTitle.first
        val title = stackTraceTitle.second
        val familySignature = stackTraceTitle.third

        return SubmitCrashRequest(
            APIHelper.token.orEmpty(),
            stackTrace,
            title,
            ScreenUtility.getDensity(),
            ScreenUtility.getScreenSizeFormatted(context),
            sessionWithEvents.events,
            isSignedRelease = true,
            isEmulator = DeviceInfoUtility.isEmulator(),
            isRooted = DeviceInfoUtility.isRooted(),
            freeMemory = DeviceInfoUtility.getRamSize(context).second,
            freeDiskMemory = DeviceInfoUtility.getFreeDiskSpace().second,
            isOnBattery = DeviceInfoUtility.isOnBattery(context),
            batteryLevel = DeviceInfoUtility.getBatteryLevelAsPercentage(context),
            appPermissions = JSONObject(getPermissions(context).fiToJson()),
            eventSession = sessionWithEvents.session.id,
            familySignature = familySignature
        )
    }

    /**
     * Only the first event with type "crash-log" is used. Its payload is parsed as JSON, and the
     * three fields are read with fiGetSafeString.
     */
    private fun getStackTraceAndTitle(sessionWithEvents: SessionWithEvents): Triple<String, String, String> {
        val filter = sessionWithEvents.events.filter { it.eventType == "crash-log" }
        val crashEvent = filter.firstOrNull()
        val json = crashEvent?.payload.fiAsJsonObject()
        val stackTrace = json.fiGetSafeString("stackTrace")
        val cause = json.fiGetSafeString("cause")
        val familySignature = json.fiGetSafeString("familySignature")

        // This runs after the fields are read, because it overwrites the payload with the event
        // timestamp as a string. When there is no crash-log event, the safe calls leave every
        // event unchanged.
        crashEvent?.payload = crashEvent?.eventTimestamp.toString()

        return Triple(stackTrace, cause, familySignature)
    }

    /**
     * Covers five fixed permissions, each mapped to whether the context currently holds it. The
     * caller serialises this map to JSON for appPermissions.
     */
    private fun getPermissions(context: Context): Map<String, Boolean> {
        val permissionStatus = mapOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION to with(AppInfoUtility) { context.isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) },
            android.Manifest.permission.READ_EXTERNAL_STORAGE to with(AppInfoUtility) { context.isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) },
            android.Manifest.permission.ACCESS_FINE_LOCATION to with(AppInfoUtility) { context.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION
            ) },
            android.Manifest.permission.RECORD_AUDIO to with(AppInfoUtility) { context.isPermissionGranted(android.Manifest.permission.RECORD_AUDIO
            ) },
            android.Manifest.permission.CAMERA to with(AppInfoUtility) { context.isPermissionGranted(android.Manifest.permission.CAMERA
            ) }
        )

        return permissionStatus
    }
}
