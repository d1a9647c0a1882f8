package app.com.brd.ui.account.dashboard

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.com.brd.R
import app.com.brd.databinding.FragmentDashboardContainerBinding
import app.com.brd.ui.account.dashboard.newdashboard.NewDashboardFragment
import app.com.brd.ui.account.dashboard.voicerecong.VoiceCommandBottomSheet
import app.com.brd.utils.biometric.BiometricPromptUtils
import app.com.brd.utils.biometric.CryptographyManager
import com.veldarex.payanyone.presentation.pay.PayAnyonePayFragmentArgs
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.collectWhenResumed
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * The dashboard: the main graph's start destination. It shows the widgets dashboard in its pager, reloads the balances
 * when a payment screen asks for it through the main activity's shared view model, and handles the widgets' taps and the view model's dashboard events.
 */
class DashboardContainerFragment : BaseDashboardFragment<FragmentDashboardContainerBinding, DashboardViewModel>(
    FragmentDashboardContainerBinding::inflate
) {

    internal val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    private val cryptographyManager = CryptographyManager()

    /** The pending payment request's dialog, dismissed when the request is cancelled. */
    internal lateinit var p2mPaymentRequestDialog: DialogFragment

    @Suppress("UNCHECKED_CAST")
    override fun onViewReady() {
        binding.viewPager.adapter = DashboardPagesAdapter(this)
        collectWhenResumed(viewModel.baseEvents, DashboardEventHandler(this))
        collectWhenResumed(mainActivitySharedViewModel.updateBalance, AddObserversBalanceLambda(this))
        collectWhenResumed(
            viewModel.dashboardEvent,
            ObserverEventHandler(this, null) as suspend (DashboardViewModel.DashboardEvents) -> Unit
        )
    }

    /** The dashboard's pages: the widgets dashboard, the one page that is in the build. */
    private class DashboardPagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 1
        override fun createFragment(position: Int): Fragment = NewDashboardFragment()
    }

    internal fun navigateTo(id: Int, bundle: Bundle? = null) = findNavController().navigate(id, bundle)

    /** Opens Pay Anyone's pay screen for a favourite payee, over the payee list. */
    internal fun navigateToPayment(payee: GnbPayAnyOne) = findNavController().run {
        navigate(R.id.pay_anyone_nav_graph)
        navigate(R.id.payAnyonePayFragment, PayAnyonePayFragmentArgs(payee, true).toBundle())
    }

    internal fun micButtonClicked() =
        VoiceCommandBottomSheet.newInstance({}, { it.dismiss() }, {}, {}).show(childFragmentManager, null)

    /** Shows the pending payment request, the request's details, to the payer. */
    internal fun showP2MRequestPaymentDialog(ptmPayment: P2MRTPPaymentRequest.RTPTable) {
        p2mPaymentRequestDialog = DialogBox.ok(
            msg = ptmPayment.tranAmount,
            title = ptmPayment.payToAcctTitle
        )
        p2mPaymentRequestDialog.show(childFragmentManager, null)
    }

    /** Asks for the fingerprint, with a cipher of the biometric key, to encrypt the server's touch token. */
    internal fun showBiometricPromptForEncryption() {
        val activity = requireActivity() as AppCompatActivity
        val cipher = cryptographyManager.getInitializedCipherForEncryption(BIOMETRIC_KEY_NAME)
        BiometricPromptUtils.createBiometricPrompt(activity, BiometricPromptCallback(this))
            .authenticate(BiometricPromptUtils.createPromptInfo(activity), BiometricPrompt.CryptoObject(cipher))
    }

    internal fun encryptAndStoreServerToken(result: BiometricPrompt.AuthenticationResult) {
        result.cryptoObject?.cipher?.let { cipher ->
            val wrapper = cryptographyManager.encryptData(viewModel.touchToken, cipher)
            cryptographyManager.persistCiphertextWrapperToSharedPrefs(
                wrapper, requireContext(), BIOMETRIC_PREFS, Context.MODE_PRIVATE, BIOMETRIC_TOKEN_KEY
            )
        }
    }

    private companion object {
        // Given nowhere in the tree (no reader of the stored token is in it): guesses.
        const val BIOMETRIC_KEY_NAME = "biometric_key"
        const val BIOMETRIC_PREFS = "biometric_prefs"
        const val BIOMETRIC_TOKEN_KEY = "ciphertext_wrapper"
    }
}
