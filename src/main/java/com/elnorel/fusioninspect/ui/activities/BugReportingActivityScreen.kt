/*
 * Hosts the bug-report fragments in a container built in code and picks the first fragment from
 * APIHelper.isExtension and the sign-in state. It also runs an EventCollector for as long as the
 * activity lives. On the report form, a back press goes through a discard dialog, and confirming
 * it clears the shared session and closes the screen. The companion's callbacks are set from
 * outside and read through the three getters.
 */
package com.elnorel.fusioninspect.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import bugreport.EventCollector
import com.elnorel.bugreport.R
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.activityviewmodels.MainActivityViewModel
import com.elnorel.shared.data.model.Attachments
import com.elnorel.shared.dialogs.DiscardDialog
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayFragment
import com.elnorel.v2.presentation.reportissue.fragments.ReportIssueFragment
import com.elnorel.v2.presentation.signin.fragments.SignInOptionsFragment
import kotlinx.coroutines.launch

/**
 * The bug-report screen, twin of ComplaintReportingActivity: opens the report form for the host's
 * reportee, otherwise the report hub when signed in, otherwise the sign-in options.
 */
class BugReportingActivity : AppCompatActivity() {

    /**
     * viewModels is lazy, so BugReportDependencyManager's instance is first read when
     * mainActivityViewModel is first used, such as by the sign-in check in onCreate.
     */
    private val mainActivityViewModel: MainActivityViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.MainActivityViewModelFactory()
    }

    fun viewModel(): MainActivityViewModel = mainActivityViewModel

    private var bugReportingEnabled = true

    /** While disabled, back presses do not leave the report flow. */
    fun setBugReportingEnabled(enabled: Boolean) {
        bugReportingEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a resource id so the fragment transactions below and findFragmentById
        // in onBackPressed can target it.
        setContentView(FrameLayout(this).apply { id = R.id.fi_fragmentContainer })

        // Runs only on a fresh start; after recreation the fragment manager restores its
        // fragments, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                when {
                    // Order matters: an extension launch opens the report form even when the user
                    // is signed in.
                    APIHelper.isExtension -> add<ReportIssueFragment>(R.id.fi_fragmentContainer)
                    mainActivityViewModel.isSignedIn() -> add<BugReportDisplayFragment>(R.id.fi_fragmentContainer)
                    else -> add<SignInOptionsFragment>(R.id.fi_fragmentContainer)
                }
                // The first fragment is itself on the back stack, so the stack holds 1 entry at
                // the root; onBackPressed finishes at that count instead of popping to an empty
                // container.
                addToBackStack(null)
            }
        }
        // Launched on each onCreate and cancelled with lifecycleScope when the activity is
        // destroyed.
        lifecycleScope.launch { EventCollector(this@BugReportingActivity).collect() }
    }

    /**
     * Built on first use, then reused for every later back press on the report form.
     */
    private val dialog by lazy {
        DiscardDialog.createDialog(
            getString(R.string.fi_title_discard_complaint),
            getString(R.string.fi_desc_discard_bug),
            getString(R.string.fi_yes),
            { dismissDiscard(true) },
            getString(R.string.fi_cancel),
            { dismissDiscard() })
    }

    private fun dismissDiscard(isConfirm: Boolean = false) {
        dialog.dismiss()
        if (isConfirm) {
            // Confirming discards the shared report session before the screen closes; cancelling
            // only dismisses the dialog.
            BugReportingAndComplaintSession.clearSession()
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While disabled, a back press does nothing at all, even on the report form.
        if (!bugReportingEnabled) return
        val fragment = supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer)
        if (fragment is ReportIssueFragment) {
            dialog.fiShow(supportFragmentManager)
        } else if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false during a rotation, so the extension flag survives recreation and is
        // cleared only when the screen closes for good.
        if (isFinishing) APIHelper.isExtension = false
    }

    companion object {
        /** Set by the SDK start: hands a taken screenshot to the floating bubble. */
        var presetAnnotation: ((Attachments) -> Unit)? = null

        /** Set by the SDK start: starts the screen recorder with the projection grant. */
        var presetFileAttachment: ((Intent, Int) -> Unit)? = null

        /** Set by the SDK start: clears the bubble's attachments. */
        var attachmentListClearer: () -> Unit = {}

        /**
         * Read-only views of the settable callbacks above; the first two stay null until something
         * assigns them.
         */
        val onScreenshot: ((Attachments) -> Unit)? get() = presetAnnotation
        val onNavigateToRecorder: ((Intent, Int) -> Unit)? get() = presetFileAttachment
        val onDiscard: () -> Unit get() = attachmentListClearer
    }
}
