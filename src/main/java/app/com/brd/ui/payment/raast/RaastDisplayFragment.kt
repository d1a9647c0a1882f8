/*
 * Shows the Raast payment screen, a heading and a card list filled from the view model, animating
 * both in on entry and out before leaving. Event collection starts only in the entry animation's
 * callback. Each event either navigates to payee management or opens a dialog whose two buttons
 * open the QR graph at the receive-money or the send-money screen. Both forward and back exits run
 * the exit animation and navigate inside its completion callback.
 */
package app.com.brd.ui.payment.raast

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.databinding.FragmentDisplayRaastBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination

class RaastDisplayFragment :
    BaseFragmentVMBP<FragmentDisplayRaastBinding, RaastDisplayViewModel>(
        FragmentDisplayRaastBinding::inflate,
        RaastDisplayViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.pay_via_raast))
        setBottomNavSelection(1)
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            )
        ) {
            // Collecting view model events begins only when buildIn invokes this callback, so no
            // event-driven navigation is wired up before that point.
            addObservers()
        }
        initAdapter()
    }

    private fun addObservers() {
        launchWhenStarted {
            viewModel.channel.collect { emit(it) }
        }
    }

    private fun emit(events: RaastDisplayViewModel.Events) {
        when (events) {
            is RaastDisplayViewModel.Events.NavigateToPayanyone -> {
                // Moves on to the payee management graph through navigateNext, so the exit
                // animation plays before navigation.
                navigateNext(
                    RaastDisplayFragmentDirections.actionDisplayRaastFragmentToPaymentPayeeManagementGraph()
                )
            }
            is RaastDisplayViewModel.Events.NavigateToQrPay -> {
                val label1 = "${getString(R.string.qr_pay)}"
                val label2 = getString(R.string.receive_money_raast)
                val label3 = getString(R.string.send_money)
                // Both buttons navigate to the same graph id; only the start destination
                // temporarily set before navigating differs, so the choice of screen rests
                // entirely on that swap.
                DialogBox.okCancel(
                    title = label1,
                    negativeText = label2,
                    positiveText = label3,
                    onNegativeClick = {
                        // Open the QR graph starting at the receive-money screen
                        temporarilyChangeNestedGraphStartDestination(
                            R.id.payment_qr_code_pay_graph,
                            R.id.receiveMoneyQRFragment
                        ) {
                            findNavController().navigate(
                                R.id.payment_qr_code_pay_graph
                            )
                        }
                    },
                    onPositiveClick = {
                        // Open the QR graph starting at the send-money screen
                        temporarilyChangeNestedGraphStartDestination(
                            R.id.payment_qr_code_pay_graph,
                            R.id.sendMoneyQRFragment
                        ) {
                            findNavController().navigate(R.id.payment_qr_code_pay_graph)
                        }
                    }
                ).show(childFragmentManager)
            }
        }
    }

    private fun initAdapter() {
        // The list is observed with viewLifecycleOwner, so updates stop with the fragment's view,
        // and each emission replaces the adapter's contents through submitList.
        binding.rvCategories.adapter = GenBoxViewAdapter().also { adapter ->
            viewModel.raast.observe(viewLifecycleOwner) { adapter.submitList(it) }
        }
    }

    /**
     * Passes true as isForward, so the exit animation runs in its forward form before the given
     * directions are followed.
     */
    fun navigateNext(directions: NavDirections) {
        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    /**
     * The same two views animated in by onViewCreated are animated out here, and the caller's
     * action runs only from buildOut's completion callback.
     */
    override fun buildOutAnimation(isForward: Boolean, function: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.rvCategories, ComponentAnimation.CARD)
            ),
            isForward
        ) { function.invoke() }
    }

    override fun onBackPressed() {
        // Relies on buildOutAnimation's default isForward, unlike navigateNext, which passes true
        // explicitly.
        buildOutAnimation { navigateBack() }
    }
}
