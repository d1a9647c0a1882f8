/*
 * Shows the details of one reported bug. The bug passed in the "myBug" argument seeds
 * MyBugDetailsViewModel, and that model's state flow drives a loading dialog, the filled-in detail
 * views or an error dialog. Attachments, voice notes, tags and assignees each go to their own
 * adapter, and an empty list hides its section. Taps on attachments and voice notes, and the
 * comments button, open other fragments with the chosen item bundled as arguments. Status and
 * navigation bar colours are set on resume, on pause, when the view is created and when it is
 * destroyed.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentMyBugDetailsBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.VoiceDto
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiGone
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
import com.elnorel.v2.presentation.mybugs.adapter.AssigneeAdapter
import com.elnorel.v2.presentation.mybugs.adapter.BugAttachmentAdapter
import com.elnorel.v2.presentation.mybugs.adapter.TagAdapter
import com.elnorel.v2.presentation.mybugs.adapter.VoiceAdapter
import com.elnorel.v2.presentation.mybugs.state.MyBugDetailsState.State
import com.elnorel.v2.presentation.mybugs.viewmodels.CommentsViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.MyBugDetailsViewModel
import com.elnorel.v2.presentation.signin.fragments.SignInFragment

class MyBugDetailsFragment :
    BaseFragmentVB<FiFragmentMyBugDetailsBinding>(FiFragmentMyBugDetailsBinding::inflate) {

    /**
     * Built from the "myBug" argument. Without that argument a default MyBug() is used, so the
     * view model is still created instead of failing here.
     */
    private val viewModel: MyBugDetailsViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.MyBugDetailsViewModelFactory(requireArguments().getParcelable<MyBug>("myBug") ?: MyBug())
    }

    /**
     * Scoped to the activity, so the factory runs only when the activity holds no
     * CommentsViewModel yet. Later instances of this fragment reuse that one, along with the bug
     * it was first created for.
     */
    private val commentsViewModel: CommentsViewModel by activityViewModels {
        BugReportDependencyManager.bugReportDependencyManager.CommentsViewModelFactory(requireArguments().getParcelable<MyBug>("myBug") ?: MyBug())
    }

    private val dateFormatUseCase : DateFormatUseCase by lazy { BugReportDependencyManager.bugReportDependencyManager.dataFormatUseCase }
    /**
     * Sized from the screen size. Taps on pictures and videos open full-screen previews, and a tap
     * on any other attachment type does nothing.
     */
    private val pagerAdapter : BugAttachmentAdapter by lazy { BugAttachmentAdapter(requireContext().fiGetScreenSize(), onMyBugAttachmentClick = { model ->
        when(model.type) {
            AttachmentType.PICTURE -> onPreviewPicture(model)
            AttachmentType.VIDEO -> onPreviewVideo(model)
            else -> {}
        }
    }) }

    private val assigneeAdapter by lazy { AssigneeAdapter(onAssigneeClick = {

    }) }

    private val tagAdapter by lazy { TagAdapter(onItemSelected = {

    }) }

    private val voiceAdapter by lazy { VoiceAdapter(onItemSelected = ::onVoiceClick) }

    /**
     * Read from the decor view on first access only. The lazy value then stays fixed for the life
     * of this fragment instance.
     */
    private val systemUiVisibility by lazy { requireActivity().getWindow().getDecorView().systemUiVisibility }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the navigation bar back to grey when the view goes away, replacing the white that
        // onViewCreated posts.
        fiSetNavigationBarColor(R.color.Grey_000)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writes back the flags captured the first time the property was read. A recreated view
        // therefore gets the flags seen when the first view was created, not whatever a later
        // screen set.
        requireActivity().getWindow().getDecorView().systemUiVisibility = systemUiVisibility

        // Posted to the view's message queue, so the white colour is applied after the current
        // main-thread work finishes.
        binding.root.post {
            fiSetNavigationBarColor(R.color.fi_white)
        }

        binding.ivStatus.fiIncreaseHitArea()
        binding.btnBack.fiOnClick {
            fiPopBackStack()
        }

        binding.btnComments.fiOnClick {
            openComments()
        }

        binding.pagerAttachment.setAdapter(pagerAdapter)
        binding.pagerAttachment.fiSetPreviewBothSideNew(R.dimen._90sdp, R.dimen._10sdp)
        binding.pagerAttachment.fiRemoveHorizontalOverscroll()
        binding.dotsIndicator.attachTo(binding.pagerAttachment)

        binding.rvTags.setAdapter(tagAdapter)

        binding.rvVoices.setAdapter(voiceAdapter)

        binding.rvAssignees.setAdapter(assigneeAdapter)

        binding.viewBrand.tvTitle.setText(R.string.fi_brand)
        binding.viewModel.tvTitle.setText(R.string.fi_device_model)
        binding.viewOsVersion.tvTitle.setText(R.string.fi_os_version)
        binding.viewAppVersion.tvTitle.setText(R.string.fi_app_version)

        // Runs each time a view is created for this fragment, so comments are requested again on
        // every view creation.
        commentsViewModel.loadComments()

        initObservers();
    }

    override fun onResume() {
        super.onResume()
        // Blue while this fragment is resumed and grey once it pauses, so screens shown over it
        // start from grey.
        fiSetStatusBarColor(R.color.Blue_light)
    }

    override fun onPause() {
        super.onPause()
        fiSetStatusBarColor(R.color.Grey_000)
    }

    private fun openComments(){
        val bundle = Bundle()
        // Passes the view model's current bug, not the raw argument, to the comments fragment
        // shown through fiShow.
        bundle.putParcelable("myBug", viewModel.myBug);

        val  fragment = CommentsFragment();
        fragment.setArguments(bundle);
        fragment.fiShow(fiSupportFragmentManager);
    }

    private fun onPreviewPicture(model: AttachmentDto){
        val bundle = Bundle()
        bundle.putParcelable("screenshot", model)

        // The preview is added on top of the shared container and pushed to the back stack. This
        // fragment stays underneath, and back returns to it.
        requireActivity().supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<ScreenshotPreviewFragment>(R.id.fi_fragmentContainer, args = bundle, tag = "TAG")
            addToBackStack("TAG")
        }
    }

    private fun onPreviewVideo(model: AttachmentDto){
        val bundle = Bundle()
        bundle.putParcelable("video", model)

        requireActivity().supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<VideoPreviewFragment>(R.id.fi_fragmentContainer, args = bundle, tag = "TAG")
            addToBackStack("TAG")
        }
    }

    private fun onVoiceClick(voice: String){
        val bundle = Bundle()
        // The tapped voice string travels under the "voice" key to VoiceViewFragment.
        bundle.putString("voice", voice);

        val  fragment = VoiceViewFragment()
        fragment.setArguments(bundle);
        fragment.fiShow(fiSupportFragmentManager);
    }

    private fun initObservers(){
        fiLaunchWhenStarted {
            viewModel.state.collect { state ->
                when(state.state){
                    State.Idle -> {}
                    State.Loading -> showLoadingDialog()
                    // Fills every detail view from the response and then reveals the status
                    // section and the device-info rows. Within this fragment, this branch is the
                    // only place they are made visible.
                    State.Loaded -> {
                        hideLoadingDialog()

                        state.bugDetailsResponse.bugDetails.also { data ->
                            binding.tvStatus.setText(data.resolutionStatusKuid)
                            binding.tvTitle.setText(data.bugTitle)
                            // A null creation date is passed to the formatter as an empty string.
                            binding.tvDate.setText(dateFormatUseCase.execute(data.createdAt.orEmpty()))
                            binding.tvDescription.setText(data.description)
                            binding.ivStatus.setImageResource(data.getStatusIcon())
                            // Status text is set from getStatus() after resolutionStatusKuid, so
                            // getStatus() is what shows.
                            binding.tvStatus.setText(data.getStatus())

                            pagerAdapter.submitList(data.getScreenshots())
                            setTags(data.getTags())
                            setVoices(data.getVoiceNotes())
                            setAssignees(data.getAssignees())

                            binding.viewStatus.fiVisible()
                            binding.tvMoreInfo.fiVisible()
                            binding.viewBrand.fiVisible()
                            binding.viewModel.fiVisible()
                            binding.viewOsVersion.fiVisible()
                            binding.viewAppVersion.fiVisible()

                            binding.viewBrand.tvValue.setText(data.getBrand())
                            binding.viewModel.tvValue.setText(data.getModel())
                            binding.viewOsVersion.tvValue.setText(data.deviceOS)
                            binding.viewAppVersion.tvValue.setText(data.hostAppVersion)
                        }
                    }
                    is State.Error -> {
                        // Idle does nothing. For an error, onError hides the loading dialog before
                        // showing the error dialog.
                        onError((state.state as State.Error).error)
                    }
                }
            }
        }
    }

    /**
     * Hides the loading dialog and shows the error dialog. On dismiss, an error flagged as
     * unauthorized clears the session, empties the back stack and puts the sign-in screen on top
     * with its own back-stack entry. Any other error only pops this screen.
     */
    private fun onError(error: ErrorModel?){
        hideLoadingDialog()
        showErrorDialog(
            title = error?.title.orEmpty(),
            message = error?.description.orEmpty(),
            buttonText = "Cancel",
            onDismiss = {
                if(error?.isUnauthorizedAccess().fiOrDefault()){
                    BugReportingAndComplaintSession.clearSession()
                    fiClearBackStack()
                    requireActivity().supportFragmentManager.commit {
                        setReorderingAllowed(true)
                        add<SignInFragment>(R.id.fi_fragmentContainer, tag = "TAG")
                        addToBackStack("TAG")
                    }
                }else{
                    fiPopBackStack()
                }
            }
        )
    }

    private fun setAssignees(assignees: List<String>){
        // An empty list hides the section and returns before submitting, so the adapter keeps
        // whatever list it held before. Tags and voices follow the same pattern.
        if(assignees.isEmpty()){
            binding.viewAssignees.fiGone()
            return
        }

        binding.viewAssignees.fiVisible()

        assigneeAdapter.submitList(assignees)
    }

    private fun setTags(tags: List<Tag>){
        // Same rule as assignees: no tags hides the tag section and leaves the adapter's previous
        // list in place.
        if(tags.isEmpty()){
            binding.viewTags.fiGone()
            return
        }

        binding.viewTags.fiVisible()

        tagAdapter.submitList(tags)
    }

    private fun setVoices(voices: List<VoiceDto>){
        // With no voice notes the section is hidden and nothing is submitted; otherwise the list
        // goes to the adapter, whose taps call onVoiceClick.
        if(voices.isEmpty()){
            binding.viewVoices.fiGone()
            return
        }

        binding.viewVoices.fiVisible()

        voiceAdapter.submitList(voices)
    }
}
