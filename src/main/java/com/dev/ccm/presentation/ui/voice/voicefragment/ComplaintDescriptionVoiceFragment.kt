package com.dev.ccm.presentation.ui.voice.voicefragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dev.ccm.R
import com.dev.ccm.databinding.FragmentComplaintDescriptionVoiceBinding
import com.dev.ccm.dicomplaint.ComplaintReportDependencyManager
import com.dev.ccm.presentation.ui.voice.audiocontroller.ComplaintAudioController
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.ComplaintDialogState
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.VoiceState
import com.elnorel.cache.generateAudioRecordingFile
import com.elnorel.shared.extensions.fadeIn
import com.elnorel.shared.extensions.fadeOutGone
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.keyboard.KeyboardVisibilityEvent
import com.elnorel.shared.utils.keyboard.Unregistrar
import com.elnorel.shared.v2.base.BaseFragmentVB
import kotlinx.coroutines.flow.collectLatest

class ComplaintDescriptionVoiceFragment :
        BaseFragmentVB<FragmentComplaintDescriptionVoiceBinding>(
                FragmentComplaintDescriptionVoiceBinding::inflate
        ) {

    private var textUnregistrar: Unregistrar? = null


    private val viewModel: ComplaintDescriptionVoiceViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.ComplaintDescriptionVoiceViewModelTestFactory()
    }

    private lateinit var audioController: ComplaintAudioController

    /**
     * The launcher is registered while the fragment is constructed, because the Activity Result
     * API rejects registration once the fragment has started. A denial only shows a toast and does
     * not ask again.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
            this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted
                ->
                if (!granted) {
                    Toast.makeText(requireContext(), "Permission is required", Toast.LENGTH_SHORT)
                            .show()
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back button
        binding.btnBack.fiOnClick { this.fiPopBackStack() }

        // Setup audio controller
        audioController =
                ComplaintAudioController(
                        context = requireContext(),
                        binding = binding,
                        lifecycleScope = viewLifecycleOwner.lifecycleScope,
                        permissionLauncher = permissionLauncher,
                        generateAudioFile = { extension ->
                            requireContext().generateAudioRecordingFile(extension)
                        },
                        viewModel = viewModel,
                )

        // The controller uses the view-lifecycle scope, so its coroutines end with the view. Its
        // file factory calls requireContext() on each use, so it works only while the fragment is
        // attached.
        audioController.init()

        // Start observers
        initObservers()

        // Setup submit button
        setupSubmitButton()
    }

    private fun initObservers() {
        // collectLatest drops handling of an older state when a newer one arrives. Any dialog
        // state other than Loading, Success or Error leaves the loader untouched. Success and
        // Error only hide the loader, because their messages come through uiEvent.
        fiLaunchWhenStarted {
            viewModel.state.collectLatest { state ->
                when (state.dialogState) {
                    ComplaintDialogState.Loading -> {
                        showLoadingDialog()
                    }

                    ComplaintDialogState.Success -> {
                        hideLoadingDialog()
                    }

                    ComplaintDialogState.Error -> {
                        hideLoadingDialog()
                    }

                    else -> Unit
                }
            }
        }
        fiLaunchWhenStarted {
            // Events use collect rather than collectLatest, so each dialog event is handled in
            // order and none is dropped.
            viewModel.uiEvent.collect {
                when (it) {
                    is ComplaintDescriptionVoiceViewModel.UiEventNew.ShowErrorDialog -> {
                        showErrorDialog(it.title, it.msg)
                    }

                    is ComplaintDescriptionVoiceViewModel.UiEventNew.ShowSuccessDialog -> {
                        val successTitle =
                                if (it.isSuggestion) getString(R.string.fi_title_issue_success_suggestion)
                                else getString(R.string.fi_title_issue_success_complaint)

                        val successDesc =
                                if (it.isSuggestion) getString(R.string.fi_desc_issue_success_suggestion)
                                else getString(R.string.fi_desc_issue_success_complaint)

                        val icon = R.drawable.fi_ic_complaint

                        showSuccessDialogComplaint(
                                successTitle,
                                successDesc,
                                getString(R.string.ticket_id, it.ticketId),
                                icon,
                                getString(R.string.fi_done)
                        ) {
                            // Clear the session and close the screen
                            BugReportingAndComplaintSession.clearSession()
                            // The session is cleared before the activity finishes, so a later
                            // report does not reuse this title, description or account number.
                            // This closes the whole activity, not just this fragment.
                            requireActivity().finish()
                        }
                    }
                    else -> Unit
                }
            }
        }

        // This is a separate collector, so every state emission re-evaluates submit, including
        // emissions where only the dialog state changed.
        fiLaunchWhenStarted {
            viewModel.state.collectLatest {
                updateSubmitEnabled()
            }
        }
    }

    /**
     * This function sets up the submit button and its associated logic.
     *
     * It also listens for changes to the text and updates the description in the session.
     * It also registers the keyboard visibility listener.
     *
     * When the submit button is clicked, the report is submitted with the session's title,
     * the entered description and the session's host account number.
     */
    private fun setupSubmitButton() {
        // track EditText changes
        binding.etIssueDesc1.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {}

                    override fun afterTextChanged(s: Editable?) {
                        // The session copy is updated on every edit, but submit reads the field
                        // directly.
                        BugReportingAndComplaintSession.description = s.toString()
                    }
                }
        )

        // Setup submit button click listener
        binding.btnSubmit.fiOnClick {
            // The title and account number are read from the session at click time.
            viewModel.submitComplaintReport(
                    bugTitle = BugReportingAndComplaintSession.title,
                    bugDescription = binding.etIssueDesc1.text.toString(),
                    accountNumber = BugReportingAndComplaintSession.complaintHostAccountNumber
            )
        }

        // register listener
        setupKeyboardVisibilityListener()
    }

    /**
     * Set up the keyboard visibility listener.
     * While recording, the recorder controls are hidden when the keyboard opens
     * and restored when it closes.
     */
    private fun setupKeyboardVisibilityListener() {
        // Clean up any existing listener to avoid duplicates or repeated callbacks
        textUnregistrar?.unregister()

        // The soft-input mode is set before subscribing, so it stays in effect even if
        // registration fails. Only IllegalArgumentException is caught here. In that case no
        // listener is held, and the keyboard no longer changes the recorder controls.
        try {
            // Keep the layout unchanged when the keyboard appears
            requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )

            // Subscribe to keyboard visibility changes
            textUnregistrar =
                    KeyboardVisibilityEvent.registerEventListener(requireActivity()) { isOpen ->
                        if (!isAdded || view == null) return@registerEventListener

                        // Get current voice state from ViewModel
                        val voiceState = viewModel.state.value.voiceState
                        // The voice state is read when the callback runs, not when it was
                        // registered, so it reflects the current recording.
                        val micGestureControls = binding.micGestureControls

                        // Any state not listed, including Paused, leaves the controls as they are
                        // when the keyboard opens or closes.
                        when {
                            // Case 1: Recording & keyboard opens → Hide the recorder controls
                            voiceState is VoiceState.Recording && isOpen -> {
                                micGestureControls.icMic.fadeOutGone()
                                micGestureControls.tvName.fadeOutGone()
                                binding.recordingControlPanel.recordingControlPanel.fadeOutGone()
                                binding.micGestureControls.micGestureControls.fadeOutGone()
                                binding.audioController.audioController.fadeOutGone()
                            }
                            // Case 2: Recording & keyboard closes → Hide the mic controls, show the
                            // recording panel and audio controller
                            voiceState is VoiceState.Recording && !isOpen -> {
                                // The mic icon and label are hidden instantly rather than faded,
                                // while their container fades out.
                                micGestureControls.icMic.fiGone()
                                micGestureControls.tvName.fiGone()
                                binding.recordingControlPanel.recordingControlPanel.fadeIn()
                                binding.micGestureControls.micGestureControls.fadeOutGone()
                                binding.audioController.audioController.fadeIn()
                            }

                            // Case 3: Recorded → Show the mic controls

                            voiceState is VoiceState.Recorded -> {
                                binding.micGestureControls.micGestureControls.fadeIn()
                            }
                        }
                    }
        } catch (e: IllegalArgumentException) {
            // Catch and log if subscription fails
            Log.e("KeyboardListener", "Failed to register: ${e.message}")
        }
    }

    /**
     * This function checks the current voice state and updates the submit button's enabled state.
     * If the voice state is either Recording or Paused, the submit button is disabled.
     * Otherwise, the submit button is enabled.
     */
    fun updateSubmitEnabled() {
        // This reads state.value rather than a collected value. It runs inside the state
        // collector, so the value is the latest one. Submit is disabled only while Recording or
        // Paused, and every other voice state enables it.
        viewModel.state.value.voiceState.let {
            val disableSubmit = it is VoiceState.Recording || it is VoiceState.Paused
            binding.btnSubmit.isEnabled = disableSubmit.not()
        }
    }

    /**
     * Clean up resources when the fragment's view is destroyed:
     * the keyboard listener and the audio controller.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Unsubscribe
        textUnregistrar?.unregister()
        // Clearing the reference keeps a later setup call from unregistering the same listener
        // twice.
        textUnregistrar = null
        audioController.cleanup()
    }
}
