/*
 * Assembles and submits a complaint report. invoke builds a request model from the form text,
 * logged session events and device and app state, gathers screenshot and recorded-voice
 * attachments as multipart parts, then hands both to the complaint repository and returns its
 * Resource unchanged. APIHelper.isExtension decides which token is used and whether reporter name
 * and email are sent. Attachments, assignee, tags, test cases and the suggestion flag are read
 * from BugReportingAndComplaintSession, so it must be filled before invoke runs.
 */
package com.dev.ccm.domain.usecase

import android.content.Context
import android.util.Log

import com.dev.ccm.data.model.ComplaintReportModel
import com.dev.ccm.domain.repo.IComplaintReportRepo
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.extensions.fiToInt
import com.elnorel.shared.extensions.fiToFile
import com.elnorel.shared.extensions.fiToImageMultiParts
import com.elnorel.shared.extensions.fiToVoiceMultiParts
import com.elnorel.shared.extensions.fiToJson
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.AppInfoUtility
import com.elnorel.utility.DeviceInfoUtility
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.ScreenUtility

import org.json.JSONObject

import okhttp3.MultipartBody

class SubmitComplaintReportUseCase(
    private val bugReportRepo: IComplaintReportRepo,
    private val roomRepo: IRoomRepo,
    private val authHelper: AuthHelper,
    private val context: Context
){
    /**
     * Suspends because building the model queries the Room repository. The extension flag is read
     * once and passed down, so the token and reporter fields in one report come from the same
     * build choice.
     */
    suspend operator fun invoke(
        title: String,
        description: String,
        category : String
    ): Resource<ComplaintReportResponse> {
        val isExtBuild = APIHelper.isExtension
        val req = buildComplaintReportModel(isExtBuild,title,description,category)
        val files = buildMultiPart()
        return bugReportRepo.submitComplaint(req,files)
    }

    /**
     * Screenshots are added first and voice recordings after, so the parts keep that order. An
     * empty session gives an empty list, and the report is still sent.
     */
    private fun buildMultiPart(): MutableList<MultipartBody.Part> {
        val files = mutableListOf<MultipartBody.Part>()
        // Attachments whose file no longer exists on disk are dropped instead of failing the
        // upload; each remaining one is sent as png under the key screenShots.
        BugReportingAndComplaintSession.getAllAttachments()
            .filter { it.file.exists() }
            .forEach { attachment ->
                files.add(attachment.file.fiToImageMultiParts(type =  "png", key = "screenShots"))
            }
        BugReportingAndComplaintSession.recorded.forEach {recordedVoice->
            val originalFile = recordedVoice.filePath.fiToFile()
            // The upload name is the recording's time, an underscore, then the file name: time
            // 1700 and clip.m4a give 1700_clip.m4a. The name is passed only as the part's file
            // name.
            val finalName   = "${recordedVoice.time}_${originalFile.name}"
            val logMessage = "Audio file name : $finalName"
            // The name is logged only on dev SDK builds.
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(SubmitComplaintReportUseCase::class.simpleName ?: "TAG", logMessage)
            }
            files.add(originalFile.fiToVoiceMultiParts(fileName = finalName))
        }
        return files
    }

    private suspend fun buildComplaintReportModel(
        isExtBuild: Boolean,
        title : String,
        description : String,
        category : String
    ): ComplaintReportModel {
        // Events from both the current and the previous logging session are fetched, so the report
        // carries the preceding session's activity as well as the current one.
        val eventLogCurrent = roomRepo.getEventsBySessionId(LoggingSession.currentSessionId)
        val eventLogPrevious = roomRepo.getEventsBySessionId(LoggingSession.previousSessionId)
        // Empty string when no assignee is selected, while assigneeKuid below falls back to "0",
        // so the two fields differ in that case.
        val kuid = BugReportingAndComplaintSession.assignee?.kuid ?: ""
        // Extension builds use tokenExt and send reporter name and email; other builds use token
        // and send both reporter fields as empty strings. A null token becomes "" in the model.
        val authToken = if(isExtBuild) APIHelper.tokenExt else  APIHelper.token
        val reporterFullName = if(isExtBuild) APIHelper.reporteeName else ""
        val reporterEmail = if(isExtBuild) APIHelper.reporteeEmail else ""
        val isSuggestion = BugReportingAndComplaintSession.isSuggestion.fiToInt()
        // isSignedRelease is always true here. Device values are sampled at the moment the model
        // is built, and freeMemory and freeDiskMemory take the second element of each helper's
        // pair.
        return ComplaintReportModel(
            token = authToken ?: "",
            assignedTo = kuid,
            reporteeName = reporterFullName,
            reporteeEmail = reporterEmail,
            complaintDescription = description,
            complaintTitle = title,
            accountNumber =  category,
            isSignedRelease = true,
            screenDensity = ScreenUtility.getDensity(),
            screenResolution = ScreenUtility.getScreenSizeFormatted(context),
            userActivityLogs = eventLogCurrent,
            previousActivityLogs = eventLogPrevious,
            isEmulator = DeviceInfoUtility.isEmulator(),
            isRooted = DeviceInfoUtility.isRooted(),
            freeMemory = DeviceInfoUtility.getRamSize(context).second,
            freeDiskMemory = DeviceInfoUtility.getFreeDiskSpace().second,
            batteryLevel = DeviceInfoUtility.getBatteryLevelAsPercentage(context),
            isOnBattery = DeviceInfoUtility.isOnBattery(context),
            appPermissions = JSONObject(AppInfoUtility.getPermissions(context).fiToJson()),
            assigneeKuid = BugReportingAndComplaintSession.assignee?.kuid ?: "0",
            tagKuids =  BugReportingAndComplaintSession.selectedTagsKuids(),
            hostAppVersion = HostAppData.VERSION_NAME_CODE,
            suggestingAnImprovement = isSuggestion,
            testCaseIds = BugReportingAndComplaintSession.mTestCases.map {
                // Only the IDs of the session's test cases are sent.
                it.testCaseId
            }
        )
    }
}
