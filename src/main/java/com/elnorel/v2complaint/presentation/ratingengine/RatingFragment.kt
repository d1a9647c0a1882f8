/*
 * Shows a full-height bottom sheet where the user first gives a star rating and then picks a
 * feedback option or types a comment. The companion holds one fragment instance and the caller's
 * callback. show creates the instance only when none is held, and both dismissDialog and onDismiss
 * drop it. User actions go to RatingViewModel as RatingIntent values, and the submit button checks
 * the view model's current state to decide what input is required.
 */
package com.elnorel.v2complaint.presentation.ratingengine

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
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentRatingComplaintBinding
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiMakeBackgroundTransparent
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetKeyboardHideOnClickListener
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiToast
import com.elnorel.v2complaint.presentation.ratingengine.adapter.OptionAdapter
import com.elnorel.v2complaint.presentation.ratingengine.intent.RatingIntent
import com.elnorel.v2complaint.presentation.ratingengine.state.RatingState

internal class RatingFragment :
    BaseBottomSheetDialogFragment<FiFragmentRatingComplaintBinding>(FiFragmentRatingComplaintBinding::class.java) {

    companion object {
        /**
         * Non-null only between a show and the next dismissal, so repeated show calls in that span
         * reuse one fragment.
         */
        private var dialog: RatingFragment? = null
        /**
         * Overwritten on every show and not cleared on dismissal, so it keeps the last caller's
         * lambda.
         */
        var mCallback: ((threshold: Int, rating: Int) -> Unit)? = null

        fun show(activity: FragmentActivity, callback: (threshold: Int, rating: Int) -> Unit) {
            if (dialog == null) dialog = RatingFragment()
            dialog?.fiShow(activity.supportFragmentManager)
            mCallback = callback
        }

        fun dismissDialog() {
            // When the fragment is not added, the reference is kept, so a later show reuses that
            // same instance.
            if (dialog != null && dialog!!.isAdded) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    /**
     * Created on first access, with a store provider that wraps this fragment and the shared
     * factory provider.
     */
    internal val viewModel: RatingViewModel by createViewModelLazy(
        RatingViewModel::class,
        RatingFragmentStoreProvider(RatingFragmentSelfProvider(this)),
        factoryProducer = RatingViewModelFactoryProvider
    )

    internal val optionAdapter by lazy { OptionAdapter(RatingOptionToggleListener(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Posting moves the sheet lookup to a main-thread turn after the show callback. The !!
            // throws if the dialog has no design_bottom_sheet frame.
            Handler(Looper.getMainLooper()).post {
                val sheetInternal = dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )!!
                with(BottomSheetBehavior.from(sheetInternal)) {
                    // Expanded and not draggable, the sheet opens at full height and a swipe
                    // cannot collapse it; ivClose calls dismiss.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                }
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal sends SubmitFeedback, whether it comes from ivClose, from dismissDialog
        // or from anywhere else.
        viewModel.onIntent(RatingIntent.SubmitFeedback)
        // Companion.dialog names the shared field, not the parameter that is also called dialog.
        // Clearing it lets the next show build a new fragment.
        Companion.dialog = null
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

            // The three titles are read once from the state's current value, when the view is
            // created.
            with(viewModel.state.value) {
                tvTitleRating.text = this.ratingTitle
                tvDescription.text = this.ratingDesc
                tvFeedbackTitle.text = this.feedbackTitle
            }

            rvOptions.apply {
                adapter = optionAdapter
                itemAnimator = null
            }

            // The float rating is truncated, so 3.5 stars becomes 3.
            ratingBar.setOnRatingChangeListener { _, rating ->
                viewModel.onIntent(RatingIntent.OnRatingChanged(rating.toInt()))
            }

            etComment.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Posting lets the focus change finish before the view scrolls to a y offset
                    // of its own height plus 20.
                    v.post {
                        this.viewOptionsScreen.smoothScrollTo(0, this.viewOptionsScreen.height + 20)
                    }
                }
            }

            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole text after every edit. A null Editable reaches the view
                    // model as the string "null".
                    viewModel.onIntent(RatingIntent.OnConsumerComments(s.toString()))
                }
            })

            btnSubmit.setOnClickListener {
                onSubmitClick()
            }

            fiLaunchWhenStarted { collectState() }
        }
    }

    private fun onSubmitClick() {
        // In the Rating state at least one whole star is required: a bar at 0.5 truncates to 0 and
        // shows the toast. In any other state, allowCustomInput lets feedback through with no
        // option chosen; otherwise at least one option must be selected.
        if (viewModel.currentState == RatingState.State.Rating) {
            val stars = binding.ratingBar.stars.toInt()
            if (stars > 0) viewModel.onIntent(RatingIntent.SubmitStars(stars)) else fiToast("Please rate first")
        } else {
            with(viewModel.state.value) {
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

    override fun isResizableSoftInput(): Boolean = true
}
