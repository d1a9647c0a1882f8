/*
 * Launches the bug-reporting screen for a host app once a credential handshake succeeds.
 * launchBugReporting initializes the dependency and logging managers, shows a loader and calls
 * handShakeExtension. On success, the project and workspace names are stored in LoggingSession and
 * openReporting runs. On error, the loader is hidden and an error dialog is shown. openReporting
 * saves reporter details in APIHelper and copies an optional image into the current session on the
 * IO dispatcher. It then switches to Main, opens BugReportingActivity and calls the caller's
 * callback a second later.
 */
package com.elnorel.fusioninspect.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elnorel.di.bugreportingouterdi.BugreportDependencyManager
import com.elnorel.di.factory.DependencyManager
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.logging.di.loggingouterdi.FiLoggerDIManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.data.model.FusionChannel
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.session.SessionFileHelper
import com.elnorel.shared.utils.HostAppData
import com.elnorel.shared.utils.HostAppSharedData
import com.elnorel.shared.v2.base.LoaderDelegate
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BugReporting {
    /**
     * Resolved on first use, and the !! throws if BugreportDependencyManager has not been
     * initialized. launchBugReporting therefore initializes it before the handshake reads this
     * property.
     */
    private val hostAppSharedData: HostAppSharedData by lazy { BugreportDependencyManager.dependencyManager!!.getHostAppSharedData() }

    /**
     * Hides the loader that launchBugReporting showed, then starts BugReportingActivity as a new
     * task.
     */
    fun openReportingActivity(loaderDelegate: LoaderDelegate, activity: FragmentActivity) {
        loaderDelegate.hideLoadingDialog()

        val intent = Intent(activity, BugReportingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    private fun openReporting(
        activity: FragmentActivity, loaderDelegate: LoaderDelegate, reporteeName: String,
        reporteeEmail: String, imageUri: String?,
        onBugReportingLaunched: () -> Unit
    ) {
        // These are process-wide APIHelper fields, so each launch overwrites the values set by the
        // previous caller.
        APIHelper.reporteeName = reporteeName
        APIHelper.reporteeEmail = reporteeEmail
        APIHelper.isExtension = true

        // The image copy runs off the main thread. When imageUri is null, nothing is added to the
        // session and only the activity launch follows.
        CoroutineScope(Dispatchers.IO).launch {
            if(imageUri != null){
                val uri = Uri.parse(imageUri)
                val file = SessionFileHelper.saveSessionImage(activity, LoggingSession.currentSessionId, uri)
                BugReportingAndComplaintSession.addImage(file)
            }

            // Switch back to Main thread before UI interaction
            withContext(Dispatchers.Main) {
                openReportingActivity(loaderDelegate, activity)
                // The delay suspends without blocking the main thread, so the callback fires about
                // one second after startActivity is called.
                delay(1000)
                onBugReportingLaunched.invoke()
            }
        }
    }


    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun launchBugReporting(
        context: Context,
        reporteeName: String,
        reporteeEmail: String,
        clientId: String,
        clientSecret: String,
        deviceToken: String,
        hostAppName: String? = null,
        imageUri: String? = null,
        onBugReportingLaunched: () -> Unit
    ) {
        // This cast throws ClassCastException if the caller passes a context that is not a
        // FragmentActivity, such as an Application context.
        val activity = context as FragmentActivity

        // Every call repeats these initializations, and they must finish before handShakeExtension
        // first touches hostAppSharedData.
        DependencyManager.initialize(activity.application)
        HostAppData.init(activity, "v2.1.2.44", hostAppName)
        FiLoggerDIManager.fiInit(activity.application)
        BugreportDependencyManager.initialize(activity.application)

        val loaderDelegate = LoaderDelegate(activity)
        loaderDelegate.showLoadingDialog()



        // Only one callback path closes the loader. Success hides it in openReportingActivity, and
        // error hides it before showing the dialog.
        handShakeExtension(clientId,clientSecret,deviceToken,
            onSuccess = {
                openReporting(
                    activity, loaderDelegate, reporteeName, reporteeEmail, imageUri, onBugReportingLaunched
                )},
            onError = {msg ->
                loaderDelegate.hideLoadingDialog()

                DefaultDialog.showErrorDialog(activity, desc = msg ?: "", primaryActionText = "Dismiss")
            }
        )
    }

    private fun handShakeExtension(
        clientId: String,
        clientSecret: String,
        deviceToken: String,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // A missing project or workspace name is stored as an empty string, and a null error
        // message becomes an empty dialog description.
        hostAppSharedData.handShakeExtension(
            clientId, clientSecret, deviceToken, FusionChannel.APP,
            onSuccess = {response ->
                LoggingSession.projectName = response.projectName ?: ""
                LoggingSession.workSpaceName = response.workSpaceName ?: ""

                onSuccess()
            },
            onError = {msg ->onError(msg)}
        )
    }
}
