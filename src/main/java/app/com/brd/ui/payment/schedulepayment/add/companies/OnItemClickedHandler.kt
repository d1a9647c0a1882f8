package app.com.brd.ui.payment.schedulepayment.add.companies

import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run when a registered company is clicked: builds the selected company
 * and sends an event to navigate to the payment screen.
 */
internal class OnItemClickedHandler(
    val any: Any,
    val viewModel: RegisteredCompaniesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val companies = this.viewModel.scheduleTransferDropdown
        val content = this.viewModel.item.value!!

        val selected = SelectedRegisteredCompany(
            any,
            companies,
            content
        )

        this.viewModel.rcEventsChannel.send(RegisteredCompaniesViewModel.RCEvent.NavigateToPaymentScreen(selected))
    }
}
