/*
 * Stores an optional referral code in the shared sign-up session, then asks the screen through a
 * one-way event channel to open the CNIC scan loader.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SAGuideLinesViewModel(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {

    /**
     * A plain Channel() has no buffer, so send suspends until the screen's collector takes the
     * event, and receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /** Keeps the optional referral code for the sign-up and goes on to the CNIC scan. */
    fun onContinueClick(referralCode: String): Job = vmScopeLaunch {
        // An empty code leaves any code already in SmartAccountSession as it was rather than
        // clearing it.
        if (referralCode.isNotEmpty()) {
            SmartAccountSession.referralCode = referralCode
        }
        _channel.send(Events.OpenOcrLoaderFragment)
    }

    sealed class Events {
        data object OpenInputCnicFragment : Events()
        data object OpenOcrLoaderFragment : Events()
    }
}
