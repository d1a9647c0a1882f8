/*
 * Shows a complaint's comments in a bottom sheet, lets the user post new ones with @-mentions of
 * assignees, and delete comments after a confirmation dialog. User actions become CommentIntent
 * values sent to CommentsViewModel. The fragment renders two flows from it: state, which drives
 * the comment list, the mention suggestions and the loading dialog, and channel, which carries
 * one-off events such as delete prompts, errors and delete completion. The view model is built
 * from the "myComplaint" argument, and an unauthorized error clears the session and opens sign-in.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentCommentsComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.dialogs.DefaultDeleteDialog
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiSetKeyboardHideOnClickListener
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.mycomplaints.adapter.CommentAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialView
import com.elnorel.v2complaint.presentation.mycomplaints.extensions.addFilterDivider
import com.elnorel.v2complaint.presentation.mycomplaints.intent.CommentIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.CommentState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.CommentsViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.adapter.CommentAssigneeSuggestionAdapter
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment
import kotlinx.coroutines.flow.collectLatest

internal class CommentsFragment : BaseBottomSheetDialogFragment<FiFragmentCommentsComplaintBinding>(FiFragmentCommentsComplaintBinding::class.java) {

    /**
     * The factory receives the parcelable "myComplaint" argument, or an empty MyComplaintModel
     * when that key is absent; requireArguments still throws if the fragment has no arguments
     * bundle at all.
     */
    private val commentsViewModel: CommentsViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.CommentsViewModelFactory(
            requireArguments().getParcelable("myComplaint") ?: MyComplaintModel()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizing the dialog window keeps the comment input above the soft keyboard while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        with(binding) {
            root.fiSetKeyboardHideOnClickListener()
            etComment.clearFocus()
            // The keyboard's Done action posts exactly like the send button; returning true
            // consumes it, while any other action returns false and gets default handling.
            etComment.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSendClick(this)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        initCommentsComponent()
        initObservers()
    }

    private fun initCommentsComponent() {
        with(binding) {
            btnSend.fiOnClick {
                onSendClick(this)
            }
            // While a mention is being typed, each text change is sent as FilterAssignee so the
            // view model can narrow the suggestion list; the suggestion panel is shown only
            // between mention start and end.
            etComment.setMentionTextChangedListener(object : SocialView.OnChangedListener {
                override fun onChanged(socialView: SocialView, text: CharSequence) {
                    commentsViewModel.onHandleIntent(CommentIntent.FilterAssignee(text.toString()))
                }

                override fun onMentionStarted() {
                    viewSuggestions.fiVisible()
                }

                override fun onMentionEnded() {
                    viewSuggestions.fiGone()
                }
            })

            ivClose.fiIncreaseHitArea()
            ivClose.fiOnClick {
                dismiss()
            }

            // Item animators are switched off on both lists, so lists that are resubmitted often
            // update in place without change animations.
            rvComments.adapter = commentAdapter
            rvComments.itemAnimator = null
            rvMentions.adapter = mAssigneeAdapter
            rvMentions.itemAnimator = null
            rvMentions.addFilterDivider()
        }
    }

    /**
     * Blank input such as "   " sends nothing and leaves the field as is; the field is cleared
     * only after an OnPostComment intent has been sent.
     */
    private fun onSendClick(binding: FiFragmentCommentsComplaintBinding) {
        val comment = binding.etComment.text.toString()
        if (comment.isNotBlank()) {
            commentsViewModel.onHandleIntent(CommentIntent.OnPostComment(comment))
            binding.etComment.fiClear()
        }
    }

    /**
     * Tells the view model the sheet has closed, whether it was closed by ivClose or dismissed
     * some other way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        commentsViewModel.onHandleIntent(CommentIntent.OnDismiss)
    }

    private fun initObservers() {
        // collectLatest cancels handling of an event that is still running when a newer one
        // arrives; event types not matched below are ignored.
        fiLaunchWhenStarted {
            commentsViewModel.channel.collectLatest {
                if (it is CommentsViewModel.CommentUIEvent.OnDeleteComment) {
                    showDeleteCommentDialog(it.commentKuid)
                } else if (it == CommentsViewModel.CommentUIEvent.DeletingComment) {
                    showLoadingDialog()
                } else if (it is CommentsViewModel.CommentUIEvent.ErrorEvent) {
                    onError(it.error)
                } else if (it == CommentsViewModel.CommentUIEvent.DeleteCommentSuccess) {
                    hideLoadingDialog()
                }
            }
        }
        fiLaunchWhenStarted {
            commentsViewModel.state.collect { state ->
                val log = "Comment state : ${state.state}"
                // State changes are logged only in dev builds.
                if (FusionUtils.isDevBuildSDK()) {
                    Log.e(CommentsFragment::class.simpleName ?: "TAG", log)
                }
                when (state.state) {
                    // Idle pushes comments and assignees to the lists and the mention source
                    // without touching the loading dialog.
                    CommentState.State.Idle -> {
                        commentAdapter.submitList(state.comments)
                        mAssigneeAdapter.submitList(state.assignees)
                        binding.etComment.setMentions(state.assignees.map { it.name })
                    }

                    CommentState.State.Loading -> {
                        showLoadingDialog()
                    }

                    // Loaded also gives the comment adapter the assignee names, so mentions in
                    // comments can match them. The scroll is posted so it runs after the new list
                    // is laid out; with 5 comments it targets index 4.
                    CommentState.State.Loaded -> {
                        hideLoadingDialog()
                        val assigneeNames = state.assignees.map { it.name }
                        with(binding) {
                            viewSuggestions.fiGone()
                            etComment.setMentions(assigneeNames)
                            mAssigneeAdapter.submitList(state.assignees)
                            commentAdapter.setMentions(assigneeNames)
                            commentAdapter.submitList(state.comments)
                            if (state.comments.isNotEmpty()) {
                                rvComments.post {
                                    rvComments.smoothScrollToPosition(state.comments.lastIndex)
                                }
                            }
                        }
                    }

                    is CommentState.State.FilterAssignee -> {
                        // The show flag from the state decides whether the suggestion panel is
                        // visible for this filter result.
                        binding.viewSuggestions.fiVisibility(state.state.show)
                        mAssigneeAdapter.submitList(state.state.filteredAssignees)
                    }

                    is CommentState.State.MentionAssignee -> {
                        // A chosen suggestion closes the panel and inserts that assignee's name as
                        // a mention in the input field.
                        binding.viewSuggestions.fiGone()
                        binding.etComment.mention(state.state.assignee.name)
                    }
                }
            }
        }
    }

    /**
     * These adapters and the use case are lazy, so they are first built when initCommentsComponent
     * runs in onViewCreated, after the view model can be reached.
     */
    private val dateFormatUseCase by lazy {
        ComplaintReportDependencyManager.complaintReportDependencyManager.dataFormatUseCase
    }

    private val commentAdapter by lazy {
        // The adapter gets the current user's kuid and the date formatter. Its delete callback
        // only sends OnDeleteComment; the confirmation dialog appears when the view model answers
        // with an OnDeleteComment event on the channel.
        CommentAdapter(commentsViewModel.currentUserKuid(), dateFormatUseCase) { comment ->
            commentsViewModel.onHandleIntent(CommentIntent.OnDeleteComment(comment))
        }
    }

    private val mAssigneeAdapter by lazy {
        CommentAssigneeSuggestionAdapter { assignee, _ ->
            commentsViewModel.onHandleIntent(CommentIntent.OnAssigneeSelected(assignee))
        }
    }

    /**
     * Only the primary button sends OnDeleteCommentConfirmed with the comment's kuid; closing the
     * dialog any other way deletes nothing.
     */
    private fun showDeleteCommentDialog(commentKuid: String) {
        DefaultDeleteDialog.showDeleteDialog(
            requireActivity(),
            title = getString(R.string.fi_title_delete_comment),
            desc = getString(R.string.fi_desc_delete_comment),
            icon = R.drawable.fi_ic_comment_full,
            onPrimaryClick = {
                commentsViewModel.onHandleIntent(CommentIntent.OnDeleteCommentConfirmed(commentKuid))
            }
        )
    }

    /**
     * A null error still shows the dialog, with an empty title and description.
     */
    private fun onError(error: ErrorModel?) {
        hideLoadingDialog()
        showErrorDialog(
            error?.title ?: "",
            error?.description ?: "",
            true,
            false,
            "Cancel",
            {
                if (error?.isUnauthorizedAccess().fiOrDefault()) {
                    // The session and back stack are cleared before SignInFragment is added, so
                    // the sign-in screen is stacked on an empty back stack in the activity's
                    // container.
                    BugReportingAndComplaintSession.clearSession()
                    fiClearBackStack()
                    requireActivity().supportFragmentManager.commit {
                        setReorderingAllowed(true)
                        add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                        addToBackStack("TAG")
                    }
                }
            }
        )
    }

    /**
     * Returns false to the base class hook for soft input.
     */
    override fun isResizableSoftInput(): Boolean {
        return false
    }
}
