/*
 * Shows a bug's comments in a bottom sheet where the user can post and delete comments and pick
 * @-mention suggestions. Each user action becomes a CommentIntent sent to a CommentsViewModel held
 * at activity scope. The view model answers on two streams: channel carries one-shot events
 * (delete prompt, loading, errors), and state is handed to CommentStateCollector. onViewCreated
 * wires listeners and adapters before it starts the observers. Closing the sheet sends OnDismiss.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentCommentsBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.dialogs.DefaultDeleteDialog
import com.elnorel.shared.extensions.fiClear
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetKeyboardHideOnClickListener
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2.presentation.mybugs.adapter.CommentAdapter
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialView
import com.elnorel.v2.presentation.mybugs.extensions.addFilterDivider
import com.elnorel.v2.presentation.mybugs.intent.CommentIntent
import com.elnorel.v2.presentation.mybugs.viewmodels.CommentsViewModel
import com.elnorel.v2.presentation.reportissue.adapter.CommentAssigneeSuggestionAdapter
import kotlinx.coroutines.flow.collectLatest

/**
 * Comment dialog
 */
class CommentsFragment : BaseBottomSheetDialogFragment<FiFragmentCommentsBinding>(
    FiFragmentCommentsBinding::class.java
) {

    override fun isResizableSoftInput(): Boolean = true

    /**
     * Being activity-scoped, the view model can outlive this dialog, so the factory runs only when
     * no instance exists yet. It reads the "myBug" parcelable and uses an empty MyBug if that
     * entry is missing; requireArguments throws if no arguments bundle was set.
     */
    internal val commentsViewModel by activityViewModels<CommentsViewModel> {
        BugReportDependencyManager.bugReportDependencyManager.CommentsViewModelFactory(
            requireArguments().getParcelable<MyBug>("myBug") ?: MyBug()
        )
    }

    private val dateFormatUseCase: DateFormatUseCase by lazy {
        BugReportDependencyManager.bugReportDependencyManager.dataFormatUseCase
    }

    /**
     * The adapter is created lazily on first use, after the view model. Its delete callback only
     * sends OnDeleteComment, which comes back on the channel as a prompt to confirm.
     */
    internal val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(
            commentsViewModel.currentUserKuid(),
            dateFormatUseCase
        ) {
            commentsViewModel.onHandleIntent(CommentIntent.OnDeleteComment(it))
        }
    }

    /**
     * Picking a suggestion only hides the suggestion panel; both callback arguments are ignored.
     */
    internal val mAssigneeAdapter: CommentAssigneeSuggestionAdapter by lazy {
        CommentAssigneeSuggestionAdapter { _, _ ->
            binding.viewSuggestions.fiGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE makes the sheet shrink above the keyboard so the input stays visible, in
        // line with isResizableSoftInput returning true.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.root.fiSetKeyboardHideOnClickListener()
        binding.etComment.clearFocus()
        // The keyboard Done action sends the same way as the send button. Returning true consumes
        // it, and any other action falls through to the default handling.
        binding.etComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSendClick(binding)
                true
            } else false
        }
        initCommentsComponent()
        initObservers()
    }

    private fun initCommentsComponent() {
        binding.btnSend.fiOnClick {
            onSendClick(binding)
        }

        // In mention mode, every text change sends FilterAssignee with the current text so the
        // suggestions can be narrowed. Start and end of a mention show and hide the panel.
        binding.etComment.setMentionTextChangedListener(object :
            SocialView.OnChangedListener {
            override fun onChanged(view: SocialView, text: CharSequence) {
                commentsViewModel.onHandleIntent(CommentIntent.FilterAssignee(text.toString()))
            }

            override fun onMentionStarted() {
                binding.viewSuggestions.fiVisible() //To show suggestion list
            }

            override fun onMentionEnded() {
                binding.viewSuggestions.fiGone() // To hide suggestion list
            }
        })

        binding.ivClose.fiIncreaseHitArea()
        binding.ivClose.fiOnClick {
            dismiss()
        }
        //Adapters init
        binding.rvComments.adapter = commentAdapter
        binding.rvComments.itemAnimator = null

        binding.rvMentions.adapter = mAssigneeAdapter
        binding.rvMentions.itemAnimator = null
        binding.rvMentions.addFilterDivider()
    }

    /**
     * Blank input such as "   " is ignored and left in the field. Otherwise the text is posted,
     * then the field is cleared.
     */
    private fun onSendClick(binding: FiFragmentCommentsBinding) {
        val comment = binding.etComment.text.toString()
        if (comment.isNotBlank()) {
            commentsViewModel.onHandleIntent(CommentIntent.OnPostComment(comment))
            binding.etComment.fiClear()
        }
    }

    /**
     * super runs first, then OnDismiss tells the view model that the sheet closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        commentsViewModel.onHandleIntent(CommentIntent.OnDismiss)
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            // collectLatest cancels the handling of an event when a newer one arrives.
            // DeletingComment shows the loading dialog, and either DeleteCommentSuccess or an
            // error hides it again.
            commentsViewModel.channel.collectLatest {
                when (it) {
                    is CommentsViewModel.CommentUIEvent.OnDeleteComment -> {
                        showDeleteCommentDialog(commentKuid = it.commentKuid)
                    }
                    CommentsViewModel.CommentUIEvent.DeletingComment -> {
                        showLoadingDialog()
                    }

                    is CommentsViewModel.CommentUIEvent.ErrorEvent -> onError(it.error)

                    CommentsViewModel.CommentUIEvent.DeleteCommentSuccess -> {
                        hideLoadingDialog()
                    }

                }
            }
        }

        fiLaunchWhenStarted {
            // State is collected in its own coroutine so it does not wait on the event stream.
            commentsViewModel.state.collect(CommentStateCollector(this@CommentsFragment))
        }
    }

    /**
     * Only the primary button sends OnDeleteCommentConfirmed with this comment's id. The dialog is
     * built on the host activity.
     */
    private fun showDeleteCommentDialog(commentKuid: String) {
        DefaultDeleteDialog.showDeleteDialog(requireActivity(),
            title = getString(R.string.fi_title_delete_comment),
            desc = getString(R.string.fi_desc_delete_comment),
            icon = R.drawable.fi_ic_comment_full,
            onPrimaryClick = {
                commentsViewModel.onHandleIntent(
                    CommentIntent.OnDeleteCommentConfirmed(
                        commentKuid
                    )
                )
            })
    }

    /**
     * Loading is hidden first so the error dialog does not sit over the spinner. A null error
     * yields an empty title and description. The button callback calls onExitHandler with isClear
     * true only when the code equals ERROR_USER_EXITED.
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
                commentsViewModel.onExitHandler(isClear = error?.code == com.elnorel.network.utils.ErrorCode.ERROR_USER_EXITED)
            }
        )
    }
}
