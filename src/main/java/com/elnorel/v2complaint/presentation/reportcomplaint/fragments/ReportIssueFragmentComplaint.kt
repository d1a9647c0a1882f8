/*
 * Runs the screen where a user builds a complaint or suggestion report from a title, an account
 * number, gallery images, a screen-recording video preview and voice recordings, before going on
 * to the description step. User actions become ReportIssueIntent values sent to
 * ReportIssueViewModel. The fragment then draws whatever the view model emits on the state,
 * preview, navigation, toast and image-edit flows collected in initObservers. The title and
 * account number are written straight into BugReportingAndComplaintSession, which
 * checkRequiredFields reads to enable the submit button. Voice capture goes through VoiceRecorder
 * and playback through one lazily built ExoPlayer, with a main-thread Handler updating the
 * progress views while audio plays.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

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
import android.transition.Transition
import android.transition.TransitionManager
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
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnorel.cache.generateAudioRecordingFile
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiComponentToolItemCountComplaintBinding
import com.elnorel.complaint.databinding.FiFragmentReportIssueComplaintBinding
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.activityviewmodels.MainActivityViewModel
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiFormatAsTime
import com.elnorel.shared.extensions.fiMillisToSec
import com.elnorel.shared.extensions.fiSetDimensionRatio
import com.elnorel.shared.extensions.fiToast
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiEmptyClickListener
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetPreviewBothSide
import com.elnorel.shared.extensions.fiRemoveHorizontalOverscroll
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.showViews
import com.elnorel.shared.utils.keyboard.KeyboardVisibilityEvent
import com.elnorel.shared.utils.keyboard.Unregistrar
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.extensions.setIcon
import com.elnorel.v2complaint.presentation.extensions.onClick
import com.elnorel.v2complaint.presentation.extensions.setText
import com.elnorel.v2complaint.presentation.extensions.setChecked
import com.elnorel.v2complaint.presentation.imageeditor.ImageEditorFragment
import com.elnorel.v2complaint.presentation.imageeditor.adapter.EditorToolsAdapter
import com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurView
import com.elnorel.v2complaint.presentation.imageeditor.customviews.player.VoicePlayer
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.loadAmps
import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.VoiceRecorder
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.SeekBarOnProgressChanged
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.AssigneeSelectionFragment
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.ComplaintTitleSelectionFragment
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.TagSelectionFragment
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.VideoPreviewFragment
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.AttachmentAdapter
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.RecordingAdapter
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.TagAdapter
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.TestCaseAdapter
import com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description.ComplaintDescriptionVoiceFragment
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportNavEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AssignTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AttachTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.ComplaintTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.RecordTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.TagTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.TestCaseTool
import com.elnorel.v2complaint.presentation.reportcomplaint.model.VoiceTool
import com.elnorel.v2complaint.presentation.reportcomplaint.state.ReportIssueState
import com.elnorel.v2complaint.presentation.reportcomplaint.state.VoiceState
import com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels.ReportIssueViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Hosts every view of the report screen; the binding type handed to BaseFragmentVB is reached as
 * `binding` in the methods below.
 */
class ReportIssueFragmentComplaint : BaseFragmentVB<FiFragmentReportIssueComplaintBinding>(FiFragmentReportIssueComplaintBinding::inflate) {

