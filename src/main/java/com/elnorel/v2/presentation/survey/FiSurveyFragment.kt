/*
 * Shows a bottom-sheet survey whose panels (rating bar, recommendation slider, option list,
 * comment field, info text) are switched by a view id emitted by FiSurveyViewModel. User input
 * goes from the views to the view model, and the view model's flows drive the title, info text,
 * button label, option list and visible panel. A companion object holds the current sheet and a
 * result callback. show() dismisses any earlier sheet before creating a new one, and a
 * DismissDialog effect passes its showPlayDialog flag to the callback before closing.
 */
package com.elnorel.v2.presentation.survey

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnorel.bugreport.databinding.FiFragmentSurveyBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.R
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.v2.presentation.ratingengine.adapter.OptionAdapter
import kotlinx.coroutines.flow.collectLatest

class FiSurveyFragment : BottomSheetDialogFragment() {
    private var _binding: FiFragmentSurveyBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws.
     */
    val binding get() = _binding!!

    private val viewModel: FiSurveyViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.FiSurveyViewModelFactory()
    }

    private val optionAdapter by lazy {
        OptionAdapter { viewModel.onOptionClick(it) }
    }

    override fun getTheme() = R.style.FI_SurveyBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored by the fragment manager also registers itself here, so the companion's
        // dismissDialog reaches it after recreation.
        FiSurveyFragment.dialog = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared references only while this is still the current sheet and the activity
        // is not being recreated. An old instance therefore cannot wipe a newer sheet's state, and
        // a rotation keeps the callback for the restored sheet.
        if (FiSurveyFragment.dialog === this && activity?.isChangingConfigurations != true) {
            FiSurveyFragment.dialog = null
            mCallback = null
        }
    }

    /**
     * Opens the sheet fully expanded; the cast relies on the base class returning a
     * BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FiFragmentSurveyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivClose.fiOnClick { dismissDialog() }
            btnSubmit.fiOnClick { viewModel.onActionClick() }
            viewRatingScreen.apply {
                ratingBar.setOnRatingChangeListener { _, rating ->
                    viewModel.onRatingChange(rating.toInt())
                }
            }
            viewOptionsScreen.rvOptions.apply {
                adapter = optionAdapter
                // With no item animator, resubmitted option lists redraw without change
                // animations.
                itemAnimator = null
            }
            // The slider and the rating bar both report through onRatingChange; the visible panel
            // decides which one the user can reach.
            viewRecommendationScreen.slider.listener = { viewModel.onRatingChange(it) }
            viewCommentScreen.etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onCommentChange(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // launchWhenResumed suspends each collector while the fragment is below RESUMED, so no
            // UI updates happen in that state.
            lifecycleScope.launchWhenResumed {
                viewModel.options.collectLatest {
                    optionAdapter.submitList(it)
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.titleString.collectLatest {
                    tvTitle.text = it
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.infoString.collectLatest {
                    viewInfoScreen.tvInfo.text = it
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.actionText.collectLatest {
                    // -1 means no label; any other value is passed to setText as a string resource
                    // id.
                    if (it != -1)
                        btnSubmit.setText(it)
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        is Effect.DismissDialog -> {
                            // The callback runs before the companion's dismissDialog, which closes
                            // the sheet only if the stored instance is added.
                            mCallback?.invoke(effect.showPlayDialog)
                            dismissDialog()
                        }
                    }
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.comments.collectLatest { comment ->
                    if (comment.isEmpty()) {
                        viewCommentScreen.etComment.setText(comment)
                    }
                }
            }

            lifecycleScope.launchWhenResumed {
                viewModel.view.collectLatest {
                    if (it != -1) {
                        // Each panel's visibility comes from its own check on the view value, so
                        // the checks decide independently which panels show.
                        val showRating = with(FiSurveyView) { it.isRatingView() }
                        val showRecommendation = with(FiSurveyView) { it.isRecommendationView() }
                        val showOptions = with(FiSurveyView) { it.isOptionsView() }
                        val showComments = with(FiSurveyView) { it.isCommentsView() }
                        val showInfo = with(FiSurveyView) { it.isInfoView() }
                        viewRatingScreen.fiVisibility(showRating)
                        viewRecommendationScreen.fiVisibility(showRecommendation)
                        viewOptionsScreen.fiVisibility(showOptions)
                        viewCommentScreen.fiVisibility(showComments)
                        viewInfoScreen.fiVisibility(showInfo)
                    }
                }
            }
        }
    }

    companion object {
        private var dialog: FiSurveyFragment? = null
        internal var mCallback: ((showPlayDialog: Boolean) -> Unit)? = null

        /**
         * Any sheet already showing is dismissed first, so at most one is tracked. The callback is
         * stored after fiShow is called.
         */
        fun show(activity: FragmentActivity, callback: (showPlayDialog: Boolean) -> Unit) {
            dismissDialog()
            dialog = FiSurveyFragment()
            dialog?.fiShow(activity.supportFragmentManager)
            mCallback = callback
        }

        fun dismissDialog() {
            // Dismisses only a sheet that is attached; an unattached instance stays referenced in
            // dialog.
            if (dialog != null && checkNotNull(dialog).isAdded) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }
}
