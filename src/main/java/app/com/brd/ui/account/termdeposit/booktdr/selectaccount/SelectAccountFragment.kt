/*
 * Shows a screen where the user picks one account for a term deposit booking and then continues to
 * the amount step. When the view is created, the fragment sets the title, binds the layout and
 * wires the continue button. It then plays the entry animation and starts observing the view model
 * once that finishes. Flows from the view model render the account chooser, enable the button once
 * a valid position is selected, and deliver one-off navigation events. Back press and forward
 * navigation both run the exit animation first, and the binding is cleared when the view is
 * destroyed.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selectaccount

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectAccountBinding
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener

class SelectAccountFragment :
    BaseFragmentWithVm<SelectAccountViewModel>(
        R.layout.fragment_select_account,
        SelectAccountViewModel::class.java
    ) {
    /**
     * Set in onViewCreated and reset to null in onDestroyView, so the binding lives only as long
     * as the view.
     */
    private var _binding: FragmentSelectAccountBinding? = null
    /**
     * Throws if read before bind or after onDestroyView, so every use must stay inside the view's
     * lifetime.
     */
    private val binding: FragmentSelectAccountBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(
            title = getString(R.string.select_account)
        )
        // Must run before addObservers, since the observers read binding.
        _binding = FragmentSelectAccountBinding.bind(view)
        with(binding) {
            binding.componentContinue.btnContinue.setSingleClickListener {
                // The view model's continue handler runs first, and the analytics event is sent on
                // every accepted click.
                getViewModel.onContinueClick()
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_SELECTED_ACCOUNT)
            }
        }

        buildIn(
            AnimModel(
                view = getHeading(),
                animType = ComponentAnimation.HEADING,
            ),
            AnimModel(
                view = getSubHeading(),
                animType = ComponentAnimation.SUB_HEADING,
            )
        ) {
            // Observers start only when buildIn calls this block, so the account list is not
            // rendered before the entry animation completes.
            addObservers()
        }
        // Back press plays the exit animation and navigates back only when it finishes.
        registerBackPress { buildOutAnimation { navigateBack() } }

    }

    private fun addObservers() {
        with(getViewModel) {
            launchWhenStarted {
                // Each emitted list builds a new AccountChooserComponent on the same layout, and a
                // null position from the chooser is ignored.
                accountList.collect {
                    with(binding.selectAccountLayout) {
                        AccountChooserComponent(this, accounts = it, actionState = { _, position ->
                                if (position != null)
                                    getViewModel.setSelectedAccountPosition(
                                        position
                                    )
                            }
                        )
                    }
                }
            }

            launchWhenStarted {
                selectedAccountPosition.collect {
                    with(binding.selectAccountLayout) {
                        binding.componentContinue.btnContinue.apply {
                            // A negative position such as -1 disables the button, while 0 or
                            // higher enables it.
                            isEnabled = it >= 0
                        }
                    }
                }
            }

            launchWhenStarted {
                // NavigateToEnterAccount is the only event handled: it runs the exit animation
                // with animate true, then opens the add amount screen with the event's model.
                selectAccountChannel.collect { selectAccountEvents ->
                    when (selectAccountEvents) {
                        is SelectAccountViewModel.SelectAccountEvents.NavigateToEnterAccount -> buildOutAnimation(true) {
                            findNavController().navigate(SelectAccountFragmentDirections.actionSelectAccountFragmentToAddAmountFragment(selectAccountEvents.model))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun buildOutAnimation(resetScroller: Boolean, moveToNext: () -> Unit) {
        // Animates out the heading, subheading, chooser card and continue card, passes
        // resetScroller as animate, and calls moveToNext when the animation finishes.
        buildOut(
            AnimModel(
                view = getHeading(),
                animType = ComponentAnimation.HEADING,
            ),
            AnimModel(
                view = getSubHeading(),
                animType = ComponentAnimation.SUB_HEADING,
            ),
            AnimModel(
                view = binding.selectAccountLayout.root,
                animType = ComponentAnimation.CARD,

                ),
            AnimModel(
                view = binding.componentContinue.root,
                animType = ComponentAnimation.CARD,
            ),
            animate = resetScroller,
            onFinished = moveToNext
        )
    }

}
