/*
 * Hosts the complaint and bug-reporting flow in one fragment container, choosing the first screen
 * from global flags on APIHelper and the sign-in state from the shared view model. Static entry
 * points in the companion launch the activity as a new task, sometimes after taking a screenshot
 * of the calling activity, and some of them set flags that onCreate reads and then resets. Back
 * presses and a lazily built discard dialog decide when the reporting session is cleared and when
 * the activity finishes. Callbacks passed to the companion are kept in static fields that outlive
 * any instance.
 */
package com.elnorel.v2complaint.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elnorel.cache.generateScreenshotFile
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiActivityComplaintReportingBinding
import com.elnorel.logging.domain.usecase.SourceScreenLogUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.activityviewmodels.MainActivityViewModel
import com.elnorel.shared.base.BaseActivity
import com.elnorel.shared.data.model.Attachments
import com.elnorel.shared.dialogs.DiscardDialog
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiTakeScreenShot
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.complaintdisplay.ComplaintReportDisplayFragment
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.MyComplaintsFragment
import com.elnorel.v2complaint.presentation.reportcomplaint.fragments.ReportIssueFragmentComplaint
import com.elnorel.v2complaint.presentation.signin.fragments.SignInOptionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ComplaintReportingActivity : BaseActivity<MainActivityViewModel, FiActivityComplaintReportingBinding>() {
    /**
     * The viewModel override returns this same instance, so BaseActivity and this activity work on
     * one MainActivityViewModel.
     */
    private val mainActivityViewModel: MainActivityViewModel by viewModels(factoryProducer = MainActivityViewModelFactoryProvider)

    override val viewModel: MainActivityViewModel
        get() = mainActivityViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): FiActivityComplaintReportingBinding {
        return FiActivityComplaintReportingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Light navigation bar icons where the platform supports them
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // Adds the light navigation bar flag on API 26 and above; on older versions the existing
        // flags are written back unchanged.
        decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            systemUiVisibility
        }

        // The extension flag takes priority over sign-in state. A signed-in user gets My
        // Complaints only when startToMyComplaint set the flag, and otherwise the display screen.
        // Each branch adds one back stack entry, which is the count that onBackPressed and
        // dismissDiscard compare against 1.
        if (APIHelper.isExtension) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<ReportIssueFragmentComplaint>(R.id.fi_fragmentContainer)
                addToBackStack(null)
            }
        } else if (mainActivityViewModel.isSignedIn()) {
            if (APIHelper.isMyComplaint) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<MyComplaintsFragment>(R.id.fi_fragmentContainer)
                    addToBackStack(null)
                }
                // Resetting the flag makes a later launch through start open the display screen
                // instead of My Complaints.
                APIHelper.isMyComplaint = false
            } else {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<ComplaintReportDisplayFragment>(R.id.fi_fragmentContainer)
                    addToBackStack(null)
                }
            }
        } else {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<SignInOptionsFragment>(R.id.fi_fragmentContainer)
                addToBackStack(null)
            }
        }

        initObserver()

        // A channel closed in either direction can no longer send or deliver items, so a new one
        // is installed before any more intents are sent.
        if (mainActivityViewModel.mainIntents.isClosedForSend || mainActivityViewModel.mainIntents.isClosedForReceive) {
            mainActivityViewModel.mainIntents = Channel()
        }

        // Determine if the user is returning from Video recording
        val shouldResumeReportingFlow = BugReportingAndComplaintSession.shouldResumeReportingAfterVideoRecording()
        // The report screen is added on top of whichever first screen was already committed, so
        // the back stack then holds two entries.
        if (shouldResumeReportingFlow) {
            supportFragmentManager.apply {
                commit {
                    setReorderingAllowed(true)
                    add<ReportIssueFragmentComplaint>(R.id.fi_fragmentContainer)
                    addToBackStack(null)
                }
            }
        }
    }

    /**
     * Helper method to listen to events from the view model
     */
    private fun initObserver() {
        // Collection pauses while the lifecycle is below STARTED, and collectLatest cancels
        // handling of an earlier event when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            mainActivityViewModel.event.collectLatest {
                when (it) {
                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting this flag means the next launch does not start on the report screen just
        // because this instance was opened in extension mode.
        APIHelper.isExtension = false
    }

    /**
     * Built lazily so that getString runs only after the activity has a context; the same dialog
     * is reused for every back press, and both buttons go through dismissDiscard.
     */
    private val dialog by lazy {
        /**
         * Dialog for asking whether the user wants to discard/quit the complaint/bug reporting flow
         */
        DiscardDialog.createDialog(
            getString(R.string.fi_title_discard_complaint),
            getString(R.string.fi_desc_discard_bug),
            getString(R.string.fi_yes),
            { dismissDiscard(true) },
            getString(R.string.fi_cancel),
            { dismissDiscard() })
    }


    /**
     * Helper method to dismiss the dialog
     */
    internal fun dismissDiscard(isConfirm: Boolean = false) {
        // Both buttons dismiss the dialog, but only confirming clears the session and pops the top
        // screen.
        dialog.dismiss()
        if (isConfirm) {
            BugReportingAndComplaintSession.clearSession()
            supportFragmentManager.popBackStack()

            // popBackStack is asynchronous, so this count still includes the entry being popped.
            // With the first screen plus the report screen it reads 2 and the user returns to the
            // first screen; with only the report screen it reads 1 and the activity finishes.
            if(supportFragmentManager.backStackEntryCount <= 1){
                finish()
            }

        }
    }


    override fun onBackPressed() {
        // While the report screen is showing, back opens the discard dialog instead of navigating.
        val fragment = supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer)
        if (fragment is ReportIssueFragmentComplaint) {
            dialog.fiShow(supportFragmentManager)
        } else {
            // With one entry or none left, popping would leave an empty container, so the activity
            // finishes instead.
            if(supportFragmentManager.backStackEntryCount <= 1){
                finish()
                return
            }
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is cleared on every resume, so this window's content can be captured; dev
        // SDK builds log that this happened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if(FusionUtils.isDevBuildSDK()){
            val tag = ComplaintReportingActivity::class.simpleName ?: "TAG"
            Log.e(tag,"Clearing FLAG_SECURE")
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        var recordVideoCallback: ((Intent, Int) -> Unit)? = null

        var takeScreenshotCallback: ((Attachments) -> Unit)? = null

        private var selectFromGalleryCallback: ((Attachments) -> Unit)? = null

        /**
         * Reading this before complaintActivityCallBacks has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var discardDataCallback: () -> Unit

        /**
         * Sets all four callbacks together, replacing any set earlier.
         */
        fun complaintActivityCallBacks(
            takeScreenshot: (Attachments) -> Unit,
            recordVideo: (Intent, Int) -> Unit,
            selectFromGallery: (Attachments) -> Unit,
            discardData: () -> Unit
        ) {
            takeScreenshotCallback = takeScreenshot
            recordVideoCallback = recordVideo
            selectFromGalleryCallback = selectFromGallery
            discardDataCallback = discardData
        }

        internal fun startWithAttachment(context: Context) {
            val intent = Intent(context, ComplaintReportingActivity::class.java)
            // NEW_TASK is needed because the caller may pass a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun takeScreenshotAndStartActivity(context: Context, accountNumber: String) {
            // Without a token nothing happens: no logging, no screenshot and no launch.
            if (!APIHelper.token.isNullOrEmpty()) {
                BugReportingAndComplaintSession.complaintHostAccountNumber = accountNumber
                // The use case is created only when the logging coroutine first reads it. That
                // coroutine runs on IO in a scope tied to no lifecycle, in parallel with the
                // screenshot.
                val sourceScreenLoggerUseCase = lazy(SourceScreenLoggerUseCaseProvider)
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    takeScreenshotLogSource(context, sourceScreenLoggerUseCase)
                }
                // Throws ClassCastException if the context is not an Activity.
                val activity = context as Activity
                APIHelper.screenshotClassName = context.javaClass.simpleName ?: ""
                // The screenshot file is keyed to the current logging session id.
                val screenshotPath = context.generateScreenshotFile(LoggingSession.currentSessionId).absolutePath
                // The activity starts only from the completion callback, so the capture shows the
                // caller's screen and not this activity.
                activity.fiTakeScreenShot(screenshotPath) {
                    startWithAttachment(context)
                }
            }
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ComplaintReportingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun startToMyComplaint(context: Context) {
            // Sets the flag that onCreate consumes to open My Complaints; without a token no flag
            // is set and nothing is launched.
            if (!APIHelper.token.isNullOrEmpty()) {
                APIHelper.isMyComplaint = true
                val intent = Intent(context, ComplaintReportingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
