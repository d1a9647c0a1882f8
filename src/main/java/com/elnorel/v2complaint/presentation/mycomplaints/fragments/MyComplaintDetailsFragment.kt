/*
 * Shows the details of one complaint that arrives in the fragment arguments as a parcel under
 * "myComplaint". Both view models are built from that parcel, or from a default MyComplaintModel
 * when it is absent. onViewCreated attaches the adapters and then starts collecting the details
 * view model's state. A Loaded state fills the text, the lists and the device rows; an Error state
 * shows a dialog that either signs the user out or leaves the screen. Taps on attachments, voice
 * notes or comments open preview fragments or dialogs, and lifecycle callbacks switch the status
 * and navigation bar colours.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.elnorel.complaint.databinding.FiFragmentMyComplaintDetailsBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.VoiceDto
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIfNotNullOrEmpty
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiRemoveHorizontalOverscroll
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiSetPreviewBothSideNew
import com.elnorel.shared.extensions.fiSetStatusBarColor
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.mycomplaints.adapter.AssigneeAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.adapter.ComplaintAttachmentAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.adapter.TagAdapter
import com.elnorel.v2.presentation.mybugs.adapter.VoiceAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintDetailsState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.CommentsViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.MyComplaintDetailsViewModel
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment

class MyComplaintDetailsFragment : BaseFragmentVB<FiFragmentMyComplaintDetailsBinding>(FiFragmentMyComplaintDetailsBinding::inflate) {
    /**
     * The view model is scoped to this fragment. The factory lambda runs only when the view model
     * is first created, so the arguments are read at that moment rather than at construction.
     */
    private val viewModel by viewModels<MyComplaintDetailsViewModel>(factoryProducer = {
        val myComplaint =  requireArguments().getParcelable<MyComplaintModel>(
            "myComplaint"
        ) ?: MyComplaintModel()

        ComplaintReportDependencyManager.complaintReportDependencyManager.MyBugDetailsViewModelFactory(myComplaint)
    })

    /**
     * This view model is scoped to the activity, so the instance outlives this fragment. The
     * factory is used only when no instance exists yet, so the complaint from whichever fragment
     * first created it stays in use.
     */
    private val commentsViewModel by activityViewModels<CommentsViewModel>(factoryProducer = {
        val myComplaint =  requireArguments().getParcelable<MyComplaintModel>(
            "myComplaint"
        ) ?: MyComplaintModel()

        ComplaintReportDependencyManager.complaintReportDependencyManager.CommentsViewModelFactory(myComplaint)
    })

    private val dateFormatUseCase: DateFormatUseCase by lazy { ComplaintReportDependencyManager.complaintReportDependencyManager.dataFormatUseCase }
    /**
     * Clicks on pictures and videos open their matching preview. Any other attachment type is
     * ignored.
     */
    private val pagerAdapter by lazy {
        ComplaintAttachmentAdapter(requireContext().fiGetScreenSize(),{

            when(it.type){
                AttachmentType.PICTURE ->onPreviewPicture(it)
                AttachmentType.VIDEO -> onPreviewVideo(it)
                else -> {}
            }
        })
    }
    /**
     * The empty lambdas mean taps on assignees and tags do nothing.
     */
    private val assigneeAdapter by lazy { AssigneeAdapter{} }
    private val tagAdapter by lazy { TagAdapter{} }
    private val voiceAdapter by lazy { VoiceAdapter{  onVoiceClick(it)} }
    /**
     * The flags are captured on first access, which is the assignment in onViewCreated. Later view
     * recreations of the same instance restore those first-captured flags.
     */
    private val systemUiVisibility  by lazy { requireActivity().window.decorView.systemUiVisibility }

    /**
     * Puts the navigation bar back to grey once this screen's view is gone, undoing the white set
     * in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fiSetNavigationBarColor(com.elnorel.complaint.R.color.Grey_000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.decorView.systemUiVisibility  = systemUiVisibility
        // Posting defers the colour change until the view setup currently running on the main
        // thread has finished.
        binding.root.post {
            fiSetNavigationBarColor(com.elnorel.complaint.R.color.fi_white)
        }



        binding.ivStatus.fiIncreaseHitArea()
        binding.btnBack.fiOnClick { activity?.onBackPressed() }
        binding.btnComments.fiOnClick { openComments() }
        binding.pagerAttachment.adapter = pagerAdapter
        // Sizes the pager so that neighbouring attachments peek in from both sides, using the two
        // dimension resources.
        binding.pagerAttachment.fiSetPreviewBothSideNew(com.elnorel.complaint.R.dimen._90sdp,com.elnorel.complaint.R.dimen._10sdp)
        binding.pagerAttachment.fiRemoveHorizontalOverscroll()
        // The dots are attached after the adapter is set, so they can read its pages.
        binding.dotsIndicator.attachTo(binding.pagerAttachment)
        binding.rvTags.adapter = tagAdapter
        binding.rvVoices.adapter = voiceAdapter
        binding.rvAssignees.adapter = assigneeAdapter

        // Only the row titles are set here; the matching values are filled in when the Loaded
        // state arrives.
        binding.viewBrand.tvTitle.setText(com.elnorel.complaint.R.string.fi_brand)
        binding.viewModel.tvTitle.setText(com.elnorel.complaint.R.string.fi_device_model)
        binding.viewOsVersion.tvTitle.setText(com.elnorel.complaint.R.string.fi_os_version)
        binding.viewAppVersion.tvTitle.setText(com.elnorel.complaint.R.string.fi_app_version)

        // Observing starts last, so every adapter is already attached when the first state is
        // delivered.
        initObservers()
    }

    /**
     * The light blue status bar applies only while this fragment is resumed. onPause switches it
     * back to grey.
     */
    override fun onResume() {
        super.onResume()
        fiSetStatusBarColor(com.elnorel.complaint.R.color.Blue_light)
    }

    override fun onPause() {
        super.onPause()
        fiSetStatusBarColor(com.elnorel.complaint.R.color.Grey_000)
    }


    /**
     * Passes the view model's current complaint to the comments dialog, using the same key this
     * fragment reads.
     */
    private fun openComments() {
        Bundle().apply {
            putParcelable("myComplaint", viewModel.myComplaint)
        }.also {
            val dialog = CommentsFragment().apply { arguments = it }
            dialog.fiShow(fiSupportFragmentManager)
        }

    }


    /**
     * Uses add instead of replace, so the details screen stays underneath. The back stack entry
     * lets Back remove the preview again.
     */
    private fun onPreviewPicture(attachmentDto: AttachmentDto){
        val bundle = Bundle().apply {
            putParcelable("screenshot",attachmentDto)
        }
        requireActivity().supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                com.elnorel.complaint.R.id.fi_fragmentContainer,
                ScreenshotPreviewFragment::class.java,
                bundle,
                "TAG"
            )
            addToBackStack("TAG")
        }
    }

    private fun onPreviewVideo(attachmentDto: AttachmentDto){
        val bundle = Bundle().apply {
            putParcelable("video",attachmentDto)
        }
        requireActivity().supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(
                com.elnorel.complaint.R.id.fi_fragmentContainer,
                VideoPreviewFragment::class.java,
                bundle,
                "TAG"
            )
            addToBackStack("TAG")
        }
    }

    /**
     * The voice string is handed to the voice viewer dialog unchanged.
     */
    private fun onVoiceClick(voice: String) {
        val bundle = Bundle().apply {
            putString("voice", voice)
        }
        FIVoiceViewFragment().apply { arguments = bundle }.fiShow(fiSupportFragmentManager)
    }


    /**
     * Each emitted state is handled in full. Loading shows the blocking dialog, Idle leaves the
     * screen as it is, and Error is routed to onError.
     */
    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect { state ->
                when (state.state) {
                    MyComplaintDetailsState.State.Idle -> {}
                    MyComplaintDetailsState.State.Loading -> showLoadingDialog()
                    MyComplaintDetailsState.State.Loaded -> {
                        hideLoadingDialog()
                        val complaintDetail = state.complaintDetailsResponse.complaintDetail
                        binding.tvStatus.setText(complaintDetail.resolutionStatusKuid)
                        binding.tvTitle.setText(complaintDetail.complaintTitle)
                        // A missing creation date is passed to the formatter as an empty string.
                        binding.tvDate.setText(dateFormatUseCase.execute(complaintDetail.createdAt ?: ""))
                        binding.tvDescription.setText(complaintDetail.description)
                        binding.ivStatus.setImageResource(complaintDetail.statusIcon)
                        binding.tvStatus.setText(complaintDetail.status)
                        pagerAdapter.submitList(complaintDetail.screenshots)
                        setTags(complaintDetail.getTags())
                        setVoices(complaintDetail.voiceNotes)
                        setAssignees(complaintDetail.assignees)

                        // These sections are made visible only once the data has loaded.
                        binding.viewStatus.fiVisible()
                        binding.tvMoreInfo.fiVisible()
                        binding.viewBrand.fiVisible()
                        binding.viewModel.fiVisible()
                        binding.viewOsVersion.fiVisible()
                        binding.viewAppVersion.fiVisible()

                        binding.viewBrand.tvValue.setText(complaintDetail.brand)
                        binding.viewModel.tvValue.setText(complaintDetail.model)
                        binding.viewOsVersion.tvValue.setText(complaintDetail.deviceOS)
                        binding.viewAppVersion.tvValue.setText(complaintDetail.hostAppVersion)


                        // The remarks row is shown only when remarks are non-empty; otherwise its
                        // visibility is left as the layout set it.
                        complaintDetail.remarks.fiIfNotNullOrEmpty { remarks->
                            binding.viewRemarks.fiVisible()
                            binding.tvRemarksValue.setText(remarks)
                        }

                    }
                    is MyComplaintDetailsState.State.Error -> onError(state.state.error)
                }
            }
        }
    }


    /**
     * Hides the loading dialog first, so the error dialog is not stacked over it.
     */
    private fun onError(error: ErrorModel?) {
        hideLoadingDialog()

        showErrorDialog(
            title = error?.title.orEmpty(),
            message =  error?.description.orEmpty(),
            buttonText = "Cancel",

        ){
            // A null error gives a null result, which fiOrDefault turns into its default before
            // the check.
            if (error?.isUnauthorizedAccess().fiOrDefault()) {
                // The steps run in order: the session is cleared, then the back stack is emptied,
                // and only then is sign-in added, so Back from sign-in cannot return to stale
                // screens.
                BugReportingAndComplaintSession.clearSession()
                fiClearBackStack()
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(
                        com.elnorel.complaint.R.id.fi_fragmentContainer,
                        SignInFragment::class.java,
                        null,
                        "TAG"
                    )
                    addToBackStack("TAG")
                }
            } else {
                // For any other error, the dialog's button simply leaves this screen.
                fiPopBackStack()
            }
        }
    }


    /**
     * An empty list hides the section and returns early, so the adapter keeps whatever list it
     * held before. The same pattern is used for tags and voices below.
     */
    private fun setAssignees(assignees: List<String>) {
        if (assignees.isEmpty()){
            binding.viewAssignees.fiGone()
            return
        }
        binding.viewAssignees.fiVisible()
        assigneeAdapter.submitList(assignees)
    }

    private fun setTags(tags: List<Tag>) {
        if (tags.isEmpty()){
            binding.viewTags.fiGone()
            return
        }
        binding.viewTags.fiVisible()
        tagAdapter.submitList(tags)
    }

    private fun setVoices(voices: List<VoiceDto>) {
        if (voices.isEmpty()){
            binding.viewVoices.fiGone()
            return
        }
        binding.viewVoices.fiVisible()
        voiceAdapter.submitList(voices)
    }
}
