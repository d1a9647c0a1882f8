/*
 * Collects a mailing address and city, passes them to the view model when Next is tapped, and
 * reacts to the view model's events through an AddressEventCollector. The view binding is set in
 * onViewCreated and cleared in onDestroyView, so binding may only be read between those two calls.
 * Entrance animations play once the view is set up. The exit animation runs before going back and
 * before going forward.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addaddress

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.FragmentAddAddressBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

class AddAddressFragment :
    BaseFragmentWithVm<AddAddressViewModel>(R.layout.fragment_add_address, AddAddressViewModel::class.java) {
    private var _binding: FragmentAddAddressBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        hideGenericButton()
        showTitleSubtitle(
            title = getString(R.string.mailing_address), subtitle = getString(
                R.string.enter_address
            )
        )
        // Must come before the click listener, animations and observers below, since they all read
        // binding.
        _binding = FragmentAddAddressBinding.bind(view)
        binding.componentContinue.btnContinue.also {
            it.text = getString(R.string.next)
            it.setSingleClickListener {
                // The field texts are read when the tap happens, not when the listener is set.
                // They are passed on unchecked.
                getViewModel.onProceedNext(binding.address.text.toString(), binding.city.text.toString())
            }
        }
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.addressIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.cityIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        )
        addObservers()
        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
        binding.root.setKeyboardHideOnClickListener()
    }

    private fun addObservers() {
        // The scope belongs to the view lifecycle, so collection ends when the view is destroyed.
        // launchWhenStarted pauses it whenever the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.addAddressEvents.collect(AddressEventCollector(this@AddAddressFragment))
        }
    }

    /**
     * Every view leaves with the CARD animation. goToBackStack becomes animate, and action runs
     * through onFinished, so navigation happens only after the build-out.
     */
    override fun buildOutAnimation(goToBackStack: Boolean, action: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.CARD),
            AnimModel(getSubHeading(), ComponentAnimation.CARD),
            AnimModel(binding.addressIl, ComponentAnimation.CARD),
            AnimModel(binding.cityIl, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = goToBackStack,
            onFinished = action,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. After this the binding getter
        // throws.
        _binding = null
    }
}
