/*
 * Shows the organisations for the donation type given in the navigation arguments. On continue, it
 * fetches the chosen organisation's biller before sending the user to the amount screen. The list
 * is fixed at construction from DonationList by type, and the fragment writes the chosen account
 * and organisation positions into the two state flows. onContinueClick reads both, stores the
 * account in TempAccount, asks PaymentsRepo for bill data under the organisation name, and sends
 * either a navigation event or an error event. The loader is shown for the request and hidden on
 * either result.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.digitaltransaction.customModel.DonationList
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.toGetBillDataModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The organisations of one donation type (the impact page's donation categories): the user picks an
 * account and an organisation; the organisation's biller comes from GetBillData, asked under its name.
 */
class PayDonationsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    val donationType: DonationType = PayDonationsFragmentArgs.fromSavedStateHandle(savedStateHandle).donationType

    /**
     * The account position indexes UserSession's accounts, starting at the first. The organisation
     * position starts at -1, meaning none has been chosen.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    val selectedItemPosition = MutableStateFlow(-1)

    private val _donations = MutableLiveData(
        when (donationType) {
            DonationType.FloodRelief -> DonationList.floodRelief
            DonationType.PlantATree -> DonationList.plantATreeList
            DonationType.HelpDisablePerson -> DonationList.helpDisablePersonList
            DonationType.BuyASchoolBook -> DonationList.buyASchoolBookList
            DonationType.FeedAChild -> DonationList.feedAChildList
        }
    )
    val donations: LiveData<List<String>> = _donations

    private val payDonationsEventsChannel = Channel<PayDonationsEvents>()
    val payDonationsEvents: Flow<PayDonationsEvents> = payDonationsEventsChannel.receiveAsFlow()

    fun isFormValid(): Flow<Boolean> = SpecialInlinedMap(selectedItemPosition)

    fun onContinueClick(): Job = vmScopeLaunch {
        // With nothing chosen, -1 makes getOrNull return null and the click does nothing: no
        // loader and no event. An index past the end of the list does the same.
        val organisation = _donations.value?.getOrNull(selectedItemPosition.value) ?: return@vmScopeLaunch
        // The account is stored before the request, so it stays set even when the request then
        // fails.
        TempAccount.set(UserSession.getAccount(selectedAccountPosition.value))
        showLoader()
        when (val result = repoPay.getBillData(organisation)) {
            is Result.Success -> {
                hideLoader()
                val data = result.data.toGetBillDataModel()
                // Only the first biller entry is used; a missing dataset or an empty list counts
                // as failure.
                val gnb = data.outDTDataset?.gnbBillList?.firstOrNull()
                // Both checks must pass. A Success result can still carry a response that
                // isSuccessful rejects, and then the server's strReturnMessage is shown instead.
                if (data.response.isSuccessful() && gnb != null) {
                    payDonationsEventsChannel.send(
                        PayDonationsEvents.NavigateToAmountScreen(donationType.getTitleStringID(), organisation, gnb)
                    )
                } else {
                    payDonationsEventsChannel.send(PayDonationsEvents.ShowErrorMessage(data.strReturnMessage))
                }
            }
            is Result.Error -> {
                hideLoader()
                // The repository's error text is shown as the message, after the loader is hidden.
                payDonationsEventsChannel.send(PayDonationsEvents.ShowErrorMessage(result.error))
            }
        }
    }

    sealed class PayDonationsEvents {
        data class ShowErrorMessage(val msg: String) : PayDonationsEvents()
        data class NavigateToAmountScreen(val title: Int, val subTitle: String, val gnb: GetBillData.GnbBillList) :
            PayDonationsEvents()
    }
}
