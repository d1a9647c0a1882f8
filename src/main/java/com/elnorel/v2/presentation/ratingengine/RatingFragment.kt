/*
 * Shows a bottom sheet that first asks for a star rating, then switches to a feedback step with
 * selectable options and, when allowed, a free-text comment. The result goes back as threshold and
 * rating through the stored callback. One instance is kept in the companion, and show records the
 * caller's callback. Each user action becomes a RatingIntent sent to the view model. initObservers
 * reacts to each emitted state.state: it switches between the rating and options screens,
 * refreshes the option list, or closes the sheet and reports the result.
 */
package com.elnorel.v2.presentation.ratingengine

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentRatingBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMakeBackgroundTransparent
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetKeyboardHideOnClickListener
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiToast
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.showViews
import com.elnorel.v2.presentation.ratingengine.adapter.OptionAdapter
import com.elnorel.v2.presentation.ratingengine.intent.RatingIntent
import com.elnorel.v2.presentation.ratingengine.state.RatingState

internal class RatingFragment : BaseBottomSheetDialogFragment<FiFragmentRatingBinding>(FiFragmentRatingBinding::class.java) {

    companion object {
        /**
         * Holds at most one sheet. show reuses it while it is set, and both dismissDialog and
         * onDismiss clear it.
         */
        private var dialog: RatingFragment? = null
        /**
         * Each show call overwrites this, so only the most recent caller receives the result.
         */
        var mCallback: ((threshold: Int, rating: Int) -> Unit)? = null

        fun show(activity: FragmentActivity, callback: (threshold: Int, rating: Int) -> Unit) {
            if (dialog == null) dialog = RatingFragment()
            dialog?.fiShow(activity.supportFragmentManager)
            // Assigned after fiShow, which is fine because the callback is only read once the
            // SubmitFeedback state is collected.
            mCallback = callback
        }

        fun dismissDialog() {
            // When the sheet is not added, nothing happens and the stored reference is kept.
            if (dialog != null && dialog!!.isAdded) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    private val viewModel: RatingViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.RatingViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Posting lets the shown dialog's bottom sheet view be found. The sheet is then fully
            // expanded and dragging is turned off, so it cannot be swiped down.
            Handler(Looper.getMainLooper()).post {
                val sheetInternal = dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )!!
                with(BottomSheetBehavior.from(sheetInternal)) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                }
            }
        }
        return dialog
    }

    /**
     * Every way of closing the sheet sends SubmitFeedback, including the close button, back, and
     * dismissDialog. Clearing the reference makes the next show build a fresh instance.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onIntent(RatingIntent.SubmitFeedback)
        Companion.dialog = null
    }

    private val optionAdapter by lazy {
        // Turns a tap on an option row into an OptionToggle for that row's index.
        OptionAdapter { index ->
            viewModel.onIntent(RatingIntent.OptionToggle(position = index))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            fiMakeBackgroundTransparent()
            root.fiSetKeyboardHideOnClickListener()
            viewOptionsScreen.fiSetKeyboardHideOnClickListener()

            with(ivClose) {
                fiIncreaseHitArea()
                fiOnClick {
                    dismiss()
                }
            }

            // The titles are read once from the current state, so later state changes do not
            // update them.
            with(viewModel.state.value) {
                tvTitleRating.text = this.ratingTitle
                tvDescription.text = this.ratingDesc
                tvFeedbackTitle.text = this.feedbackTitle
            }

            rvOptions.apply {
                adapter = optionAdapter
                // No item animator, so list refreshes after a toggle redraw without change
                // animations.
                itemAnimator = null
            }

            ratingBar.setOnRatingChangeListener { _, rating ->
                viewModel.onIntent(RatingIntent.OnRatingChanged(rating.toInt()))
            }

            etComment.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.post {
                        // Posting waits for the focus change to settle before scrolling. Scrolling
                        // past the container's height moves it toward the bottom, so the comment
                        // field can be seen.
                        this.viewOptionsScreen.smoothScrollTo(0, this.viewOptionsScreen.height + 20)
                    }
                }
            }

            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text on each edit, so the view model always holds
                    // the latest comment.
                    viewModel.onIntent(RatingIntent.OnConsumerComments(s.toString()))
                }
            })

            btnSubmit.setOnClickListener {
                onSubmitClick()
            }

            initObservers()
        }
    }

    private fun onSubmitClick() {
        // In the rating step at least one whole star is needed. For example, 0.5 stars becomes 0
        // and shows the toast.
        if (viewModel.currentState == RatingState.State.Rating) {
            val stars = binding.ratingBar.stars.toInt()
            if (stars > 0) viewModel.onIntent(RatingIntent.SubmitStars(stars)) else fiToast("Please rate first")
        } else {
            with(viewModel.state.value) {
                // With custom input, feedback can be sent with no option chosen. Otherwise at
                // least one selected option is required.
                if (this.allowCustomInput) {
                    viewModel.onIntent(RatingIntent.SubmitFeedback)
                } else {
                    val optionItem = this.options.firstOrNull { option -> option.isSelected }
                    if (optionItem != null) viewModel.onIntent(RatingIntent.SubmitFeedback)
                    else fiToast("Please select an option")
                }
            }
        }
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.state.collect { state ->
                when (state.state) {
                    RatingState.State.Rating -> {
                        // The list is filled while still on the rating screen, so the options are
                        // ready when the screen switches.
                        optionAdapter.submitList(state.options)
                        with(binding) {
                            viewRatingScreen.showViews()
                            viewOptions.goneViews()
                        }
                    }

                    RatingState.State.Options -> {
                        // The comment area is shown only when custom input is allowed.
                        binding.viewInput.fiVisibility(state.allowCustomInput)
                        binding.viewOptions.showViews()
                        binding.viewRatingScreen.goneViews()
                    }

                    RatingState.State.OptionToggle -> optionAdapter.submitList(state.options)
                    RatingState.State.SubmitFeedback -> {
                        // The sheet is closed first, then the callback receives the view model's
                        // unhappy threshold and the final rating on the UI thread.
                        dismissDialog()
                        requireActivity().runOnUiThread {
                            mCallback?.invoke(state.unhappyThreshold, state.rating)
                        }
                    }
                }
            }
        }
    }

    override fun isResizableSoftInput(): Boolean = true
}