    override fun isResizableSoftInput() = true
    /**
     * Shared with the host activity; here it only receives the screen-capture consent result.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Built by the factory from ComplaintReportDependencyManager. Most user actions reach it
     * through onIntent, and the tool panels are drawn from its state flow.
     */
    internal val viewModel: ReportIssueViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.ReportIssueViewModelFactory()
    }
    /**
     * Tool grid adapter; its click callback is set in onViewCreated and routes to onToolSelected.
     */
    internal val mToolsAdapter: EditorToolsAdapter by lazy { EditorToolsAdapter() }
    /**
     * Lazy because it needs requireContext for the screen size. Edit clicks open the image editor
     * with the attachment path, and delete clicks send the item position to the view model.
     */
    internal val mAttachmentAdapter:AttachmentAdapter by lazy {
        val onEditClick: (String) -> Unit = { openEditorFragment(it) }
        val onDeleteClick: (Int) -> Unit = {
            viewModel.onIntent(ReportIssueIntent.OnImageDeleted(it))
        }
        AttachmentAdapter(requireContext().fiGetScreenSize(),
                      onEditClick,
            onDeleteClick
        )
    }
    /**
     * Selecting a recording is only reported to the view model, whose next VoiceTool state is then
     * drawn by handleVoiceState.
     */
    private val mRecordingAdapter:RecordingAdapter by lazy {
        RecordingAdapter { viewModel.onIntent(ReportIssueIntent.OnRecordingSelected(it)) }
    }
    /**
     * Removal is forwarded as an intent; the list itself only changes when a new state is
     * submitted.
     */
    private val mTagAdapter:TagAdapter by lazy {
        TagAdapter { viewModel.onIntent(ReportIssueIntent.OnTagRemoved(it)) }
    }
    /**
     * Same pattern as the tag adapter: removals go to the view model and the list is refreshed
     * from handleTestCaseTool.
     */
    private val mTestCaseAdapter:TestCaseAdapter by lazy {
        TestCaseAdapter { viewModel.onIntent(ReportIssueIntent.OnTestCaseRemoved(it)) }
    }

    private var player: VoicePlayer? = null
    /**
     * Handle for the keyboard visibility listener registered in onViewCreated on non-extension
     * builds; it is unregistered and cleared in onDestroyView so the listener does not outlive the
     * view.
     */
    private var textUnregistrar: Unregistrar? = null
    /**
     * Lazy, so it is built on first use after the view exists, because its callbacks capture
     * binding.viewAudioRecorder. Each callback that touches views is wrapped in runOnUiThread, so
     * the updates run on the UI thread whichever thread the recorder calls from.
     */
    internal val voiceRecorder: VoiceRecorder by lazy {
        VoiceRecorder().apply {
            val view = binding.viewAudioRecorder
            setOnStart { }
            setOnStop {
                requireActivity().runOnUiThread { view.visualizer.clear() }
            }
            setOnAmpListener { amp ->
                requireActivity().runOnUiThread {
                    // Amplitudes that arrive after recording has stopped are dropped, so the timer
                    // and live visualizer freeze once the take ends.
                    if (isRecording) {
                        view.tvTime.text = getCurrentTime().fiFormatAsTime()
                        view.visualizer.addAmp(amp)
                    }
                }
            }
        }
    }

    /**
     * Receives the result of the system screen-capture consent screen. The returned Intent and
     * result code go to the activity view model, and a missing Intent is treated as a refusal with
     * a toast.
     */
    private val requestVideoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Handle the returned result
            val data = result.data
            if (data != null) {
                mainActivityViewModel.onScreenRecorderClick(data, result.resultCode)
            } else {
                fiToast("Video recording permission is required")
            }
        }

    /**
     * On grant it sends the same start-recording intent that a click sends when the permission is
     * already held.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onIntent(ReportIssueIntent.OnStartRecording)
            } else {
                Toast.makeText(requireContext(), "Permission is required", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * GetMultipleContents can return any number of URIs, so more than five are cut to the first
     * five with a toast; loadImages then trims further to the free slots. For example, with 3
     * attachments already and 7 picked, take(5) gives 5, canSelectMoreImages allows 2, and 2 are
     * added.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        if(it == null) return@registerForActivityResult
        if (it.size > 5) {
            Toast.makeText(context, "You can select up to 5 images only", Toast.LENGTH_SHORT).show()
            loadImages(it.take(5))
        } else {
            loadImages(it)
        }
    }

    /**
     * One player for the whole fragment, built on first use and released in onDestroy rather than
     * onDestroyView, so it survives view recreation.
     */
    private val exoPlayer by lazy { ExoPlayer.Builder(requireContext()).build() }
    /**
     * Kept so initVoicePlayer can remove the previous listener before adding a new one; without
     * that, each loaded recording would stack another listener on the shared player.
     */
    private var voiceListener: Player.Listener? = null
    /**
     * Main-looper handler that drives the progress loop. updateProgressAction calls
     * updateProgressBar, which reposts itself every 50 ms until pauseAudio or stopAudio removes
     * the callback.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateProgressAction = Runnable { updateProgressBar() }
    /**
     * Tracks whether playback was started here; the play button and onPause read it to choose
     * between the pause and start intents.
     */
    private var playing = false
    /**
     * Path of the recording being made or played. startVoiceRecorder sets it for a new take and
     * setIdleState sets it for the selected recording; buildMediaSource, loadAudioWave and the
     * recorder's Done button read it.
     */
    private var voicePath = ""

    /**
     * The Default intent deselects the current tool; the Done buttons and the voice count chips
     * use it.
     */
    private fun clearSelectedTool() {
        viewModel.onIntent(ReportIssueIntent.Default)
    }

    /**
     * Any recording in progress is discarded before the tool changes, so the recorder is not left
     * running behind another panel.
     */
    private fun onToolSelected(position: Int) {
        discardVoiceRecording()
        viewModel.onIntent(
            ReportIssueIntent.OnToolSelected(position)
        )
    }

    /**
     * Called from tool switches, setIdleState and onDestroyView whether or not a take is running;
     * the guard calls discardRecording only while recording.
     */
    private fun discardVoiceRecording() {
        if (voiceRecorder.isRecording) {
            voiceRecorder.discardRecording()
        }
    }

    /**
     * The consent result is handled by requestVideoPermissionLauncher.
     */
    private fun requestVideoRecordingPermission(){
        val mediaProjectionManager =
            requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
        val intent = mediaProjectionManager?.createScreenCaptureIntent()
        requestVideoPermissionLauncher.launch(intent)
    }

    private fun requestAudioPermission(){
        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Checked before each first recording, so the runtime prompt appears only when RECORD_AUDIO is
     * not yet granted.
     */
    private fun hasAudioPermission() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Adds the description step on top of this fragment instead of replacing it and puts it on the
     * back stack, so Back returns here with this fragment still in place.
     */
    private fun onNextClick(){
        requireActivity().supportFragmentManager.beginTransaction().let {
            it.setReorderingAllowed(true)
            it.add(R.id.fi_fragmentContainer, ComplaintDescriptionVoiceFragment::class.java, null, "TAG")
            it.addToBackStack("TAG")
            it.commit()
        }
    }

    /**
     * Blurs against the fragment root, which must be a ViewGroup for the cast to succeed.
     */
    private fun setupBlurView(blurView: BlurView) {
        blurView.fiEmptyClickListener()
        blurView.setupBlurView(binding.root as ViewGroup)
        blurView.setBlurRadius(40)
    }

    /**
     * Proceeds only when canSelectMoreImages reports free slots. The URIs are cut to that count
     * and handed to the view model on the main thread, with a loading dialog shown around the
     * handoff. For example, with 1 attachment and 5 URIs the count is 4, so 4 URIs are sent.
     */
    private fun loadImages(uris: List<Uri>) {
        canSelectMoreImages { count ->
            binding.root.HideKeyboard()
            showLoadingDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                val selected = uris.take(count)
                withContext(Dispatchers.Main) {
                    viewModel.onIntent(ReportIssueIntent.OnImagesSelected(selected))
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Passes the image path under "imagePath". A result under REQUEST_KEY_EDIT_STATUS, handled in
     * onViewCreated, turns the old and new paths into OnImageEdited.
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
     * The attachment is handed to the preview as a Parcelable under "video", and the preview is
     * added on the back stack like the editor.
     */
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
     * On extension builds no screenshot is shown: the preview is collapsed once without animation
     * and previewEvent is not observed. Otherwise the screenshot is loaded from
     * viewModel.imagePath, and previewEvent expands or collapses the layout.
     */
    private fun initObservers(){
        fiLaunchWhenStarted {
            if (!APIHelper.isExtension) {
                loadScreenshot(viewModel.imagePath)
            }
        }
        if(APIHelper.isExtension){
            showScreenshotPreview(false, false)
        }else{
            fiLaunchWhenStarted {
                viewModel.previewEvent.collect { showScreenshotPreview(it) }
            }
        }

        // Only tag, assignee and title navigation are handled here; other ReportNavEvent values
        // are ignored by this screen.
        fiLaunchWhenStarted {
            viewModel.navEvents.collect { event ->
                when (event) {
                    is ReportNavEvent.SelectTag -> openTagSelection(event)
                    is ReportNavEvent.SelectAssignee -> openAssigneeSelection(event)
                    is ReportNavEvent.SelectTitle -> openTitleSelection(event)
                    else -> Unit
                }
            }
        }

        fiLaunchWhenStarted {
            viewModel.toastEvent.collect { fiToast(it) }
        }

        fiLaunchWhenStarted {
            // The event carries an adapter position, so only that page is rebound after an edit.
            viewModel.imageEditEvent.collect { mAttachmentAdapter.notifyItemChanged(it) }
        }

        // Every state emission re-runs all tool handlers, not just the one that changed, so each
        // handler must draw the same result when given the same tool twice.
        fiLaunchWhenStarted {
            viewModel.state.collect { state ->
                mToolsAdapter.submitList(state.tools)
                state.tools?.forEach { item ->
                    when (val tool = item.toolData) {
                        is VoiceTool -> handleVoiceState(tool)
                        is AttachTool -> handleAttachState(tool)
                        is ComplaintTool -> handleComplaintState(tool)
                        is TestCaseTool -> handleTestCaseTool(tool)
                        is AssignTool -> handleAssignTool(tool)
                        is RecordTool -> handleRecordState(tool)
                        is TagTool -> handleTagTool(tool)
                        else -> Unit
                    }
                }
                // The summary strip is recomputed after the per-tool views, so its counts come
                // from the same state snapshot.
                handleSelectedCounts(state, false)
            }
        }
    }

    /**
     * Wires every listener once per view. initObservers runs last, so collectors start only after
     * adapters, layout managers and click handlers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys in the edit result fall back to empty strings before being passed on as
        // OnImageEdited.
        setFragmentResultListener(
            "REQUEST_KEY_EDIT_STATUS"
        ){ _, bundle ->
            val oldFile = bundle.getString("KEY_OLD_PATH", "")
            val newFile = bundle.getString("KEY_PATH", "")
            viewModel.onIntent(ReportIssueIntent.OnImageEdited(oldFile, newFile))
        }

        binding.apply {
            val screenSize = requireContext().fiGetScreenSize()

            componentVideoPreviewComplaint.ivVideoAttachmentPreview
                .fiSetDimensionRatio(screenSize)

            // A signature built from the current time keeps Glide's cache from being used, so the
            // video thumbnail is reloaded on each view creation even though its path stays the
            // same.
            Glide.with(root)
                .load(BugReportingAndComplaintSession.videoPath)
                .placeholder(R.drawable.fi_ic_placeholder)
                .error(R.drawable.fi_ic_error_placeholder)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .into(componentVideoPreviewComplaint.ivVideoAttachmentPreview)

            // Read once from the current state value, so the workspace and project line does not
            // change if they are updated later.
            val state = viewModel.state.value
            binding.tvInfo.setText(getString(
                R.string.fi_workspace_project_name,
                state.workSpaceName, state.projectName
            ))
            if(BugReportingAndComplaintSession.isSuggestion){
                binding.tvTitle.setText(getString(R.string.fi_suggest_an_improvement))
            }
            // The account field is shown only when the session holds no account number; when one
            // exists the field is hidden and the stored value still satisfies checkRequiredFields.
            if(BugReportingAndComplaintSession.complaintHostAccountNumber.isEmpty()){
                layoutAccount.fiVisible()
            }else{
                layoutAccount.fiGone()
            }
            // The navigation bar colour set here is restored to white in onDestroyView.
            root.post {
                fiSetNavigationBarColor(R.color.Grey_010)
            }

            // Focus moves to the scroll view after the first layout, and again on any tap on the
            // root, so neither text field stays focused.
            scroll.doOnNextLayout {
                scroll.requestFocus()
            }
            root.setOnClickListener {
                it.HideKeyboard()
                scroll.requestFocus()
            }

            // Setup for one count chip; it is applied to the main image counter and to the summary
            // strip's image chip.
            val imageCount: FiComponentToolItemCountComplaintBinding.() -> Unit = {
                setIcon(R.drawable.fi_ic_gallery_blue)
                onClick { launchGallery() }
            }

            // Tapping a voice count chip deselects the current tool through the Default intent.
            val voiceCount: FiComponentToolItemCountComplaintBinding.() -> Unit = {
                setIcon(R.drawable.fi_ic_mic_recording)
                onClick {
                    clearSelectedTool()
                }
            }

            // Extension builds drop one child from the view flipper and one from the counts row;
            // an out-of-range index is swallowed by the empty catch.
            if (APIHelper.isExtension) {
                try {
                    viewFlipper.removeViewAt(2)
                    viewToolSelectedItems.viewCounts.removeViewAt(3)
                } catch (e:Exception) {}
            } else {
                // While either text field has focus the screenshot preview is collapsed, and
                // losing focus expands it again.
                val focusListener = View.OnFocusChangeListener { _, hasFocus ->
                    viewModel.onIntent(ReportIssueIntent.OnTogglePreview(!hasFocus))
                }

                // Closing the keyboard also expands the preview and moves focus to the scroll
                // view, which covers a keyboard dismissed without any focus change.
                textUnregistrar =  KeyboardVisibilityEvent.registerEventListener(activity) { isOpen: Boolean ->
                    if (!isOpen) {
                        scroll.requestFocus()
                        viewModel.onIntent(ReportIssueIntent.OnTogglePreview(true))
                    }
                }


                etAccount.onFocusChangeListener = focusListener
                etIssueTitle.onFocusChangeListener = focusListener
            }

            // Each edit writes the title into the session and re-checks the submit button; the
            // session, not the EditText, is what checkRequiredFields reads.
            etIssueTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    BugReportingAndComplaintSession.title = s.toString()
                    checkRequiredFields()
                }
            })

            // Same as the title: the account number lives in the session and each edit re-checks
            // the submit button.
            etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    BugReportingAndComplaintSession.complaintHostAccountNumber = s.toString()
                    checkRequiredFields()
                }
            })

            // Hidden on extension builds, where no screenshot is shown. A tap opens the editor
            // only if the view model has an image path.
            btnEditScreenshot.fiIncreaseHitArea(8)
            btnEditScreenshot.fiVisibility(!APIHelper.isExtension)
            btnEditScreenshot.fiOnClick {
                root.HideKeyboard()
                viewModel.imagePath?.let { openEditorFragment(it) }
            }
            // The animator is off so that the tool list resubmitted on every state emission does
            // not flash; the span count gives one column per tool.
            rvTools.adapter = mToolsAdapter
            rvTools.itemAnimator = null
            rvTools.layoutManager = GridLayoutManager(requireContext(), viewModel.toolsCount)
            mToolsAdapter.setOnClickListener { onToolSelected(it) }




            btnBack.fiOnClick { activity?.onBackPressed() }
            viewVoice.fiEmptyClickListener()

            componentVideoPreviewComplaint.ivVideoAttachmentPreview.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnPreviewVideo)
            }

            componentVideoPreviewComplaint.ivDelete.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnDeleteVideo)
            }


            tvDone.fiOnClick { clearSelectedTool() }
            // Playback is stopped before the view model removes the recording, so the player is
            // not left on a deleted file.
            btnDeleteVoice.fiOnClick {
                stopAudio()
                viewModel.onIntent(ReportIssueIntent.OnDeleteRecording)
            }

            viewAudioRecorder.apply {

                // The recorder panel's count chip gets the voice chip setup, so tapping it
                // deselects the tool.
                voiceCount.invoke(recordingCount)

                rvRecordings.itemAnimator = null
                rvRecordings.adapter = mRecordingAdapter

                ivDelete.fiIncreaseHitArea(10)
                // Discards the take being recorded; the view model replies with a state that
                // handleVoiceState draws.
                ivDelete.setOnClickListener {
                    viewModel.onIntent(ReportIssueIntent.OnDiscardRecording)
                }

                // Recording starts at once when RECORD_AUDIO is held; otherwise the permission
                // launcher sends the same intent after a grant.
                viewBeginAudioRecording.fiOnClick {
                    if (hasAudioPermission()) {
                        viewModel.onIntent(ReportIssueIntent.OnStartRecording)
                    } else {
                        requestAudioPermission()
                    }
                }

                tvDoneTop.fiIncreaseHitArea()
                tvDoneTop.fiOnClick {
                    clearSelectedTool()
                }

                ivAddMore.fiIncreaseHitArea()
                // Starts a further recording through the same intent as the first one.
                ivAddMore.fiOnClick {
                    viewModel.onIntent(ReportIssueIntent.OnStartRecording)
                }

                // Hands the finished take to the view model using voicePath and the duration saved
                // in stopVoiceRecorder. Done is disabled while recording and enabled in the
                // Recorded state, so both values are set by the time it can be tapped.
                tvDone.fiOnClick {
                    viewModel.onIntent(
                        ReportIssueIntent.OnVoiceRecorded(
                            RecordedVoice(
                                voicePath,
                                timeRecordedInSec
                            )
                        )
                    )
                }

                // While recording, this button toggles the recording. When a player exists it
                // toggles playback, and otherwise it falls back to the voice action intent.
                ivAudioAction.fiOnClick {
                    if (voiceRecorder.isRecording) {
                        viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                    } else if (player != null) {
                        if (player?.isPlaying == true) {
                            viewModel.onIntent(ReportIssueIntent.OnPausePlayer)
                        } else {
                            viewModel.onIntent(ReportIssueIntent.OnStartPlayer)
                        }
                    }else{
                        viewModel.onIntent(ReportIssueIntent.OnVoiceAction)
                    }
                }

                // Only user-driven changes seek. The wave progress is read as seconds and
                // truncated before the millisecond conversion, so a drag to 3.7 seeks to 3000 ms.
                wave.setOnProgressChanged(object : SeekBarOnProgressChanged {
                    override fun onProgressChanged(
                        waveformSeekBarComplaint: WaveformSeekBarComplaint,
                        progress: Float,
                        fromUser: Boolean
                    ) {
                        if (fromUser) {
                            player?.seekTo(wave.progress.toLong() * 1000)
                        }
                    }
                })
            }

            // The submit button reads Next here and moves to the description step;
            // checkRequiredFields controls whether it is enabled.
            btnSubmit.setText(getString(R.string.fi_next))
            btnSubmit.fiOnClick {
                onNextClick()
            }

            // The add-more button and the empty-state tile both open the gallery through
            // launchGallery, which checks for free slots first.
            val openGallery: (View) -> Unit = {
                launchGallery()
            }

            imageCount.invoke(binding.imageCount)
            ivAddMoreAttachment.setOnClickListener(openGallery)
            viewChooseFromGallery.setOnClickListener(openGallery)


            // Swiping between attachment pages dismisses the keyboard.
            pagerAttachment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    root.HideKeyboard()
                }
            })

            // Edit and delete act on the page currently shown in the pager, by its position.
            ivEditScreenShot.fiOnClick {
                root.HideKeyboard()
                viewModel.onIntent(ReportIssueIntent.OnEditImage(pagerAttachment.currentItem))
            }
            ivDeleteAttachment.fiOnClick {
                viewModel.onIntent(ReportIssueIntent.OnImageDeleted(binding.pagerAttachment.currentItem))
            }

            pagerAttachment.apply {
                this.adapter = mAttachmentAdapter
                fiSetPreviewBothSide(R.dimen._50sdp, R.dimen._14sdp)
                fiRemoveHorizontalOverscroll()
            }

            // The video preview card and the attachment pager both get the same blur setup.
            setupBlurView(componentVideoPreviewComplaint.root)
            setupBlurView(pagerAttachmentContainer)
            // Uses the `playing` flag, not the player, to pick the intent; the view model's
            // resulting Playing or Paused state is what actually starts or pauses audio.
            btnPlayAudio.fiOnClick {
                if (playing) {
                    viewModel.onIntent(ReportIssueIntent.OnPausePlayer)
                } else {
                    viewModel.onIntent(ReportIssueIntent.OnStartPlayer)
                }
            }

            // The summary strip reuses the chip setups, so its image chip opens the gallery and
            // its voice chip deselects the tool.
            viewToolSelectedItems.apply {
                imageCount.invoke(this.imageCount)
                voiceCount.invoke(this.voiceCount)
            }
        }

        initObservers()
    }

    private fun setAssignee(assignee: Assignee) {

    }





    /**
     * A fresh time signature forces a reload on each call, so a screenshot file changed in place
     * is not served from Glide's cache.
     */
    internal fun loadScreenshot(imagePath: String?) {
        requireContext().fiGetScreenSize()
        Glide.with(requireContext())
            .load(imagePath)
            .placeholder(R.drawable.fi_ic_placeholder)
            .error(R.drawable.fi_ic_error_placeholder)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(binding.ivScreenshot)
    }

    /**
     * Runs on every state emission. The pager always reloads the gallery attachments from the
     * session, and the empty-state tile and the pager swap depending on whether the tool counts
     * any images.
     */
    internal fun handleAttachState(tool: AttachTool) {
        binding.apply {
            val attachments = BugReportingAndComplaintSession.getGalleryAttachments()
            mAttachmentAdapter.submitList(attachments)
            if (tool.imageCount > 0) {
                println("has image")
                println("tool selected")
                goneViews(viewChooseFromGallery)
                showViews(pagerAttachmentContainer)
            } else {
                showViews(viewChooseFromGallery)
                goneViews(pagerAttachmentContainer)
            }
        }
    }

    private fun handleAssignTool(tool: AssignTool) {

    }

    private fun handleTestCaseTool(tool: TestCaseTool) {
        val testCases = tool.testCases
        mTestCaseAdapter.submitList(testCases)
        binding.apply {
        }
    }

    private fun handleTagTool(tool: TagTool) {
    }

    private fun handleRecordState(tool: RecordTool) {
    }

    /**
     * Also reloads the pager from the session. With images, the gallery tile is hidden and, if the
     * tool is not selected, the pager is hidden too. With no images only the pager is hidden, and
     * the tile's visibility is left unchanged.
     */
    internal fun handleComplaintState(tool: ComplaintTool) {
        binding.apply {
            val attachments = BugReportingAndComplaintSession.getGalleryAttachments()
            mAttachmentAdapter.submitList(attachments)
            if(tool.imageCount > 0){
                if(tool.isSelected){
                    goneViews(viewChooseFromGallery)
                }else{
                    goneViews(viewChooseFromGallery,pagerAttachmentContainer)
                }
            }else{
                goneViews(pagerAttachmentContainer)
            }
        }
    }

    /**
     * Submit is enabled only when the title and account number are not blank and the session holds
     * images; a title of "   " counts as blank and keeps it disabled.
     */
    internal fun checkRequiredFields(){
        binding.apply {
            btnSubmit.isEnabled = !BugReportingAndComplaintSession.title.isBlank() &&
                    BugReportingAndComplaintSession.hasImages() &&
                    !BugReportingAndComplaintSession.complaintHostAccountNumber.isBlank()
        }
    }

    internal fun openTagSelection(event: ReportNavEvent.SelectTag) {
        openFilterWithResultListener(
            TagSelectionFragment(),
            "tags",
            getString(R.string.fi_add_multiple_tags),
            getString(R.string.fi_search_tags),
            FilterOption.Tag,
            event.selectedFilter
        )
    }

    internal fun openAssigneeSelection(event: ReportNavEvent.SelectAssignee) {
        openFilterWithResultListener(
            AssigneeSelectionFragment(),
            "assignees",
            getString(R.string.fi_add_assignee),
            getString(R.string.fi_search_assignee),
            FilterOption.Assignee,
            event.selectedFilter,
            true
        )
    }

    internal fun openTitleSelection(event: ReportNavEvent.SelectTitle) {
        openFilterWithResultListener(
            ComplaintTitleSelectionFragment(),
            "title",
            getString(R.string.fi_done),
            getString(R.string.fi_search),
            FilterOption.ComplaintTitle,
            event.selectedFilter,
            true
        )
    }

    /**
     * The listener for the request key is registered before the sheet is shown, so its answer is
     * caught, and registering again for the same key replaces the earlier listener. The result's
     * "selected" entry is cast to a list of string pairs and applied as a filter for the given
     * option. Tags allow several picks, while assignee and title pass single = true.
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
     * Chooses suggestion or complaint wording from the session flag. Confirming the dialog clears
     * the whole session and finishes the activity, which ends the flow.
     */
    internal fun complaintReportSuccess(id:String){
        hideLoadingDialog()
        val title: String = if(BugReportingAndComplaintSession.isSuggestion){
            getString(R.string.fi_title_issue_success_suggestion)
        }else{
            getString(R.string.fi_title_issue_success_complaint)
        }
        val desc: String = if(BugReportingAndComplaintSession.isSuggestion){
            getString(R.string.fi_desc_issue_success_suggestion)
        }else{
            getString(R.string.fi_desc_issue_success_complaint)
        }
        val image = R.drawable.fi_ic_complaint
        val ticketId = getString(R.string.ticket_id,id)
        val actionText: String = getString(R.string.fi_done)
        showSuccessDialogComplaint(title,desc,ticketId,image,actionText){
            BugReportingAndComplaintSession.clearSession()
            requireActivity().finish()
        }
    }

    /**
     * Clones the current constraints of the root, which must be a ConstraintLayout. The top of
     * viewReport is reattached to the bottom of glCenter when the preview is required, or to the
     * bottom of btnBack when it is not. When animated, a 300 ms AutoTransition eases the move.
     */
    internal fun showScreenshotPreview(isRequired:Boolean,animated:Boolean = true){
        binding.apply {
            val param = ConstraintSet().apply{
                clone(root)
                clear(viewReport.id, ConstraintSet.TOP)
                connect(
                    viewReport.id,
                    ConstraintSet.TOP,
                    if(isRequired) glCenter.id else btnBack.id,
                    ConstraintSet.BOTTOM
                )
            }
            if(animated){
                val transition: Transition = AutoTransition()
                transition.interpolator = AccelerateDecelerateInterpolator()
                transition.duration = 300
                TransitionManager.beginDelayedTransition(root, transition)
            }
            param.applyTo(root)
        }
    }

    /**
     * The recorder, playback and keyboard listener are stopped before super.onDestroyView;
     * stopAudio also resets views through binding.
     */
    override fun onDestroyView() {
        discardVoiceRecording()
        stopAudio()
        textUnregistrar?.unregister()
        textUnregistrar = null
        super.onDestroyView()
        fiSetNavigationBarColor(R.color.fi_white)
    }

    /**
     * The player outlives view recreation, so it is released only here.
     */
    override fun onDestroy() {
        exoPlayer.release()
        super.onDestroy()
    }

    /**
     * A null error model or null fields fall back to an empty title and message.
     */
    internal fun complaintReportFailed(errorModel: ErrorModel?){
        hideLoadingDialog()
        showErrorDialog(
            title = errorModel?.title?:"",
            message = errorModel?.description?:"",
            onPrimaryClick = {}
        )
    }

    /**
     * Sums image and voice counts across tools and updates each chip. The strip shows only when
     * the total is positive and shouldHide is false; for example, 2 images and 0 voices give a
     * total of 2, so the strip shows with only the image chip visible.
     */
    private fun handleSelectedCounts(state: ReportIssueState, shouldHide: Boolean) {
        val viewCounts = binding.viewToolSelectedItems
        val tools = state.tools
        var totalCount = 0
        tools?.forEach { item ->
            when (val tool = item.toolData) {
                is AttachTool -> {
                    totalCount += tool.imageCount
                    viewCounts.imageCount.setToolCountVisibility(tool.imageCount)
                }
                is AssignTool -> {

                }
                is VoiceTool -> {
                    totalCount += tool.count
                    viewCounts.voiceCount.setToolCountVisibility(tool.count)
                }
                is RecordTool -> {

                }
                is TagTool -> {

                }
                else -> Unit
            }
        }

        val isVisible = totalCount > 0 && !shouldHide
        viewCounts.root.fiVisibility(isVisible)
    }

    /**
     * Writes the count as text and hides the chip when the count is zero or less.
     */
    private fun FiComponentToolItemCountComplaintBinding.setToolCountVisibility(count: Int) {
        setText(count.toString())
        if (count > 0) {
            fiVisible()
        } else {
            fiGone()
        }
    }


    /**
     * Maps the voice tool's state onto the recorder panel and the player. When a recording is
     * selected (hasVoiceSelected), Stop, Paused and Playing only drive the player. Otherwise the
     * panel first switches to its recording layout and the action button is restyled.
     */
    private fun handleVoiceState(voiceTool: VoiceTool) {
        val viewAudio = binding.viewAudioRecorder
        when (voiceTool.state) {
            VoiceState.Deleted -> setIdleState(voiceTool)
            VoiceState.Idle -> setIdleState(voiceTool)
            VoiceState.Stop -> {
                if (voiceTool.hasVoiceSelected()) {
                    stopAudio()
                } else {
                    setRecordingState()
                    setAsPlayable()
                    stopAudio()
                }
            }
            VoiceState.Paused -> {
                if (voiceTool.hasVoiceSelected()) {
                    pauseAudio()
                } else {
                    setRecordingState()
                    setAsPlayable()
                    pauseAudio()
                }
            }
            VoiceState.Playing -> {
                if (voiceTool.hasVoiceSelected()) {
                    playAudio()
                } else {
                    setRecordingState()
                    viewAudio.ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
                    viewAudio.ivAudioAction.setImageResource(R.drawable.fi_ic_pause_recording)
                    playAudio()
                }
            }
            // After a take ends, the live visualizer gives way to the static waveform, playback of
            // the new file is prepared, the recorder is stopped and released, and Done becomes
            // available.
            VoiceState.Recorded -> {
                viewAudio.visualizer.fiGone()
                viewAudio.recordingVisualizer.fiVisible()
                loadAudioWave(voiceTool)
                setRecordingState()
                setAsPlayable()
                viewAudio.wave.progress = 0f
                stopVoiceRecorder()
                viewAudio.tvDone.isEnabled = true
            }
            is VoiceState.Progress -> {
                // The recorded time is used as both position and maximum, so the waveform shows as
                // full.
                setRecordingState()
                val progressState = voiceTool.state as VoiceState.Progress
                viewAudio.apply {
                    wave.progress = progressState.currentRecordedTime.toFloat()
                    wave.maxProgress = progressState.currentRecordedTime.toFloat()
                }
            }
            // Playback is stopped before recording so player and recorder never run together; Done
            // stays disabled until the Recorded state.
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
     * Resets the duration chronometer and the recorder panel, then shows either the
     * begin-recording tile (no recordings) or the recordings list. With recordings, the list, the
     * top Done button and the checked count follow isSelected. The player view appears only when a
     * recording is selected; its path becomes voicePath and its waveform is loaded.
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
                recordingCount.setText(voiceTool.count.toString())

                mRecordingAdapter.submitList(voiceTool.recorded)
                ivAddMore.fiVisibility(voiceTool.canRecord())

                if (voiceTool.recorded.isEmpty()) {
                    showViews(viewBeginAudioRecording)

                    goneViews(
                        viewRecording,
                        viewRecordings,
                        viewRecordingCount,
                        viewVoice
                    )

                } else {
                    viewRecording.fiGone()
                    tvDoneTop.fiVisibility(voiceTool.isSelected)
                    recordingCount.setChecked(voiceTool.isSelected)
                    goneViews(viewBeginAudioRecording)
                    showViews(viewRecordingCount)
                    viewRecordings.fiVisibility(voiceTool.isSelected)
                    if(voiceTool.isSelected) {
                        val selectedRecord = voiceTool.selectedItem
                        if(selectedRecord == null){
                            goneViews(viewVoice)
                        }else {
                            voicePath = selectedRecord.filePath
                            loadAudioWave(voiceTool)
                            showViews(viewVoice)
                        }
                    }else{
                        goneViews(viewVoice)
                    }
                }
            }

        }

    }

    /**
     * Recording layout: the recording row is shown, and the begin tile, count row, list and player
     * view are hidden.
     */
    private fun setRecordingState() {
        binding.apply {
            goneViews(viewVoice)
            viewAudioRecorder.apply {
                showViews(viewRecording)

                goneViews(
                    viewBeginAudioRecording,
                    viewRecordingCount,
                    viewRecordings
                )
            }
        }
    }

    /**
     * Restyles the action button to its play look, used once a take can be played back.
     */
    private fun setAsPlayable() {
        binding.viewAudioRecorder.apply {
            ivAudioAction.fiSetBackgroundTint(R.color.Blue_030)
            ivAudioAction.setImageResource(R.drawable.fi_ic_play_recording)
        }
    }

    /**
     * Each take gets a new file generated for the current logging session id, and init must come
     * before startRecording.
     */
    private fun startVoiceRecorder() {
        voicePath = requireContext().generateAudioRecordingFile(LoggingSession.currentSessionId).absolutePath
        voiceRecorder.init(voicePath)
        voiceRecorder.startRecording()
        checkRequiredFields()
    }
    /**
     * Length of the last take, converted to seconds and then to an Int when recording stops, and
     * sent with Done.
     */
    private var timeRecordedInSec = 0
    /**
     * The elapsed time is read after stopping and before release, while the recorder still holds
     * it.
     */
    private fun stopVoiceRecorder() {
        voiceRecorder.stopRecording()
        timeRecordedInSec = voiceRecorder.getCurrentTime().fiMillisToSec().toInt()
        voiceRecorder.release()
        checkRequiredFields()
    }

    /**
     * Builds a progressive source that plays the local file at voicePath through a file data
     * source.
     */
    private fun buildMediaSource(): MediaSource {
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(voicePath)))

        val dataSourceFactory = FileDataSource.Factory()
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    /**
     * Prepares without autoplay, so sound waits for the Playing state. The first STATE_READY sets
     * both waveforms' maximum to the duration in milliseconds, matching the millisecond progress
     * from updateProgressBar, and STATE_ENDED resets through stopAudio.
     */
    private fun initVoicePlayer() {
        exoPlayer.setMediaSource(buildMediaSource())
        exoPlayer.playWhenReady = false
        exoPlayer.prepare()
        // Set the wave length once, when the player first becomes ready
        var durationApplied = false
        voiceListener?.let { exoPlayer.removeListener(it) }
        voiceListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !durationApplied) {
                    durationApplied = true
                    binding.playerVisualizerComplaint.maxProgress = exoPlayer.duration.toFloat()
                    binding.viewAudioRecorder.recordingVisualizer.maxProgress = exoPlayer.duration.toFloat()
                }
                if (playbackState == Player.STATE_ENDED) {
                    stopAudio()
                }
            }
        }.also { exoPlayer.addListener(it) }

    }

    /**
     * Loads amplitudes for voicePath in the lifecycle scope and draws them on the player waveform
     * when a recording is selected, or on the recorder's waveform otherwise; the player is then
     * prepared for the same file.
     */
    private fun loadAudioWave(voice: VoiceTool) {
        lifecycleScope.launch {
            val (boxes, max) = loadAmps(voicePath)
            val maxValue = max.toFloat()
            val action: WaveformSeekBarComplaint.() -> Unit = {
                setSample(maxValue, boxes)
            }
            if (voice.hasVoiceSelected()) {
                binding.playerVisualizerComplaint.action()
            } else {
                binding.viewAudioRecorder.recordingVisualizer.action()
            }
            initVoicePlayer()
        }
    }

    /**
     * Pushes the player position in milliseconds to both time labels and both waveforms. With
     * repeat it reposts itself every 50 ms, so one post starts a loop that only removeCallbacks
     * ends.
     */
    private fun updateProgressBar(repeat:Boolean = true) {
        val progress = exoPlayer.currentPosition
        binding.tvDuration.text = progress.fiFormatAsTime()
        binding.playerVisualizerComplaint.progress = progress.toFloat()

        binding.viewAudioRecorder.tvTime.setText(progress.fiFormatAsTime())
        binding.viewAudioRecorder.recordingVisualizer.progress = progress.toFloat()
        if (repeat) {
            handler.postDelayed(updateProgressAction, 50)
        }
    }

    /**
     * Starts the progress loop; pauseAudio and stopAudio are the places that remove it.
     */
    private fun playAudio() {
        exoPlayer.play()
        playing = true
        handler.post(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_pause_circle_audio)
    }

    /**
     * Keeps the position so playback resumes from it; only stopAudio rewinds.
     */
    private fun pauseAudio() {
        exoPlayer.pause()
        playing = false

        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
        binding.viewAudioRecorder.wave.stop()
    }

    /**
     * Rewinds to 0, redraws the player waveform and duration label from that position, and ends
     * the progress loop. It is also called when playback ends, before recording, and on deletion.
     */
    internal fun stopAudio() {
        exoPlayer.pause()
        exoPlayer.seekTo(0)
        playing = false
        val progress = exoPlayer.currentPosition
        binding.playerVisualizerComplaint.progress = progress.toFloat()
        binding.tvDuration.setText(progress.fiFormatAsTime())

        handler.removeCallbacks(updateProgressAction)
        binding.btnPlayAudio.setImageResource(R.drawable.fi_ic_play_circle_audio)
        binding.viewAudioRecorder.wave.stop()

    }

    /**
     * Leaving the screen pauses audio through the view model, so the state and the player stay in
     * step.
     */
    override fun onPause() {
        super.onPause()

        if (playing) {
            viewModel.onIntent(ReportIssueIntent.OnPausePlayer)
        }
    }


    /**
     * The picker opens only while slots remain, and loadImages enforces the limit again on return.
     */
    private fun launchGallery() {
        canSelectMoreImages {
            galleryLauncher.launch("image/*")
        }
    }

    /**
     * Free slots are 5 minus all attachments in the session and are passed to the callback; at
     * zero or fewer an error dialog is shown instead. For example, 3 attachments give 2 slots, and
     * 5 give 0 and the dialog. The dialog text says 5 on extension builds and 4 otherwise.
     */
    private fun canSelectMoreImages(callback:(Int)->Unit) {
        val attachmentsCount = BugReportingAndComplaintSession.allAttachmentCount()
        val maxImages = if(APIHelper.isExtension) 5 else 4
        val maxAccept = 5 - attachmentsCount
        if (maxAccept > 0) {
            callback.invoke(maxAccept)
        } else {
            showErrorDialog(
                title = "Max limit reached",
                message = "You can only add $maxImages images from gallery.",
                buttonText = "Close",
                onPrimaryClick = {}
            )
        }
    }
}
