/*
 * Loads the government biller list once, when the view model is created. It keeps the full
 * bill-data response and posts the billers, sorted by name, to the screen. A click looks in the
 * stored response to choose between the e-pay category flow and the plain pay flow, and sends that
 * choice through a channel read as a flow. onItemClicked depends on getBillData having succeeded,
 * because the stored response is set only on success.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.toGetBillDataModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The government and tax billers: written from GovernmentListFragment and its sibling
 * OnlineListViewModel (no file holds it). The list is asked for under the GNB bill type, and a biller
 * with e-pay categories of its own access key opens the category list (README, guesses).
 */
class GovernmentListViewModel : BaseViewModel() {

    /**
     * Created on first use.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    private val _gnbBills = MutableLiveData<List<GetBillData.GnbBillList>>()
    val gnbBills: LiveData<List<GetBillData.GnbBillList>> = _gnbBills

    /**
     * Set only when the response reports success. onItemClicked reads it, so a click before a
     * successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var billData: GetBillData

    /**
     * A rendezvous channel: send suspends until the screen collects, and receiveAsFlow delivers
     * each event to only one collector.
     */
    private val governmentEventsChannel = Channel<GovernmentEvent>()
    val governmentEvents = governmentEventsChannel.receiveAsFlow()

    init {
        getBillData()
    }

    fun getBillData() = vmScopeLaunch {
        showLoader()
        // BillType.GNB.value selects which bill list the repository fetches.
        when (val result = repoPay.getBillData(BillType.GNB.value)) {
            is Result.Success -> {
                hideLoader()
                val response = result.data.toGetBillDataModel()
                if (response.response.isSuccessful()) {
                    billData = response
                    // Billers are sorted by company name lowercased with the US locale, so letter
                    // case does not change the order; for example "abc", "Xyz", "Def" come out as
                    // abc, Def, Xyz. A missing list posts an empty one. postValue can be called
                    // from any thread.
                    _gnbBills.postValue(
                        response.outDTDataset?.gnbBillList.orEmpty().sortedBy { it.companyName.lowercase(Locale.US) }
                    )
                } else {
                    // A failed response code sends its return message as an error and leaves
                    // billData unset.
                    sendErrorEvent(response.strReturnMessage)
                }
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun onItemClicked(bill: GetBillData.GnbBillList) = vmScopeLaunch {
        // A biller has categories when any e-pay category has the same accessKey. A missing
        // category list counts as none, so that biller goes to the pay screen.
        val hasCategories = billData.outDTDataset?.ePAYCategories.orEmpty().any { it.accessKey == bill.accessKey }
        governmentEventsChannel.send(
            if (hasCategories) GovernmentEvent.NavigateToEPayPunjabScreen(bill, billData)
            else GovernmentEvent.NavigateToPayScreen(bill)
        )
    }

    sealed class GovernmentEvent {
        data class NavigateToEPayPunjabScreen(val bill: GetBillData.GnbBillList, val billData: GetBillData) : GovernmentEvent()
        data class NavigateToPayScreen(val bill: GetBillData.GnbBillList) : GovernmentEvent()
    }
}
