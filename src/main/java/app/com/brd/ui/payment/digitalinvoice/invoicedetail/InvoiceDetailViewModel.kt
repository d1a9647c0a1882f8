package app.com.brd.ui.payment.digitalinvoice.invoicedetail

import app.com.brd.ui.payment.digitalinvoice.model.DigitalInvoiceModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The invoice a digital-invoice QR is made for: the account, the client's name and the invoice number, handed to the
 * amount step. Written from InvoiceDetailFragment, its Directions and the SpecialMap pieces (a field counts once it
 * holds three characters).
 */
class InvoiceDetailViewModel : BaseViewModel() {

    val selectedFromAccountPosition = MutableStateFlow(0)
    val clientName = MutableStateFlow("")
    val invoiceNumber = MutableStateFlow("")

    val btnEnableState: Flow<Boolean> =
        combine(InvoiceDetailViewModelSpecialMap(clientName), InvoiceDetailViewModelSpecialMap(invoiceNumber)) { name, number ->
            name && number
        }

    private val invoiceDetailsEventsChannel = Channel<InvoiceDetailEvents>()
    val invoiceDetailsEvents: Flow<InvoiceDetailEvents> = invoiceDetailsEventsChannel.receiveAsFlow()

    fun onContinueClicked() = vmScopeLaunch {
        invoiceDetailsEventsChannel.send(
            InvoiceDetailEvents.NavigateToAmountComment(DigitalInvoiceModel(clientName.value, invoiceNumber.value))
        )
    }

    sealed class InvoiceDetailEvents {
        data class NavigateToAmountComment(val model: DigitalInvoiceModel) : InvoiceDetailEvents()
    }
}
