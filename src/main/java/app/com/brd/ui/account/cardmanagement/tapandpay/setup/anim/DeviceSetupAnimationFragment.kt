package app.com.brd.ui.account.cardmanagement.tapandpay.setup.anim

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentDeviceSetupAnimBinding
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.visible

/**
 * Tap and pay's device setup screen (after the setup screen's terms): "setting up" while the view model enrols the card,
 * then "done" on its success event, whose button leads back to the cards; an error is shown and leads back too.
 * Written from its view model and its binding.
 */
class DeviceSetupAnimationFragment :
    BaseFragmentWithVm<DeviceSetupAnimationViewModel>(R.layout.fragment_device_setup_anim, DeviceSetupAnimationViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentDeviceSetupAnimBinding.bind(view)
        binding.startPaying.btnContinue.setSingleClickListener { navigate(R.id.account_card_management_graph) }
        launchWhenStarted {
            getViewModel.getDeviceSetupEvents().collect {
                binding.groupSettingUp.gone()
                binding.groupDone.visible()
                binding.doneAnim.playAnimation()
            }
        }
        launchWhenStarted {
            getViewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage)
                    DialogBox.ok(msg = event.msg) { navigate(R.id.account_card_management_graph) }.show(childFragmentManager)
            }
        }
    }
}
