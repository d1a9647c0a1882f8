/*
 * Collects a bug report from shared session state, the current logging session's stored events,
 * the user's identity and device and app metrics, and submits it with file attachments through the
 * bug report repository. invoke reads the extension flag once, builds the model (a suspending read
 * of stored events), then builds the multipart attachments, and returns the repository's Resource
 * unchanged. Attachments come from BugReportingAndComplaintSession: screenshots, at most one video
 * and any recorded voice clips. Both steps read that shared session object, so its contents at
 * call time decide what is sent.
 */
package com.elnorel.v2.domain.usecase

import android.content.Context
import android.util.Log
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.shared.extensions.fiToFile
import com.elnorel.shared.extensions.fiToImageMultiParts
import com.elnorel.shared.extensions.fiToInt
import com.elnorel.shared.extensions.fiToJson
import com.elnorel.shared.extensions.fiToVideoMultiParts
import com.elnorel.shared.extensions.fiToVoiceMultiParts
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.HostAppData
import com.elnorel.utility.AppInfoUtility
import com.elnorel.utility.DeviceInfoUtility
import com.elnorel.utility.FusionUtils
import com.elnorel.utility.ScreenUtility
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.domain.repo.IBugReportRepo
import okhttp3.MultipartBody
import org.json.JSONObject

class SubmitBugReportUseCase(
    private val bugReportRepo: IBugReportRepo,
    private val roomRepo: IRoomRepo,
    private val authHelper: AuthHelper,
    private val context: Context
) {

    suspend operator fun invoke(
        requestPriority: String?,
        description: String?
    ): Resource<BugReportResponse> {

        // The flag is read once and passed down, so the token and both reporter fields all follow
        // the same branch.
        val isExtension = APIHelper.isExtension

        val modelBug =
            buildBugReportModel(isExtension = isExtension, requestPriority, description)
        val partList = buildMultiPart()

        return bugReportRepo.submitBug(
            model = modelBug,
            parts = partList
        )
    }

    /**
     * The list order is screenshots first, then the optional video, then one part per voice clip.
     */
    private fun buildMultiPart(): List<MultipartBody.Part> {
        val partList = arrayListOf<MultipartBody.Part>()
        val allAttachments = BugReportingAndComplaintSession.getAllAttachments()
        // Attachments whose file is gone from disk are dropped silently instead of failing the
        // upload, e.g. three attachments with one deleted give two screenshot parts.
        val filteredList = allAttachments.filter { it.file.exists() }
        // Every kept attachment is sent with type png under the key screenShots, whatever its real
        // format.
        val partListScreen = filteredList.map { it.file.fiToImageMultiParts("png", key = "screenShots") }
        partList.addAll(partListScreen)

        // Add single video if a path is set
        BugReportingAndComplaintSession.videoPath.takeIf { it.isNotEmpty() }
            ?.let {
                partList.add(it.fiToFile().fiToVideoMultiParts())
            }
        // Add each recorded voice clip
        val record = BugReportingAndComplaintSession.recorded
        record.forEach {
            val file = it.filePath.fiToFile()
            // Prefixing the recording time tells clips with the same file name apart when their
            // times differ, e.g. time 1200 and clip.m4a gives 1200_clip.m4a.
            val fileName = "${it.time}_${file.name}"
            val message = "Audio file name : $fileName"
            // The name is logged only in dev SDK builds, at error level.
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(SubmitBugReportUseCase::class.simpleName ?: "TAG", message)
            }
            // Voice files are added without the existence check that screenshots get.
            partList.add(file.fiToVoiceMultiParts(fileName = fileName))
        }
        return partList
    }

    /**
     * Builds the bug report model from session state and the given parameters
     */
    private suspend fun buildBugReportModel(
        isExtension: Boolean,
        requestPriority: String?,
        description: String?
    ): BugReportModel {
        // Only events stored under the current logging session id go into the report.
        val events = roomRepo.getEventsBySessionId(LoggingSession.currentSessionId)
        val assignedTo = BugReportingAndComplaintSession.assignee
        // includeHttpLogs holds the assignee's kuid, or an empty string when nobody is assigned.
        val includeHttpLogs = assignedTo?.kuid ?: ""
        // These stay empty when the guest info or the sign-in response is null; a profile may
        // still supply null values, which the model builder turns into empty strings.
        var name: String? = ""
        var email: String? = ""

        if (authHelper.isSignedInAsGuest) {
            val guestModel = authHelper.guestInfo()
            if (guestModel != null) {
                name = guestModel.name
                email = guestModel.email
            }
        } else {
            val signedInModel = authHelper.currentSignInResponse()
            signedInModel?.user?.let {
                name = it.fullName
                email = it.email
            }
        }

        // In extension mode the token and reporter identity come from APIHelper, so the name and
        // email found above are ignored.
        val token = if (isExtension.not()) APIHelper.token else APIHelper.tokenExt
        val reporterName = if (isExtension.not()) name else APIHelper.reporteeName
        val reporterEmail = if (isExtension.not()) email else APIHelper.reporteeEmail

        // Arguments are positional, so their order must match BugReportModel's constructor. RAM
        // and free disk space are each queried twice, with the second element passed before the
        // first. The assignee kuid falls back to "0" here but to an empty string in
        // includeHttpLogs, and isSuggestion is converted with fiToInt.
        return BugReportModel(
            token ?: "",
            reporterName ?: "",
            reporterEmail ?: "",
            includeHttpLogs,
            description ?: "",
            requestPriority ?: "",
            true,
            ScreenUtility.getDensity(),
            ScreenUtility.getScreenSizeFormatted(context),
            events,
            DeviceInfoUtility.isEmulator(),
            DeviceInfoUtility.isRooted(),
            DeviceInfoUtility.getRamSize(context).second,
            DeviceInfoUtility.getFreeDiskSpace().second,
            DeviceInfoUtility.getRamSize(context).first,
            DeviceInfoUtility.getFreeDiskSpace().first,
            DeviceInfoUtility.getBatteryLevelAsPercentage(context),
            DeviceInfoUtility.isOnBattery(context),
            JSONObject(AppInfoUtility.getPermissions(context).fiToJson()),
            BugReportingAndComplaintSession.assignee?.kuid ?: "0",
            BugReportingAndComplaintSession.selectedTagsKuids(),
            HostAppData.VERSION_NAME_CODE,
            BugReportingAndComplaintSession.isSuggestion.fiToInt(),
            BugReportingAndComplaintSession.mTestCases.map { it.testCaseId }
        )
    }
}
