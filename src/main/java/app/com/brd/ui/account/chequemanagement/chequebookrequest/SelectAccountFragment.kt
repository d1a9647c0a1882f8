/*
 * Runs the account-selection step of the cheque book request. It binds the view, animates it in
 * and wires an account chooser whose choice is stored in the view model's selectedAccountPosition.
 * The continue button asks the view model to proceed. The view model's events go to
 * SelectAccountEventCollector, which runs buildOutAnimation before navigating. Back press runs the
 * same exit animation before navigating back, and the binding is usable only between onViewCreated
 * and onDestroyView.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectAccount2Binding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

class SelectAccountFragment :
    BaseFragmentWithVm<SelectAccountViewModel>(
        R.layout.fragment_select_account2,
        SelectAccountViewModel::class.java
    ) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws because of the !!.
     */
    private var _binding: FragmentSelectAccount2Binding? = null
    private val binding: FragmentSelectAccount2Binding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.cheque_book_request))
        // Must be assigned before buildIn and the chooser below read binding, or the getter would
        // throw.
        _binding = FragmentSelectAccount2Binding.bind(view)

        //build-in animation list
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        )

        AccountChooserComponent(
            binding = binding.selectAccountLayout,
            actionState = { showContinue, accountPosition ->
                accountPosition?.let {
                    // A null position leaves the previously stored choice untouched. The stored
                    // value is then fed back through setSelectedValue so the chooser reopens on
                    // it.
                    getViewModel.selectedAccountPosition.value = it
                }
                binding.componentContinue.visibility(!showContinue)
            }
        ).setSelectedValue(getViewModel.selectedAccountPosition.value)

        with(binding.componentContinue) {
            btnContinue.text = getString(R.string.next)
            btnContinue.setSingleClickListener {
                getViewModel.onContinueClicked()
            }
        }

        launchWhenStarted {
            // Each emitted event goes to SelectAccountEventCollector, which owns the navigation
            // logic.
            getViewModel.selectAccountEvents.collect(
                SelectAccountEventCollector(this@SelectAccountFragment)
            )
        }

        //handling back press with animation
        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
    }

    /**
     * Shared by back press and by the collector's forward navigation. Unlike buildIn, the continue
     * button leaves with the CARD animation rather than BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(isForward: Boolean, functionCallback: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD)
            ),
            isForward,
            functionCallback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

}
