/*
 * Hosts the complaint form and a horizontal bottom toolbar whose taps switch the shared view model
 * between the form and the attachments. On a fresh start it adds AddComplaintFragment to the
 * container; after recreation the fragment manager restores that fragment instead. The companion
 * object holds three callbacks that complaintActivityCallBacks sets together, and an entry point
 * that screenshots the calling activity, records the file in BugReportingAndComplaintSession and
 * only then starts this activity in a new task. When the activity finishes for good, that
 * complaint session is cleared.
 */
package com.dev.ccm.presentation.ui.activites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.dev.ccm.R
import com.dev.ccm.data.adapter.EditorToolAdapter
import com.dev.ccm.databinding.ActivityMainCcmBinding
import com.dev.ccm.presentation.ui.SharedComplaintViewModel
import com.dev.ccm.presentation.ui.activites.tools.provideBottomNavigationTools
import com.dev.ccm.presentation.ui.complaint.AddComplaintFragment
import com.dev.ccm.presentation.ui.imageeditor.model.EditorTool
import com.elnorel.cache.generateScreenshotFile
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.activityviewmodels.MainActivityCCMViewModel
import com.elnorel.shared.base.BaseActivity
import com.elnorel.shared.data.model.Attachments
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiTakeScreenShot
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession

/**
 * The newer complaint screen: the complaint form in fragmentContainerView and a bottom bar that
 * switches between the form and its attachments.
 */
class MainActivityCCM : BaseActivity<MainActivityCCMViewModel, ActivityMainCcmBinding>() {

    /**
     * The initializer runs only when the view model is first created, so applicationContext is
     * read then and not at construction; viewModels keeps the one instance across configuration
     * changes.
     */
    private val mainActivityViewModel: MainActivityCCMViewModel by viewModels {
        viewModelFactory { initializer { MainActivityCCMViewModel(AuthHelper(applicationContext)) } }
    }

    override val viewModel: MainActivityCCMViewModel
        get() = mainActivityViewModel

    /**
     * Activity-scoped, so a fragment that asks the activity for this type gets this same instance,
     * and the toolbar's calls reach it.
     */
    private val sharedViewModel: SharedComplaintViewModel by viewModels()

    /**
     * Lazy and held once, so the adapter and updateToolSelectionByText work on the same list, and
     * isSelected changes made here are what the adapter shows.
     */
    private val tools: List<EditorTool> by lazy { provideBottomNavigationTools() }

    /**
     * Lazy because it needs tools and this activity's onToolSelected; it is first built in
     * onCreate when attached to rvTools.
     */
    private val toolAdapter by lazy {
        EditorToolAdapter(tools) { tool -> onToolSelected(tool) }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityMainCcmBinding {
        return ActivityMainCcmBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTools.adapter = toolAdapter
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<AddComplaintFragment>(R.id.fragmentContainerView)
            }
        }
    }

    private fun onToolSelected(tool: EditorTool) {
        // Matches on the visible label: only a tool whose text is exactly "Attachments" opens the
        // attachments; any other tool shows the form.
        when (tool.text) {
            "Attachments" -> sharedViewModel.showAttachments()
            else -> sharedViewModel.showForm()
        }
    }

    /**
     * Marks the bottom tool with this label as selected, as when the attachments view is closed.
     */
    fun updateToolSelectionByText(text: String) {
        // Sets every tool whose text equals the argument and clears all the others; a label no
        // tool has leaves none selected.
        tools.forEach { it.isSelected = it.text == text }
        // A full refresh, since any number of items may have changed state.
        toolAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the bottom bar while the keyboard is up, and shows it again when it goes down.
     */
    fun setMainViewsVisibility(visible: Boolean) {
        if (visible) {
            binding.rvTools.fiVisible()
            binding.toolsBar.fiVisible()
        } else {
            binding.rvTools.fiGone()
            binding.toolsBar.fiGone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false on a configuration change, so the session survives rotation and is
        // cleared only when the screen really closes.
        if (isFinishing) BugReportingAndComplaintSession.clearSession()
    }

    companion object {
        /**
         * Static, so these outlive any activity instance; each stays null until
         * complaintActivityCallBacks runs.
         */
        var takeScreenshotCallback: ((Attachments) -> Unit)? = null

        var setAttachmentCallback: ((Attachments) -> Unit)? = null

        var clearAttachmentCallback: (() -> Unit)? = null

        /**
         * Replaces all three callbacks at once; a later call overwrites the earlier ones.
         */
        fun complaintActivityCallBacks(
            takeScreenshot: (Attachments) -> Unit,
            setAttachment: (Attachments) -> Unit,
            clearAttachment: () -> Unit
        ) {
            takeScreenshotCallback = takeScreenshot
            setAttachmentCallback = setAttachment
            clearAttachmentCallback = clearAttachment
        }

        private fun start(context: Context) {
            val intent = Intent(context, MainActivityCCM::class.java)
            // NEW_TASK is needed because start is called with the application context, which is
            // not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Takes a screenshot of the host screen into the current session and then opens the
         * complaint screen. Does nothing before the SDK handshake has given a token.
         */
        @JvmStatic
        fun takeScreenshotAndStartActivity(context: Context, accountNumber: String) {
            // Without a non-empty token nothing happens: no screenshot, no session change and no
            // screen.
            if (!APIHelper.token.isNullOrEmpty()) {
                BugReportingAndComplaintSession.complaintHostAccountNumber = accountNumber
                // The context must be an Activity; any other context makes this cast throw
                // ClassCastException.
                val activity = context as Activity
                APIHelper.screenshotClassName = context.javaClass.simpleName ?: ""
                // The screenshot file is named from the current logging session's id.
                val screenshotPath = context.generateScreenshotFile(LoggingSession.currentSessionId).absolutePath
                // start runs inside the callback, so the complaint screen opens only after the
                // capture reports back; a null file still passes a null path to addScreenShot.
                activity.fiTakeScreenShot(screenshotPath) { screenShotFile ->
                    BugReportingAndComplaintSession.addScreenShot(screenShotFile?.path)
                    start(context.applicationContext)
                }
            }
        }
    }
}
