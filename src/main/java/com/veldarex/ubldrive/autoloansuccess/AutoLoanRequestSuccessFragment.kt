/*
 * Shows the confirmation screen for a received auto loan request. It sets the title, shows the
 * loan's tracking number, lets the user copy that number, and closes the screen with a Done
 * button. The copied state is kept in the view model's isCopied flow, and the button's look is
 * updated from that flow rather than in the click handler. Done either asks the activity-scoped
 * shared view model to open the dashboard or finishes the activity.
 */
package com.veldarex.ubldrive.autoloansuccess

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
import com.veldarex.ubldrive.databinding.FragmentAutoLoanRequestSuccessBinding

class AutoLoanRequestSuccessFragment :
    BaseFragmentWithVm<AutoLoanRequestSuccessViewModel>(
        R.layout.fragment_auto_loan_request_success,
        AutoLoanRequestSuccessViewModel::class.java
    ) {

    private var _binding: FragmentAutoLoanRequestSuccessBinding? = null
    /**
     * Throws IllegalStateException if read before `bind` or after `onDestroyView` clears it.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.showTitleSubtitle(this.getString(R.string.request_received))
        _binding = FragmentAutoLoanRequestSuccessBinding.bind(view)
        binding.apply {

            copy.setSingleClickListener {
                root.context.copyToClipboard(srNumber.text.toString())
                // The collector started by launchWhenStarted restyles the button when this flag
                // becomes true.
                getViewModel.isCopied.value = true
            }

            with(componentContinue.btnContinue) {
                text = getString(R.string.done)
                setSingleClickListener {
                    // The `!!` throws NullPointerException if _isFromInside was never set before
                    // Done is tapped.
                    if (getViewModel._isFromInside!!) {
                        mainActivitySharedViewModel.navigateToDashboardFragment()
                    } else {
                        requireActivity().finish()
                    }

                }

            }

            // The loan observer is registered through buildIn together with the heading animation,
            // not directly here.
            buildIn(AnimModel(heading, ComponentAnimation.HEADING)) { addObservers() }
            launchWhenStarted {
                getViewModel.isCopied.collect {
                    // Only true is acted on, so a later false leaves the copied icon and text in
                    // place.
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
            // Each emitted loan overwrites the shown tracking number.
            binding.srNumber.text = it.strTrackingNo
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reads of binding throw until the next onViewCreated binds again.
        _binding = null
    }

}
