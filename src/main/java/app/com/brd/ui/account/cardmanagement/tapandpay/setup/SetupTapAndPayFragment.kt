package app.com.brd.ui.account.cardmanagement.tapandpay.setup

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentSetupTapAndPayBinding
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * Tap and pay's setup screen (manage card's tap-and-pay action): the device's NFC, screen lock and default payment
 * app, each with a button that opens its settings, and Continue, which leads through the terms to the device setup
 * animation (TapAndPayEventCollector). Written from its view model, its binding and its two helpers.
 */
class SetupTapAndPayFragment :
    BaseFragmentWithVm<SetupTapAndPayViewModel>(R.layout.fragment_setup_tap_and_pay, SetupTapAndPayViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSetupTapAndPayBinding.bind(view)
        binding.run {
            stpNfc.setButtonClickListener { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
            stpScreenLock.setButtonClickListener { startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS)) }
            stpPaymentMethod.setButtonClickListener { startActivity(Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS)) }
            lottieAnimation.addAnimatorListener(ReplayAnimatorListener(this))
            replayAnimation.setSingleClickListener { lottieAnimation.playAnimation() }
            componentContinue.btnContinue.setSingleClickListener { getViewModel.onContinueButtonClicked() }
        }
        launchWhenStarted { getViewModel.getSetupTapAndPayEvents().collect(TapAndPayEventCollector(this@SetupTapAndPayFragment)) }
    }

    // The settings may change while the screen is left for them.
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        getViewModel.setNfcEnable(NfcAdapter.getDefaultAdapter(context)?.isEnabled == true)
        getViewModel.setDeviceSecure((context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure)
        getViewModel.setDefaultServiceForNFC(
            Settings.Secure.getString(context.contentResolver, "nfc_payment_default_component")
                ?.startsWith(context.packageName + "/") == true
        )
    }
}
