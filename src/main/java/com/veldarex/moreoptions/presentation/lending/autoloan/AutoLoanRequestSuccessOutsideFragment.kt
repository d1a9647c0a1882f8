/*
 * Shows the confirmation screen after an auto loan request, with the tracking number, a copy
 * button and a Done button. The tracking number comes from the view model's loan data once the
 * heading animation is built. A copy click puts the number on the clipboard and sets isCopied, and
 * a collector of that flow then relabels the button. Done either asks the activity-scoped shared
 * view model for the dashboard or finishes the activity.
 */
package com.veldarex.moreoptions.presentation.lending.autoloan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.copyToClipboard
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.ubldrive.R
import com.veldarex.ubldrive.autoloansuccess.AutoLoanRequestSuccessViewModel
import com.veldarex.ubldrive.databinding.FragmentAutoLoanRequestSuccessBinding

class AutoLoanRequestSuccessOutsideFragment : BaseFragmentWithVm<AutoLoanRequestSuccessViewModel>(R.layout.fragment_auto_loan_request_success, AutoLoanRequestSuccessViewModel::class.java) {

    private var _binding: FragmentAutoLoanRequestSuccessBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onViewCreated binds the
     * view or after onDestroy clears it.
     */
    internal val binding get() = checkNotNull(_binding)
    /**
     * Scoped to the host activity, so the dashboard request reaches state shared beyond this
     * fragment.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.request_received))
        _binding = FragmentAutoLoanRequestSuccessBinding.bind(view)
        binding.copy.setSingleClickListener {
            with(binding.root.context) {
                copyToClipboard(binding.srNumber.text.toString())
            }
            // This only sets the flag; the collector below changes the button, so the copied state
            // lives in the view model.
            getViewModel.isCopied.value = true
        }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.done)
            setSingleClickListener {
                // The !! throws NullPointerException if _isFromInside is still null when Done is
                // tapped.
                val loan = getViewModel._isFromInside!!
                if (loan)
                mainActivitySharedViewModel.navigateToDashboardFragment()
                else requireActivity().finish()

            }
        }
        // Observers are attached once the heading animation has been set up
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING))) {
            addObservers()
        }
        launchWhenStarted {
            with(getViewModel) {
                isCopied.collect {
                    // A false value leaves the button untouched, so the label never reverts.
                    if (it) {
                        binding.copy.setIconResource(R.drawable.ic_icon_add)
                        binding.copy.setText(R.string.copied)
                    }
                }
            }
        }
    }

    private fun addObservers() {
        getViewModel.loan.observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so updates stop when the view is
            // destroyed.
            binding.srNumber.setText(it.strTrackingNo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
