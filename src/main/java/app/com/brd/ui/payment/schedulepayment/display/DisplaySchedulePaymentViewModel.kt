/*
 * Loads a user's scheduled bills and then their standing orders, one request after the other, and
 * gathers the entries that have a next activity into one shared list. The list is published to the
 * UI, and an empty result is flagged. Both responses are saved into the local search file. One-off
 * navigation and error events go out through a channel that only one collector reads.
 */
package app.com.brd.ui.payment.schedulepayment.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduledItem
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class DisplaySchedulePaymentViewModel : BaseViewModel() {
    private val repoPay by lazy { PaymentsRepoImpl() }
    private var schedulePayment = SchedulePayment()
    /**
     * Holds both bill and standing-order entries, hence Any; bills are added first because the
     * funds request only starts once the bills result has been handled.
     */
    private val items = ArrayList<Any>()
    private val _scheduledPayments = MutableLiveData<List<Any>>()
    val scheduledPayments: LiveData<List<Any>> = _scheduledPayments

    /**
     * The channel is rendezvous by default, so send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to a single collector.
     */
    private val displaySchedulePaymentEventsChannel = Channel<DisplaySchedulePaymentEvent>()
    val displaySchedulePaymentEvents: Flow<DisplaySchedulePaymentEvent> =
        displaySchedulePaymentEventsChannel.receiveAsFlow()

    /**
     * Starts true and is set false only when a standing-order response arrives as Success with
     * nothing gathered; the error path sends a message instead.
     */
    val dataFound = MutableStateFlow(true)

    init {
        getScheduledBills()
    }

    private fun getScheduledBills(): Job = vmScopeLaunch {
        showLoader()
        val result = repoPay.viewScheduledBills()

        when (result) {
            is Result.Success -> {
                hideLoader()

                val scheduledBills = result.data as ScheduledBills
                if (scheduledBills.response.isSuccessful()) {
                    // Only bills with a non-null nextActivity are kept, so a response of 3 bills
                    // with one null nextActivity adds 2 items.
                    items.addAll(scheduledBills.data!!.filter { it.nextActivity != null })
                    schedulePayment.bills = scheduledBills
                    getScheduledFunds()
                } else {
                    // An unsuccessful bills response is stored as an empty bill list, so the saved
                    // snapshot still carries a bills object.
                    schedulePayment.bills = ScheduledBills(data = ArrayList())
                    getScheduledFunds()
                }
            }

            is Result.Error -> {
                hideLoader()
                // When bills fail, bills stays unset, but standing orders are still requested so
                // the screen can show them.
                getScheduledFunds()
            }
        }
    }

    private fun getScheduledFunds(): Job = vmScopeLaunch {
        showLoader()
        val result = repoPay.displayStandingOrders()
        when (result) {
            is Result.Success -> {
                hideLoader()
                val scheduledFunds = result.data as DisplayStandingOrder
                if (scheduledFunds.response.isSuccessful()) {
                    items.addAll(scheduledFunds.data!!.standingOrders!!.filter { it.nextActivity != null })
                    // The whole accumulated list is posted, so any bills loaded earlier appear
                    // together with the standing orders.
                    _scheduledPayments.postValue(items)
                    if (items.isEmpty()) {
                        dataFound.value = false
                    }
                    schedulePayment.funds = scheduledFunds
                    setLocalSearchScheduleObject()
                } else {
                    _scheduledPayments.postValue(items)
                    if (items.isEmpty()) {
                        dataFound.value = false
                    }
                    schedulePayment.funds = DisplayStandingOrder(
                        data = DisplayStandingOrder.Data(standingOrders = ArrayList())
                    )
                    setLocalSearchScheduleObject()
                }
            }
            is Result.Error -> {
                hideLoader()
                _scheduledPayments.postValue(items)
                if (items.isEmpty()) {
                    // The error is shown only when nothing was gathered; if bills loaded, the list
                    // is shown and the standing-order error is not reported.
                    displaySchedulePaymentEventsChannel.send(
                        DisplaySchedulePaymentEvent.ShowErrorMessage(result.error)
                    )
                }
                setLocalSearchScheduleObject()
            }
        }
    }


    private fun setLocalSearchScheduleObject() {
        // Writing is skipped when neither part was set, for example when both requests returned
        // Error.
        if (schedulePayment.bills != null || schedulePayment.funds != null) {
            val file = LocalSearchProvider.localSearch.getLocalSearchFile()
            val localSearchObject = LocalSearchProvider.localSearch.getLocalSearchObject(file)
            // Only schedulePayment is replaced on the object read from the file before it is
            // serialised back as JSON.
            localSearchObject.schedulePayment = schedulePayment
            file.writeText(localSearchObject.toJson())
        }
    }

    /**
     * The raw bill or standing-order object is wrapped in a ScheduledItem for the details screen.
     */
    fun onItemClicked(item: Any): Job = vmScopeLaunch {
        displaySchedulePaymentEventsChannel.send(
            DisplaySchedulePaymentEvent.NavigateToDetailsScreen(
                ScheduledItem(item)
            )
        )
    }

    sealed class DisplaySchedulePaymentEvent {
        data class NavigateToDetailsScreen(val item: ScheduledItem) :
            DisplaySchedulePaymentEvent()

        data class ShowErrorMessage(val msg: String) : DisplaySchedulePaymentEvent()
    }
}
