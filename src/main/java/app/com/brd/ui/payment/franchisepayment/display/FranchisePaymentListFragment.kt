/*
 * Lists the user's franchises and opens the payment screen for the one tapped. The view model's
 * LiveData feeds the adapter, and taps go back to the view model. The view model then emits a
 * NavigateToPay event, which this fragment turns into a navigation carrying the franchise model in
 * a one-entry Bundle. Error messages arrive through the base view model's event stream and are
 * shown as dialogs.
 */
package app.com.brd.ui.payment.franchisepayment.display

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentFranchisePaymentListBinding
import app.com.brd.ui.payment.franchisepayment.pay.FranchisePaymentViewModel
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.observeLiveData
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The franchise payment graph's first screen, written from its binding, [FranchisePaymentListViewModel] and
 * [FranchiseListAdapter]: the user's franchises; a tap verifies one and opens its payment.
 */
class FranchisePaymentListFragment : BaseFragmentWithVm<FranchisePaymentListViewModel>(
    R.layout.fragment_franchise_payment_list, FranchisePaymentListViewModel::class.java
) {

    private var _binding: FragmentFranchisePaymentListBinding? = null
    internal val binding: FragmentFranchisePaymentListBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFranchisePaymentListBinding.bind(view)

        showTitleSubtitle(getString(R.string.franchise_payment))

        // A new adapter is created and wired on every onViewCreated; clicks are forwarded straight
        // to the view model.
        val adapter = FranchiseListAdapter { getViewModel.onItemClick(it) }
        adapter.lifecycle = viewLifecycleOwner.lifecycle
        binding.rvFranchise.adapter = adapter

        observeLiveData(getViewModel.franchiseList) { adapter.submitList(it) }
        launchWhenStarted {
            // collectLatest with only ShowErrorMessage handled, so every other base event is
            // ignored here.
            getViewModel.baseEvents.collectLatest {
                if (it is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    DialogBox.ok(it.msg) {}.show(childFragmentManager)
                }
            }
        }
        launchWhenStarted {
            // Navigates by destination id rather than by an action, so no Directions or Args class
            // writes this Bundle. The key string is whatever decode returns for these arguments,
            // and it has to equal the key the pay view model looks up; changing one side alone
            // breaks the hand-off.
            getViewModel.eventChannel.collectLatest {
                when (it) {
                    // The pay screen's view model reads the model under its own (hidden) key.
                    is FranchisePaymentListViewModel.Events.NavigateToPay -> findNavController().navigate(
                        R.id.franchisePaymentFragment,
                        bundleOf(FranchisePaymentViewModel.decode(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern() to it.model)
                    )
                }
            }
        }

        // Back only pops the stack; there is no exit animation on this screen.
        registerBackPress { navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
