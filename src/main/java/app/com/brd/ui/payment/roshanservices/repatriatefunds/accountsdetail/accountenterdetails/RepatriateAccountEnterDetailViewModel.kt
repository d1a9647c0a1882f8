/*
 * Collects beneficiary bank details for a repatriation request and loads the selectable currencies
 * from the payments repository on creation. The screen writes its inputs straight into the public
 * MutableStateFlows; isValid recombines all five on every change, and onNextClicked copies their
 * current values into a RepatriateModel sent as a navigation event. The currency position indexes
 * the loaded list, so it is only meaningful after that list arrives.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.accountsdetail.accountenterdetails

import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class RepatriateAccountEnterDetailViewModel : BaseViewModel() {
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * A default channel suspends send until the screen collects, and each event reaches a single
     * collector, so navigation is not replayed to later collectors.
     */
    private val repatriateEnterDetailEventsChannel = Channel<RepatriateEnterDetailEvents>()
    val repatriateEnterDetailEvents = repatriateEnterDetailEventsChannel.receiveAsFlow()

    private val _currencyList = MutableStateFlow<List<String>>(emptyList())
    val currencyList = _currencyList.asStateFlow()

    init { getRepatriateCurrencies() }

    val accountTitle = MutableStateFlow("")
    val accountIbanNumber = MutableStateFlow("")
    val bankName = MutableStateFlow("")
    val swiftCode = MutableStateFlow("")
    /**
     * -1 means no currency chosen; isValid rejects it.
     */
    val selectedCurrencyItemPosition = MutableStateFlow(-1)

    val isValid: Flow<Boolean> = combine(
        accountTitle,
        accountIbanNumber,
        bankName,
        swiftCode,
        selectedCurrencyItemPosition
    ) { title, accountNumber, bankName, swiftCode, currency ->
        when {
            title.isBlank() -> false

            // Blank titles are already rejected above, so this mainly caps length: 31 characters
            // gives false.
            title.length !in 1..30 -> false

            accountNumber.isEmpty() -> false

            // Not trimmed, so spaces count; a single character fails, and 34 passes.
            accountNumber.length !in 2..34 -> false

            bankName.isBlank() -> false

            bankName.length !in 1..30 -> false

            // Only emptiness is checked; no length or format rule applies.
            swiftCode.isEmpty() -> false

            currency == -1 -> false

            else -> true
        }
    }

    private fun getRepatriateCurrencies() =
        vmScopeLaunch {
            showLoader()
            when(val result = repoPay.getRepatriationCurrency())
            {
                is Result.Error -> sendErrorEvent(result.error)
                is Result.Success -> {
                    hideLoader()
                    val currencyListModel = result.data

                    if (currencyListModel.response.isSuccessful()) {
                        _currencyList.value = currencyListModel.list!!
                    } else sendErrorEvent(currencyListModel.strReturnMessage)
                }
            }
        }

    fun onNextClicked() = vmScopeLaunch {
        val title = accountTitle.value
        val ibanNumber = accountIbanNumber.value
        val bankName = bankName.value
        val swiftCode = swiftCode.value
        // Throws if the position is -1 or beyond the list, so callers must only reach here once
        // isValid is true.
        val currency = _currencyList.value[selectedCurrencyItemPosition.value]

        val repatriateModel = RepatriateModel(
            accountTitle = title,
            ibanNumber = ibanNumber,
            bankName = bankName,
            swiftCode = swiftCode,
            currency = currency
        )

        val toRepatriateTo = RepatriateEnterDetailEvents.NavigateToRepatriateTo(repatriateModel)
        repatriateEnterDetailEventsChannel.send(toRepatriateTo)
    }

    sealed class RepatriateEnterDetailEvents {
        data class NavigateToRepatriateTo(val repatriateModel: RepatriateModel): RepatriateEnterDetailEvents()
    }
}
