/*
 * Gathers a complaint report from the login state, the logging database, device and screen metrics
 * and the shared complaint session, then sends it with its file attachments through the complaint
 * repository. invoke first awaits the model, which reads stored events for the current and
 * previous logging sessions, and then builds the multipart list from the screenshots, video path
 * and recordings held in BugReportingAndComplaintSession. Both steps read that session object and
 * APIHelper, so these must be filled before invoke runs.
 */
package com.elnorel.v2complaint.domain.usecase

import android.content.Context
import android.util.Log

import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiToInt
import com.elnorel.shared.extensions.fiToImageMultiParts
import com.elnorel.shared.extensions.fiToVideoMultiParts
import com.elnorel.shared.extensions.fiToVoiceMultiParts
import com.elnorel.shared.extensions.fiToJson
import com.elnorel.shared.extensions.fiToFile
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.AppInfoUtility
import com.elnorel.utility.DeviceInfoUtility
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.ScreenUtility
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo

import okhttp3.MultipartBody

import org.json.JSONObject

class SubmitComplaintReportUseCase(
    private val bugReportRepo: IComplaintReportRepo,
    private val roomRepo: IRoomRepo,
    private val authHelper: AuthHelper,
    private val context: Context

) {

    suspend operator fun invoke(
        description: String,
        category: String,
        title: String
    ): Resource<ComplaintReportResponse> {
        // APIHelper.isExtension is read once here and passed in, so the token and the reporter
        // fields use the same mode for the whole call.
        val model = buildComplaintReportModel(APIHelper.isExtension, description, category, title)
        val multiPart = buildMultiPart()
        // Whatever Resource the repository returns, success or failure, is passed back unchanged,
        // with no retry here.
        return bugReportRepo.submitComplaint(model, multiPart)
    }

    private fun buildMultiPart(): List<MultipartBody.Part> {
        // Parts are added in a fixed order: existing screenshot files, then at most one video,
        // then one part per recording.
        val parts = mutableListOf<MultipartBody.Part>()

        /* Screenshots / Images */
        BugReportingAndComplaintSession.getAllAttachments()
            .filter { it.file.exists() }
            .map { attachmentFile ->
                attachmentFile.file.fiToImageMultiParts("png", "screenShots")
            }
            .forEach { parts.add(it) }

        /* Video & Voice files */
        if (BugReportingAndComplaintSession.videoPath.isNotEmpty())
            // An empty videoPath means no video, and any non-empty path is converted and attached.
            parts.add(BugReportingAndComplaintSession.videoPath.fiToFile().fiToVideoMultiParts())

        BugReportingAndComplaintSession.recorded.forEach {
            val file = it.filePath.fiToFile()
            // Prefixing the recording time lets two recordings whose files share a name still get
            // different part names if their times differ; for time 12 and file a.m4a the part is
            // named 12_a.m4a.
            val name = "${it.time}_${file.name}"
            val message = "Audio file name : $name"
            // Only logged in dev builds of the SDK
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(SubmitComplaintReportUseCase::class.simpleName ?: "TAG", message)
            }
            parts.add(file.fiToVoiceMultiParts(name))
        }

        return parts
    }

    private suspend fun buildComplaintReportModel(
        isExtension: Boolean,
        description: String,
        category: String,
        title: String,
    ): ComplaintReportModel {

        // The current and previous session events are fetched one after the other, and each
        // becomes its own log list in the model.
        val currentEvents = roomRepo.getEventsBySessionId(LoggingSession.currentSessionId)
        val previousEvents = roomRepo.getEventsBySessionId(LoggingSession.previousSessionId)

        // With no assignee this gives an empty string, while fAssignedTo below gives "0" from the
        // same source; they fill assignedTo and assigneeKuid respectively.
        val reporteeKuid: String = BugReportingAndComplaintSession.assignee?.kuid ?: ""
        val reporteeName: String
        val reporteeEmail: String

        // Guest sessions take the name and email from the stored guest info, other sessions from
        // the signed-in user, and any missing value becomes an empty string.
        if (authHelper.isSignedInAsGuest) {
            val guest: GuestModel? = authHelper.guestInfo()
            reporteeName = guest?.name ?: ""
            reporteeEmail = guest?.email ?: ""

        } else {
            val signInResponse: SignInResponse? = authHelper.currentSignInResponse()
            val user: SignInResponse.User? = signInResponse?.user
            reporteeName = user?.fullName ?: ""
            reporteeEmail = user?.email ?: ""
        }

        // In extension mode the reporter values come from APIHelper instead, so the name and email
        // found above are not used.
        val fReporteeOnBehalfENameOREName = if (isExtension) APIHelper.reporteeName else reporteeName
        val fReporteeOnBehalfEmailOREmail = if (isExtension) APIHelper.reporteeEmail else reporteeEmail

        val fIsSuggestion: Int = BugReportingAndComplaintSession.isSuggestion.fiToInt()
        val fAssignedTo: String = BugReportingAndComplaintSession.assignee?.kuid ?: "0"
        val fTestCaseIds = BugReportingAndComplaintSession.mTestCases.map { it.testCaseId }
        val fTags: String = BugReportingAndComplaintSession.selectedTagsKuids()

        // A missing token is sent as an empty string rather than stopping the build.
        var token: String? = if(isExtension) APIHelper.tokenExt else APIHelper.token

        val packageName: String = HostAppData.VERSION_NAME_CODE

        val fDeviceDPI: String = ScreenUtility.getDensity()
        val fDeviceScreenSize: String = ScreenUtility.getScreenSizeFormatted(context)

        /* Device info */
        val fIsEmulator: Boolean = DeviceInfoUtility.isEmulator()
        val fIsRooted: Boolean = DeviceInfoUtility.isRooted()

        val ram = DeviceInfoUtility.getRamSize(context)
        // Only the second element of the returned pair is sent, both for RAM here and for free
        // disk space below.
        val fRam: String = ram.second

        val freeDisk = DeviceInfoUtility.getFreeDiskSpace()
        val fFreeDisk: String = freeDisk.second

        val fBatterLeft: String = DeviceInfoUtility.getBatteryLevelAsPercentage(context)
        val fIsOnBattery: Boolean = DeviceInfoUtility.isOnBattery(context)

        // The permissions are turned into JSON text and parsed back, so the model holds a
        // JSONObject.
        val fPermissions = JSONObject(AppInfoUtility.getPermissions(context).fiToJson())

        // The category argument is sent in the accountNumber field, and isSignedRelease is always
        // true for this report.
        return ComplaintReportModel(
            token = token ?: "",
            reporteeName = fReporteeOnBehalfENameOREName,
            reporteeEmail = fReporteeOnBehalfEmailOREmail,
            assignedTo = reporteeKuid,
            complaintDescription = description,
            complaintTitle = title,
            accountNumber = category,
            isSignedRelease = true,
            screenDensity = fDeviceDPI,
            screenResolution = fDeviceScreenSize,
            userActivityLogs = currentEvents,
            previousActivityLogs = previousEvents,
            isEmulator = fIsEmulator,
            isRooted = fIsRooted,
            freeMemory = fRam,
            freeDiskMemory = fFreeDisk,
            batteryLevel = fBatterLeft,
            isOnBattery = fIsOnBattery,
            appPermissions = fPermissions,
            assigneeKuid = fAssignedTo,
            tagKuids = fTags,
            hostAppVersion = packageName,
            suggestingAnImprovement = fIsSuggestion,
            testCaseIds = fTestCaseIds,
        )
    }
}
