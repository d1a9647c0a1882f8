/*
 * Drives the bug-report form: title and description fields, a grid of tools (gallery images, voice
 * notes, screen video, assignee, tags, QR-linked test cases) and submission. User actions become
 * ReportIssueIntent calls on ReportIssueViewModel. The fragment collects the view model's state,
 * navigation, toast, preview and image-edit flows and renders each ReportIssueState in
 * renderState, which hands off to one handler per tool type. Media work stays here: a
 * VoiceRecorder writes voice files, an ExoPlayer plays them back with a 50 ms progress loop, and
 * Glide loads the screenshot and video thumbnail. Title, description and attachment counts live in
 * BugReportingAndComplaintSession, which both the fragment and the view model read.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiComponentToolItemCountBinding
import com.elnorel.bugreport.databinding.FiFragmentReportIssueBinding
import com.elnorel.cache.generateAudioRecordingFile
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.activityviewmodels.MainActivityViewModel
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiEmptyClickListener
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMillisToSec
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiRemoveHorizontalOverscroll
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetDimensionRatio
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiSetPreviewBothSide
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.fiToast
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.session.SessionFileHelper
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.keyboard.KeyboardVisibilityEvent
import com.elnorel.shared.utils.keyboard.Unregistrar
import com.elnorel.shared.utils.showViews
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.extensions.onClick
import com.elnorel.v2.presentation.extensions.setChecked
import com.elnorel.v2.presentation.extensions.setIcon
import com.elnorel.v2.presentation.imageeditor.ImageEditorFragment
import com.elnorel.v2.presentation.imageeditor.adapter.EditorToolsAdapter
import com.elnorel.v2.presentation.imageeditor.customviews.blur.BlurView
import com.elnorel.v2.presentation.imageeditor.customviews.recorder.VoiceRecorder
import com.elnorel.v2.presentation.imageeditor.customviews.recorder.loadAmps
import com.elnorel.v2.presentation.imageeditor.customviews.wave.WaveformSeekBar
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.fragments.AssigneeSelectionFragment
import com.elnorel.v2.presentation.mybugs.fragments.TagSelectionFragment
import com.elnorel.v2.presentation.mybugs.fragments.VideoPreviewFragment
import com.elnorel.v2.presentation.reportissue.adapter.AttachmentAdapter
import com.elnorel.v2.presentation.reportissue.adapter.RecordingAdapter
import com.elnorel.v2.presentation.reportissue.adapter.TagAdapter
import com.elnorel.v2.presentation.reportissue.adapter.TestCaseAdapter
import com.elnorel.v2.presentation.reportissue.intent.ReportEvent
import com.elnorel.v2.presentation.reportissue.intent.ReportIssueIntent
import com.elnorel.v2.presentation.reportissue.intent.ReportNavEvent
import com.elnorel.v2.presentation.reportissue.model.AssignTool
import com.elnorel.v2.presentation.reportissue.model.AttachTool
import com.elnorel.v2.presentation.reportissue.model.RecordTool
import com.elnorel.v2.presentation.reportissue.model.TagTool
import com.elnorel.v2.presentation.reportissue.model.TestCaseTool
import com.elnorel.v2.presentation.reportissue.model.VoiceTool
import com.elnorel.v2.presentation.reportissue.state.ReportIssueState
import com.elnorel.v2.presentation.reportissue.state.VoiceState
import com.elnorel.v2.presentation.reportissue.viewmodels.ReportIssueViewModel
import com.elnorel.v2.presentation.signin.fragments.SignInFragment
import com.elnorel.shared.data.model.AttachmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ReportIssueFragment : BaseFragmentVB<FiFragmentReportIssueBinding>(FiFragmentReportIssueBinding::inflate) {

    override fun isResizableSoftInput() = true
    /**
     * Activity-scoped, so the screen-capture consent result goes to the host activity's view model
     * rather than to this fragment.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    internal val viewModel: ReportIssueViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.ReportIssueViewModelFactory()
    }
    internal val mToolsAdapter: EditorToolsAdapter by lazy { EditorToolsAdapter() }
    /**
     * Tapping an attachment opens the image editor with its path, and deleting one sends
     * OnImageDeleted. The screen size is passed in for sizing the pages.
     */
    internal val mAttachmentAdapter: AttachmentAdapter by lazy {
        AttachmentAdapter(
            requireContext().fiGetScreenSize(),
            { openEditorFragment(it) },
            { viewModel.onIntent(ReportIssueIntent.OnImageDeleted(it)) }
        )
    }
    private val mRecordingAdapter: RecordingAdapter by lazy {
        RecordingAdapter { viewModel.onIntent(ReportIssueIntent.OnRecordingToggle(it)) }
    }
    private val mTagAdapter: TagAdapter by lazy {
        TagAdapter { viewModel.onIntent(ReportIssueIntent.OnRemoveTag(it)) }
    }
    private val mTestCaseAdapter: TestCaseAdapter by lazy {
        TestCaseAdapter { viewModel.onIntent(ReportIssueIntent.OnRemoveTestCase(it)) }
    }

    private var textUnregistrar: Unregistrar? = null
    /**
     * Built lazily on first use, and bound to this view's binding. The callbacks reset or advance
     * the recorder panel's timer, the duration label and the live visualizer.
     */
    internal val voiceRecorder: VoiceRecorder by lazy {
        VoiceRecorder().apply {
            val view = binding.viewAudioRecorder
            setOnStop {
                // The stop callback touches views, so the reset is moved onto the UI thread.
                requireActivity().runOnUiThread {
                    view.tvTime.text = 0L.fiFormatAsTime()
                    binding.tvDuration.text = 0L.fiFormatAsTime()
                    view.visualizer.clear()
                }
            }
            setOnAmpListener { amp ->
                view.root.post {
                    // An amplitude tick can arrive after recording has stopped, so it only updates
                    // the views while the recorder still reports isRecording. The limit check
                    // sends the same intent that the action button sends during recording, so the
                    // view model ends the take.
                    if (isRecording) {
                        // Stop the recording once it reaches the two-minute limit
                        if (currentTimeInSec >= 120L) {
                            viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                        }
                        view.tvTime.text = currentTime.fiFormatAsTime()
                        binding.tvDuration.text = currentTime.fiFormatAsTime()
                        view.visualizer.addAmp(amp, tickDuration)
                    }
                }
            }
        }
    }

    /**
     * Result of the system screen-capture consent prompt. Only a non-null result intent is passed
     * on, together with its result code, to start the screen recorder.
     */
    private val requestVideoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null) {
                mainActivityViewModel.onScreenRecorderClick(data, result.resultCode)
            } else {
                fiToast("Video recording permission is required")
            }
        }

    /**
     * Asks for RECORD_AUDIO when viewBeginAudioRecording is tapped without it. If the permission
     * is granted, recording starts as though it had been held already.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onIntent(ReportIssueIntent.OnStartRecording)
            } else {
                Toast.makeText(requireContext(), "Permission is required", Toast.LENGTH_SHORT).show()
            }
        }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        if (it == null) return@registerForActivityResult
        // Caps the pick at five before loadImages, which trims the list again to the free
        // attachment slots.
        if (it.size > 5) {
            Toast.makeText(context, "You can select up to 5 images only", Toast.LENGTH_SHORT).show()
            loadImages(it.take(5))
        } else {
            loadImages(it)
        }
    }

    /**
     * Created on first use and released in onDestroy. The same player serves both the recorder
     * panel and the main voice player.
     */
    internal val exoPlayer by lazy { ExoPlayer.Builder(requireContext()).build() }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One runnable instance, so removeCallbacks in pauseAudio and stopAudio can cancel the loop
     * that updateProgressBar keeps rescheduling.
     */
    private val updateProgressAction = Runnable { updateProgressBar() }
    /**
     * True while playAudio has started playback and no pause or stop has run since. The button
     * handlers use it to choose between pause and play.
     */
    private var playing = false
    /**
     * Path of the voice file being recorded or played. startVoiceRecorder sets it to a new file
     * and setIdleState sets it to the selected recording. initVoicePlayer, loadAudioWave and the
     * Done button read it.
     */
    private var voicePath = ""
    /**
     * Length of the last finished take in whole seconds, set in stopVoiceRecorder and sent with
     * the path when Done is tapped.
     */
    private var timeRecordedInSec = 0
    private var voicePlayerListener: VoicePlayerListener? = null

    private fun clearSelectedTool() {
        viewModel.onIntent(ReportIssueIntent.Default)
    }

    /**
     * Any take still recording is discarded before the switch, so a recording never keeps running
     * behind another tool.
     */
    private fun onToolSelected(position: Int) {
        discardVoiceRecording()
        viewModel.onIntent(ReportIssueIntent.OnToolSelected(position))
    }

    private fun discardVoiceRecording() {
        if (voiceRecorder.isRecording) {
            voiceRecorder.discardRecording()
        }
    }

    /**
     * Asks the system for screen-capture consent. The answer arrives in
     * requestVideoPermissionLauncher.
     */
    private fun requestVideoRecordingPermission() {
        val mediaProjectionManager =
            requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
        val intent = mediaProjectionManager?.createScreenCaptureIntent()
        requestVideoPermissionLauncher.launch(intent)
    }

    private fun hasAudioPermission() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Title and description are read from the text fields at the moment of the tap, not from the
     * state, and then sent together for submission.
     */
    private fun onSubmitClick() {
        binding.root.HideKeyboard()
        viewModel.onIntent(
            ReportIssueIntent.SubmitBugReport(
                binding.etIssueTitle.text.toString(),
                binding.etIssueDesc.text.toString()
            )
        )
    }

    /**
     * Empty click listener so taps on the panel do not fall through to views underneath. The blur
     * takes its content from the root layout.
     */
    private fun setupBlurView(blurView: BlurView) {
        blurView.fiEmptyClickListener()
        blurView.setupBlurView(binding.root as ViewGroup)
        blurView.setBlurRadius(40)
    }

    /**
     * Runs only while attachment slots remain. It saves at most that many images, counted from the
     * front of the list: if 2 slots are free and 5 images were picked, the first 2 are copied.
     * Copying into the current logging session runs on the IO dispatcher. The picked files then go
     * to the view model on the main thread, and the loading dialog closes there.
     */
    private fun loadImages(uris: List<Uri>) {
        canSelectMoreImages { count ->
            binding.root.HideKeyboard()
            showLoadingDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                val files = uris.take(count).map {
                    SessionFileHelper.saveSessionImage(requireContext(), LoggingSession.currentSessionId, it)
                }
                withContext(Dispatchers.Main) {
                    viewModel.onIntent(ReportIssueIntent.OnImagePicked(files))
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Added on top of this fragment, not in place of it, with a back-stack entry, so going back
     * returns here. Edits come back through the REQUEST_KEY_EDIT_STATUS result listener set in
     * onViewCreated.
     */
    internal fun openEditorFragment(file: String) {
        requireActivity().supportFragmentManager.beginTransaction().let {
            it.setReorderingAllowed(true)
            val bundle = Bundle()
            bundle.putString("imagePath", file)
            it.add(R.id.fi_fragmentContainer, ImageEditorFragment::class.java, bundle, "TAG")
            it.addToBackStack("TAG")
            it.commit()
        }
    }

    /**
     * The scanned test case comes back under request_key_qr_code, read in onViewCreated.
     */
    private fun openQRScanner() {
        requireActivity().supportFragmentManager.beginTransaction().let {
            it.setReorderingAllowed(true)
            it.add(R.id.fi_fragmentContainer, QRScannerFragment::class.java, null, "TAG")
            it.addToBackStack("TAG")
            it.commit()
        }
    }

    internal fun onPreviewVideo(attachment: AttachmentDto) {
        requireActivity().supportFragmentManager.beginTransaction().let {
            it.setReorderingAllowed(true)
            val bundle = Bundle()
            bundle.putParcelable("video", attachment)
            it.add(R.id.fi_fragmentContainer, VideoPreviewFragment::class.java, bundle, "TAG")
            it.addToBackStack("TAG")
            it.commit()
        }
    }

    /**
     * In extension mode there is no screenshot. The report panel is pinned under the back button
     * at once, without animation, and preview events are not collected.
     */
    private fun initObservers() {
        fiLaunchWhenStarted {
            if (!APIHelper.isExtension) {
                loadScreenshot(viewModel.imagePath)
            }
        }
        if (APIHelper.isExtension) {
            showScreenshotPreview(false, false)
        } else {
            fiLaunchWhenStarted {
                viewModel.previewEvent.collect { showScreenshotPreview(it) }
            }
        }

        fiLaunchWhenStarted {
            // Assignee and tag pickers open only when the session holds data to choose from.
            // Otherwise an error dialog explains that none is available.
            viewModel.navEvents.collect { event ->
                when (event) {
                    is ReportNavEvent.PreviewVideo ->
                        onPreviewVideo(AttachmentDto(event.videoPath, AttachmentType.VIDEO))
                    is ReportNavEvent.SelectAssignee ->
                        if (BugReportingAndComplaintSession.hasAssignees()) openAssigneeSelection(event)
                        else showErrorDialog("No Data", "Assignees are not available")
                    is ReportNavEvent.SelectTag ->
                        if (BugReportingAndComplaintSession.hasTags()) openTagSelection(event)
                        else showErrorDialog("No Data", "Tags are not available")
                }
            }
        }

        fiLaunchWhenStarted {
            viewModel.toastEvent.collect { fiToast(it) }
        }

        // After an image edit, the screenshot is reloaded, the gallery list is resubmitted from
        // the session, and the pager moves to the page index carried by the event, posted to run
        // after the list update.
        fiLaunchWhenStarted {
            viewModel.imageEditEvent.collect { value ->
                loadScreenshot(BugReportingAndComplaintSession.getScreenShotPath())
                mAttachmentAdapter.submitList(BugReportingAndComplaintSession.getGalleryAttachments())
                binding.root.post { binding.pagerAttachment.setCurrentItem(value) }
            }
        }

        fiLaunchWhenStarted {
            viewModel.state.collect { state -> renderState(state) }
        }
    }

    /**
     * Called for every emitted state. The submit button's enabled state is refreshed first, then
     * the tool grid, then the flipper page and the active tool's panel. Panels of tools that are
     * not active are hidden, and the dialog state is handled last.
     */
    private fun renderState(state: ReportIssueState) {
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(ReportIssueFragment::class.simpleName ?: "TAG", "State : $state")
        }
        checkRequiredFields()
        mToolsAdapter.submitList(state.tools)
        binding.viewSelectedCase.fiGone()

        state.toolData?.let { selectedTool ->
            val position = state.getToolPosition(selectedTool)
            // The flipper child is changed only when the selected tool maps to a different index
            // than the one shown now.
            if (position != binding.viewFlipper.displayedChild) {
                binding.viewFlipper.displayedChild = position
            }
        }
        when (val tool = state.toolData) {
            is AttachTool -> handleAttachState(tool)
            is VoiceTool -> handleVoiceState(tool)
            is RecordTool -> handleRecordState(tool)
            is AssignTool -> handleAssignTool(tool)
            is TagTool -> handleTagTool(tool)
            is TestCaseTool -> handleTestCaseTool(tool)
            else -> Unit
        }

        binding.run {
            // Each check hides a tool's panel when that tool is not the active one. Leaving the
            // voice tool also stops playback.
            if (state.toolData !is AttachTool) {
                pagerAttachmentContainer.fiGone()
            }
            if (state.toolData !is RecordTool) {
                componentVideoPreview.root.fiGone()
            }
            if (state.toolData !is VoiceTool) {
                stopAudio()
                viewVoice.fiGone()
            }
            // In the default state the flipper shows only if a tool is still attached to the
            // state. The summary of per-tool counts is hidden whenever toolData is set.
            if (state.isDefaultState()) {
                stopAudio()
                viewFlipper.fiVisibility(state.toolData != null)
                viewVoice.fiGone()
                handleSelectedCounts(state, state.toolData != null)
            } else {
                showViews(viewFlipper)
                goneViews(viewToolSelectedItems.root)
            }
        }

        // Progress opens the loading dialog and Empty closes it. Failure and success close it too
        // and then show their own dialogs.
        when (val dialogState = state.dialogState) {
            is ReportEvent.Failed -> bugReportFailed(dialogState.error)
            is ReportEvent.Success -> bugReportSuccess()
            ReportEvent.Progress -> showLoadingDialog()
            ReportEvent.Empty -> hideLoadingDialog()
        }
    }

    /**
     * Sets up result listeners, initial field values and every click and text handler.
     * initObservers runs last, so the first rendered state finds the adapters and listeners
     * already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results from the image editor carry the old and new file path. Missing keys fall back to
        // empty strings.
        setFragmentResultListener("REQUEST_KEY_EDIT_STATUS") { _, bundle ->
            val oldFile = bundle.getString("KEY_OLD_PATH", "")
            val newFile = bundle.getString("KEY_PATH", "")
            viewModel.onIntent(ReportIssueIntent.OnImageEdited(oldFile, newFile))
        }
        setFragmentResultListener("request_key_qr_code") { _, bundle ->
            viewModel.onIntent(ReportIssueIntent.OnLinkTestCase(bundle.getString("key_test_case", "")))
        }

        binding.apply {
            val screenSize = requireContext().fiGetScreenSize()
            componentVideoPreview.ivVideoAttachmentPreview.fiSetDimensionRatio(screenSize)
            // The time-based signature gives each load a new cache key, so Glide fetches the file
            // again instead of showing a cached thumbnail for the same path. loadScreenshot uses
            // the same approach.
            Glide.with(root)
                .load(BugReportingAndComplaintSession.videoPath)
                .placeholder(R.drawable.fi_ic_placeholder)
                .error(R.drawable.fi_ic_error_placeholder)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .into(componentVideoPreview.ivVideoAttachmentPreview)

            // The fields are seeded once from the current state value. After that, the text
            // watchers push every edit into the session.
            val state = viewModel.state.value
            tvInfo.text = getString(R.string.fi_workspace_project_name, state.workSpaceName, state.projectName)
            if (BugReportingAndComplaintSession.isSuggestion) {
                tvTitle.text = getString(R.string.fi_suggest_an_improvement)
            }
            etIssueTitle.setText(state.title)
            etIssueDesc.setText(state.description)
            root.post { fiSetNavigationBarColor(R.color.Grey_010) }

            // Moves focus to the scroll view after the first layout so neither text field starts
            // focused with the keyboard open.
            scroll.doOnNextLayout { scroll.requestFocus() }
            root.setOnClickListener {
                it.HideKeyboard()
                scroll.requestFocus()
            }

            // Shared setups for count chips. The image chip opens the gallery, and the voice chip
            // clears the selected tool. Both are applied to more than one binding further down.
            val imageCountTool: FiComponentToolItemCountBinding.() -> Unit = {
                setIcon(R.drawable.fi_ic_gallery_blue)
                onClick { launchGallery() }
            }
            val voiceCountTool: FiComponentToolItemCountBinding.() -> Unit = {
                setIcon(R.drawable.fi_ic_mic_recording)
                onClick { clearSelectedTool() }
            }

            // Outside extension mode, focusing either field hides the screenshot preview. When the
            // keyboard closes, focus returns to the scroll view and the preview is shown again.
            // The unregistrar is released in onDestroyView.
            if (!APIHelper.isExtension) {
                val focusListener = View.OnFocusChangeListener { _, hasFocus ->
                    viewModel.onIntent(ReportIssueIntent.OnTogglePreview(!hasFocus))
                }
                textUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity) { isOpen: Boolean ->
                    if (!isOpen) {
                        scroll.requestFocus()
                        viewModel.onIntent(ReportIssueIntent.OnTogglePreview(true))
                    }
                }
                etIssueTitle.onFocusChangeListener = focusListener
                etIssueDesc.onFocusChangeListener = focusListener
            }

            // Every edit writes the title into the session, which checkRequiredFields reads to
            // enable submit.
            etIssueTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    BugReportingAndComplaintSession.title = s.toString()
                    checkRequiredFields()
                }
            })
            etIssueDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    BugReportingAndComplaintSession.description = s.toString()
                    checkRequiredFields()
                }
            })

            btnEditScreenshot.fiIncreaseHitArea(8)
            btnEditScreenshot.fiVisibility(!APIHelper.isExtension)
            btnEditScreenshot.fiOnClick {
                root.HideKeyboard()
                openEditorFragment(viewModel.imagePath)
            }
            rvTools.adapter = mToolsAdapter
            rvTools.itemAnimator = null
            // One grid column per tool, so all tools sit in a single row.
            rvTools.layoutManager = GridLayoutManager(requireContext(), viewModel.toolsCount)
            mToolsAdapter.setOnClickListener { onToolSelected(it) }

            btnBack.fiOnClick { activity?.onBackPressed() }
            viewVoice.fiEmptyClickListener()

            componentVideoPreview.ivVideoAttachmentPreview.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnPreviewVideo)
            }
            componentVideoPreview.ivDelete.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnDeleteVideo)
            }
            viewBeginVideoRecording.fiOnClick { requestVideoRecordingPermission() }
            tvVideoDone.fiOnClick { clearSelectedTool() }

            tvDone.fiOnClick { clearSelectedTool() }
            btnDeleteVoice.fiOnClick {
                stopAudio()
                viewModel.onIntent(ReportIssueIntent.OnDeleteRecording)
            }

            viewAssigneeTool.apply {
                viewAddAssignee.fiOnClick { viewModel.onIntent(ReportIssueIntent.OnSelectAssignee) }
                ivRemove.fiOnClick { viewModel.onIntent(ReportIssueIntent.OnRemoveAssignee) }
            }
            viewTagTool.apply {
                rvLabels.adapter = mTagAdapter
                viewAddTag.fiOnClick { viewModel.onIntent(ReportIssueIntent.OnSelectTag) }
                ivAddMore.fiOnClick { viewModel.onIntent(ReportIssueIntent.OnSelectTag) }
            }
            viewTestCaseTool.apply {
                rvTestCases.adapter = mTestCaseAdapter
                viewScanQR.fiOnClick { openQRScanner() }
                ivAddMore.fiOnClick { openQRScanner() }
            }

            viewAudioRecorder.apply {
                voiceCountTool.invoke(recordingCount)
                rvRecordings.itemAnimator = null
                rvRecordings.adapter = mRecordingAdapter

                ivDelete.fiIncreaseHitArea(10)
                ivDelete.setOnClickListener {
                    viewModel.onIntent(ReportIssueIntent.OnDiscardRecording)
                }
                // Starts recording directly when RECORD_AUDIO is held, and otherwise asks for it
                // first.
                viewBeginAudioRecording.fiOnClick {
                    if (hasAudioPermission()) {
                        viewModel.onIntent(ReportIssueIntent.OnStartRecording)
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
                tvDoneTop.fiIncreaseHitArea()
                tvDoneTop.fiOnClick { clearSelectedTool() }
                ivAddMore.fiIncreaseHitArea()
                ivAddMore.fiOnClick { viewModel.onIntent(ReportIssueIntent.OnStartRecording) }
                // Sends the last take's path and length in seconds, which startVoiceRecorder and
                // stopVoiceRecorder set.
                tvDone.fiOnClick {
                    viewModel.onIntent(
                        ReportIssueIntent.OnVoiceRecorded(RecordedVoice(voicePath, timeRecordedInSec))
                    )
                }
                // While recording, the tap sends OnVoiceAction to stop. While playing, it pauses.
                // In any other case it sends OnVoiceAction again, and the view model decides what
                // that means.
                ivAudioAction.fiOnClick {
                    if (voiceRecorder.isRecording) {
                        viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                    } else if (playing) {
                        viewModel.onIntent(ReportIssueIntent.OnPausePlayer)
                    } else {
                        viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                    }
                }
            }

            btnSubmit.fiOnClick { onSubmitClick() }

            val openGallery: (View) -> Unit = { launchGallery() }
            imageCountTool.invoke(imageCount)
            ivAddMoreAttachment.setOnClickListener(openGallery)
            viewChooseFromGallery.setOnClickListener(openGallery)

            // Hides the keyboard whenever the user swipes to another attachment page.
            pagerAttachment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    root.HideKeyboard()
                }
            })
            pagerAttachment.apply {
                this.adapter = mAttachmentAdapter
                fiSetPreviewBothSide(R.dimen._50sdp, R.dimen._14sdp)
                fiRemoveHorizontalOverscroll()
            }

            setupBlurView(componentVideoPreview.root)
            setupBlurView(pagerAttachmentContainer)
            btnPlayAudio.fiOnClick {
                if (playing) {
                    viewModel.onIntent(ReportIssueIntent.OnPausePlayer)
                } else {
                    viewModel.onIntent(ReportIssueIntent.OnStartPlayer)
                }
            }

            // The summary row reuses the same chip setups, so its image and voice chips act like
            // those in the tool panels.
            viewToolSelectedItems.apply {
                imageCountTool.invoke(this.imageCount)
                voiceCountTool.invoke(this.voiceCount)
            }
        }

        initObservers()
    }

    /**
     * Loads a null or broken path as the error placeholder. The time signature forces a fresh load
     * after the image is edited in place.
     */
    internal fun loadScreenshot(imagePath: String?) {
        Glide.with(requireContext())
            .load(imagePath)
            .placeholder(R.drawable.fi_ic_placeholder)
            .error(R.drawable.fi_ic_error_placeholder)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(binding.ivScreenshot)
    }

    /**
     * Always resubmits the gallery list from the session. The pager shows when there is at least
     * one image, and the gallery chooser shows when there are none.
     */
    internal fun handleAttachState(tool: AttachTool) {
        binding.apply {
            mAttachmentAdapter.submitList(BugReportingAndComplaintSession.getGalleryAttachments())
            if (tool.imageCount > 0) {
                goneViews(viewChooseFromGallery)
                showViews(pagerAttachmentContainer)
            } else {
                showViews(viewChooseFromGallery)
                goneViews(pagerAttachmentContainer)
            }
        }
    }

    /**
     * An empty video path means no video yet, so the start-recording prompt shows in place of the
     * thumbnail.
     */
    internal fun handleRecordState(tool: RecordTool) {
        binding.apply {
            if (tool.videoPath.isEmpty()) {
                showViews(viewBeginVideoRecording)
                goneViews(componentVideoPreview.root)
            } else {
                goneViews(viewBeginVideoRecording)
                showViews(componentVideoPreview.root)
            }
        }
    }

    internal fun handleAssignTool(tool: AssignTool) {
        binding.viewAssigneeTool.apply {
            val assignee = tool.assignee
            if (assignee == null) {
                showViews(viewAddAssignee)
                goneViews(viewSelectedAssignee)
            } else {
                goneViews(viewAddAssignee)
                showViews(viewSelectedAssignee)
                tvName.text = assignee.name
                // The initial is the first character of the name, and is empty for an empty name.
                tvShortName.text = assignee.name.take(1)
            }
        }
    }

    internal fun handleTagTool(tool: TagTool) {
        binding.viewTagTool.apply {
            mTagAdapter.submitList(tool.selectedTags)
            if (tool.selectedTags.isEmpty()) {
                showViews(viewAddTag)
                goneViews(viewSelectedTags)
            } else {
                goneViews(viewAddTag)
                showViews(viewSelectedTags)
            }
        }
    }

    internal fun handleTestCaseTool(tool: TestCaseTool) {
        mTestCaseAdapter.submitList(tool.testCases)
        binding.viewTestCaseTool.apply {
            if (tool.testCases.isEmpty()) {
                showViews(viewScanQR)
                goneViews(viewCases)
            } else {
                goneViews(viewScanQR)
                showViews(viewCases)
                // The add-more button hides once the tool reports it holds the maximum number of
                // test cases.
                ivAddMore.fiVisibility(!tool.hasMaxCases())
            }
        }
    }

    /**
     * Submit needs only a title with a non-whitespace character: "   " disables it and "x" enables
     * it. Description and attachments are optional here.
     */
    internal fun checkRequiredFields() {
        binding.btnSubmit.isEnabled = BugReportingAndComplaintSession.title.isNotBlank()
    }

    /**
     * Adds up images, voice notes, tags and the video, where a video counts as 1 if its path is
     * set. Assignee and test cases are not counted. Example: 2 images, 1 voice note, no tags and a
     * video give a total of 4. The row shows only when the total is above 0 and shouldHide is
     * false.
     */
    internal fun handleSelectedCounts(state: ReportIssueState, shouldHide: Boolean) {
        val viewCounts = binding.viewToolSelectedItems
        var totalCount = 0
        state.tools?.forEach { item ->
            when (val tool = item.toolData) {
                is AttachTool -> {
                    totalCount += tool.imageCount
                    viewCounts.imageCount.setToolCountVisibility(tool.imageCount)
                }
                is VoiceTool -> {
                    totalCount += tool.count
                    viewCounts.voiceCount.setToolCountVisibility(tool.count)
                }
                is TagTool -> {
                    totalCount += tool.selectedTags.size
                    viewCounts.tagCount.setToolCountVisibility(tool.selectedTags.size)
                }
                is RecordTool -> {
                    val count = if (tool.videoPath.isEmpty()) 0 else 1
                    totalCount += count
                    viewCounts.videoCount.setToolCountVisibility(count)
                }
                else -> Unit
            }
        }
        viewCounts.root.fiVisibility(totalCount > 0 && !shouldHide)
    }

    /**
     * Writes the number into the chip and hides the chip for 0.
     */
    private fun FiComponentToolItemCountBinding.setToolCountVisibility(count: Int) {
        tvCount.text = count.toString()
        root.fiVisibility(count > 0)
    }

    /**
     * Maps each voice state to the recorder panel's layout and to player or recorder actions.
     * Branches that guard on hasVoiceSelected change the recorder panel only when no saved
     * recording is selected, and still drive playback through the player.
     */
    internal fun handleVoiceState(voiceTool: VoiceTool) {
        val viewAudio = binding.viewAudioRecorder
        when (voiceTool.state) {
            VoiceState.Deleted -> setIdleState(voiceTool)
            VoiceState.Idle -> setIdleState(voiceTool)
            VoiceState.Stop -> {
                if (!voiceTool.hasVoiceSelected()) {
                    setRecordingState()
                    setAsPlayable()
                }
                stopAudio()
            }
            VoiceState.Paused -> {
                if (!voiceTool.hasVoiceSelected()) {
                    setRecordingState()
                    setAsPlayable()
                }
                pauseAudio()
            }
            VoiceState.Playing -> {
                if (!voiceTool.hasVoiceSelected()) {
                    setRecordingState()
                    viewAudio.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
                    viewAudio.ivAudioAction.setImageResource(R.drawable.fi_ic_pause_recording)
                }
                playAudio()
            }
            // A take has just ended. The live visualizer gives way to the recorded waveform, and
            // the recorder is stopped and released. The file's waveform is loaded, which also
            // prepares the player. Done is enabled again.
            VoiceState.Recorded -> {
                viewAudio.visualizer.fiGone()
                viewAudio.recordingVisualizer.fiVisible()
                setRecordingState()
                setAsPlayable()
                viewAudio.wave.progress = 0f
                stopVoiceRecorder()
                loadAudioWave(voiceTool)
                viewAudio.tvDone.isEnabled = true
            }
            is VoiceState.Progress -> {
                setRecordingState()
                // The recorded time becomes both the progress and the maximum of the wave.
                val progressState = voiceTool.state as VoiceState.Progress
                viewAudio.wave.progress = progressState.currentRecordedTime.toFloat()
                viewAudio.wave.maxProgress = progressState.currentRecordedTime.toFloat()
            }
            // Playback stops before a new file is created and recording starts. Done stays
            // disabled until the take ends.
            VoiceState.Recording -> {
                stopAudio()
                setRecordingState()
                viewAudio.ivAudioAction.fiSetBackgroundTint(R.color.Red_030)
                viewAudio.ivAudioAction.setImageResource(R.drawable.fi_ic_stop)
                startVoiceRecorder()
                viewAudio.tvDone.isEnabled = false
            }
        }
    }

    /**
     * Drops any running take and playback, and resets the duration chronometer and labels to zero.
     * With no recordings, only the start prompt shows. With recordings, the count chip shows, and
     * the list and Done button show only while the tool is selected. A selected recording becomes
     * voicePath and is loaded into the main player.
     */
    private fun setIdleState(voiceTool: VoiceTool) {
        discardVoiceRecording()
        stopAudio()
        binding.apply {
            tvDuration.base = SystemClock.elapsedRealtime()
            tvDuration.stop()
            btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
            tvDuration.text = 0L.fiFormatAsTime()

            viewAudioRecorder.apply {
                visualizer.clear()
                visualizer.fiVisible()
                recordingVisualizer.fiGone()
                tvTime.text = 0L.fiFormatAsTime()
                recordingCount.tvCount.text = voiceTool.count.toString()
                mRecordingAdapter.submitList(voiceTool.recorded)
                ivAddMore.fiVisibility(voiceTool.canRecord())

                if (voiceTool.recorded.isEmpty()) {
                    showViews(viewBeginAudioRecording)
                    goneViews(viewRecording, viewRecordings, viewRecordingCount, viewVoice)
                } else {
                    viewRecording.fiGone()
                    tvDoneTop.fiVisibility(voiceTool.isSelected)
                    recordingCount.setChecked(voiceTool.isSelected)
                    goneViews(viewBeginAudioRecording)
                    showViews(viewRecordingCount)
                    viewRecordings.fiVisibility(voiceTool.isSelected)
                    val selectedRecord = voiceTool.selectedItem
                    if (voiceTool.isSelected && selectedRecord != null) {
                        voicePath = selectedRecord.filePath
                        loadAudioWave(voiceTool)
                        showViews(viewVoice)
                    } else {
                        goneViews(viewVoice)
                    }
                }
            }
        }
    }

    /**
     * Shows the active recording panel and hides the start prompt, the count chip, the list and
     * the main voice player.
     */
    private fun setRecordingState() {
        binding.apply {
            goneViews(viewVoice)
            viewAudioRecorder.apply {
                showViews(viewRecording)
                goneViews(viewBeginAudioRecording, viewRecordingCount, viewRecordings)
            }
        }
    }

    private fun setAsPlayable() {
        binding.viewAudioRecorder.apply {
            ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
            ivAudioAction.setImageResource(R.drawable.fi_ic_play_recording)
        }
    }

    /**
     * Each take gets a new file for the current logging session. voicePath is set before init so
     * the player and the Done button later use the same file.
     */
    private fun startVoiceRecorder() {
        voicePath = requireContext().generateAudioRecordingFile(LoggingSession.currentSessionId).absolutePath
        voiceRecorder.init(voicePath)
        voiceRecorder.startRecording()
        checkRequiredFields()
    }

    private fun stopVoiceRecorder() {
        voiceRecorder.stopRecording()
        // Read before release, converting the recorder's millisecond time to whole seconds.
        timeRecordedInSec = voiceRecorder.currentTime.fiMillisToSec().toInt()
        voiceRecorder.release()
        checkRequiredFields()
    }

    /**
     * Prepares voicePath through a file data source without autoplay. playAudio starts it later.
     * Any earlier listener is removed first, so only one stays attached across repeated loads.
     */
    private fun initVoicePlayer() {
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(voicePath)))
        exoPlayer.setMediaSource(
            ProgressiveMediaSource.Factory(FileDataSource.Factory()).createMediaSource(mediaItem)
        )
        exoPlayer.playWhenReady = false
        exoPlayer.prepare()
        voicePlayerListener?.let { exoPlayer.removeListener(it) }
        voicePlayerListener = VoicePlayerListener(kotlin.jvm.internal.Ref.BooleanRef(), this).also {
            exoPlayer.addListener(it)
        }
    }

    /**
     * Reads amplitudes from voicePath and draws them on the main player when a saved recording is
     * selected, or on the recorder panel otherwise. The player is prepared only after the waveform
     * is set, inside the same coroutine.
     */
    private fun loadAudioWave(voice: VoiceTool) {
        lifecycleScope.launch {
            val (boxes, max) = loadAmps(voicePath)
            val action: WaveformSeekBar.() -> Unit = { setSample(max, boxes) }
            if (voice.hasVoiceSelected()) {
                binding.playerVisualizer.action()
            } else {
                binding.viewAudioRecorder.recordingVisualizer.action()
            }
            initVoicePlayer()
        }
    }

    /**
     * Copies the player position into both time labels and both waveforms, then schedules itself
     * again 50 ms later. It keeps running until pauseAudio, stopAudio or setIdleState removes the
     * callback.
     */
    private fun updateProgressBar() {
        val progress = exoPlayer.currentPosition
        binding.tvDuration.text = progress.fiFormatAsTime()
        binding.playerVisualizer.progress = progress.toFloat()
        binding.viewAudioRecorder.tvTime.text = progress.fiFormatAsTime()
        binding.viewAudioRecorder.recordingVisualizer.progress = progress.toFloat()
        handler.postDelayed(updateProgressAction, 50)
    }

    /**
     * Starts the player and the progress loop and switches the main button to pause.
     */
    private fun playAudio() {
        exoPlayer.play()
        playing = true
        handler.post(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_pause_circle_audio)
    }

    /**
     * Keeps the current position so playback can resume from there.
     */
    private fun pauseAudio() {
        exoPlayer.pause()
        playing = false
        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
        binding.viewAudioRecorder.wave.stop()
    }

    /**
     * Rewinds to the start, so the position read after the seek is 0 and the main waveform and
     * label reset. The progress loop is cancelled.
     */
    internal fun stopAudio() {
        exoPlayer.pause()
        exoPlayer.seekTo(0)
        playing = false
        val progress = exoPlayer.currentPosition
        binding.playerVisualizer.progress = progress.toFloat()
        binding.tvDuration.text = progress.fiFormatAsTime()
        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
        binding.viewAudioRecorder.wave.stop()
    }

    /**
     * Pausing goes through the view model, so the state becomes paused and renders, rather than
     * calling pauseAudio directly.
     */
    override fun onPause() {
        super.onPause()
        if (playing) {
            viewModel.onIntent(ReportIssueIntent.OnPausePlayer)
        }
    }

    /**
     * Recording and playback both touch views, so they are stopped before the view is destroyed.
     * The navigation bar color set in onViewCreated is put back afterwards.
     */
    override fun onDestroyView() {
        discardVoiceRecording()
        stopAudio()
        textUnregistrar?.unregister()
        super.onDestroyView()
        fiSetNavigationBarColor(R.color.fi_white)
    }

    /**
     * The player can outlive the view, so it is released only when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    /**
     * A missing error shows empty title and message. When the error reports unauthorized access,
     * pressing the button clears the session and the back stack and opens sign-in on top.
     */
    internal fun bugReportFailed(error: ErrorModel?) {
        hideLoadingDialog()
        showErrorDialog(
            title = error?.title ?: "",
            message = error?.description ?: "",
            onPrimaryClick = {
                if (error?.isUnauthorizedAccess().fiOrDefault()) {
                    BugReportingAndComplaintSession.clearSession()
                    fiClearBackStack()
                    requireActivity().supportFragmentManager.beginTransaction().let {
                        it.setReorderingAllowed(true)
                        it.add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                        it.addToBackStack("TAG")
                        it.commit()
                    }
                }
            }
        )
    }

    /**
     * The wording depends on whether the session is a suggestion. Pressing Done clears the session
     * and finishes the host activity.
     */
    internal fun bugReportSuccess() {
        hideLoadingDialog()
        val isSuggestion = BugReportingAndComplaintSession.isSuggestion
        showSuccessDialog(
            title = getString(if (isSuggestion) R.string.fi_title_issue_success_suggestion else R.string.fi_title_issue_success_bug),
            message = getString(if (isSuggestion) R.string.fi_desc_issue_success_suggestion else R.string.fi_desc_issue_success_bug),
            buttonText = getString(R.string.fi_done),
            onPrimaryClick = {
                BugReportingAndComplaintSession.clearSession()
                requireActivity().finish()
            }
        )
    }

    internal fun openTagSelection(event: ReportNavEvent.SelectTag) {
        openFilterWithResultListener(
            TagSelectionFragment(), "tags",
            getString(R.string.fi_add_multiple_tags), getString(R.string.fi_search_tags),
            FilterOption.Tag, event.selectedFilter
        )
    }

    /**
     * The assignee picker is opened in single mode, while the tag picker uses the multi-select
     * default.
     */
    internal fun openAssigneeSelection(event: ReportNavEvent.SelectAssignee) {
        openFilterWithResultListener(
            AssigneeSelectionFragment(), "assignees",
            getString(R.string.fi_add_assignee), getString(R.string.fi_search_assignee),
            FilterOption.Assignee, event.selectedFilter, true
        )
    }

    /**
     * Passes the button text, hint, current selection and single flag as arguments. The result
     * listener is registered under requestKey before the sheet is shown. The list of string pairs
     * under "selected" is forwarded with the matching filter option.
     */
    private fun openFilterWithResultListener(
        fragment: BottomSheetDialogFragment,
        requestKey: String,
        actionText: String,
        actionHint: String,
        filterOption: FilterOption,
        selectedFilter: SelectedFilter?,
        single: Boolean = false
    ) {
        val bundle = Bundle()
        bundle.putString("actionText", actionText)
        bundle.putString("actionHint", actionHint)
        bundle.putParcelable("filter", selectedFilter)
        bundle.putBoolean("single", single)
        setFragmentResultListener(requestKey) { _, result ->
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val selected = result.get("selected") as List<Pair<String, String>>
            viewModel.onIntent(ReportIssueIntent.ApplyFilter(filterOption, selected))
        }
        fragment.arguments = bundle
        fragment.fiShow(fiSupportFragmentManager)
    }

    /**
     * Rebuilds the root constraints so the report panel's top hangs from the center guideline when
     * the preview is shown, leaving the upper half for the screenshot, or from the back button
     * when it is not. When animated, the change runs as a 300 ms auto transition.
     */
    internal fun showScreenshotPreview(isRequired: Boolean, animated: Boolean = true) {
        binding.apply {
            val param = ConstraintSet().apply {
                clone(root)
                clear(viewReport.id, ConstraintSet.TOP)
                connect(
                    viewReport.id,
                    ConstraintSet.TOP,
                    if (isRequired) glCenter.id else btnBack.id,
                    ConstraintSet.BOTTOM
                )
            }
            if (animated) {
                val transition = AutoTransition()
                transition.interpolator = AccelerateDecelerateInterpolator()
                transition.duration = 300
                TransitionManager.beginDelayedTransition(root, transition)
            }
            param.applyTo(root)
        }
    }

    private fun launchGallery() {
        canSelectMoreImages { galleryLauncher.launch("image/*") }
    }

    /**
     * Free slots are MAX_IMAGES minus every attachment already in the session. Example: with a
     * limit of 5 and 3 attachments, the callback gets 2. With 0 or fewer free slots, an error
     * dialog shows and the callback is not called.
     */
    private fun canSelectMoreImages(callback: (Int) -> Unit) {
        val maxAccept = BugReportingAndComplaintSession.MAX_IMAGES - BugReportingAndComplaintSession.allAttachmentCount()
        if (maxAccept > 0) {
            callback.invoke(maxAccept)
        } else {
            showErrorDialog(
                title = "Max limit reached",
                message = "You can only add ${BugReportingAndComplaintSession.MAX_IMAGES} images from gallery.",
                buttonText = "Close"
            )
        }
    }
}
