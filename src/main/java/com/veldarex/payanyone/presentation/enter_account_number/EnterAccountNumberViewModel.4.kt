/*
 * Looks up the account title for an IBAN through payAnyoneRepo inside a coroutine started by
 * vmScopeLaunch. A successful lookup is stored in addPayeeModel and reported to the screen as a
 * payment option dialog event; a failed call or an unsuccessful response goes to sendErrorEvent
 * instead.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class EnterAccountNumberViewModel : BaseViewModel() {

    // Loads the account title for an IBAN and shows the result, or an error, to the user.
    // The loader is hidden here only after the payment option dialog was sent.
    private fun getIBANTitleOtherBanks(iban: String): Job = vmScopeLaunch {
        showLoader()
        when (val result = payAnyoneRepo.getIBANTitleOL(iban)) {
            is Result.Success -> {
                val model = result.data as AccountTitleFetchResponse
                if (model.response.isSuccessful) {
                    // The looked-up response and IBAN are kept here with no request object, and a
                    // missing searchBy becomes an empty bank code.
                    addPayeeModel = AddPayeeModel(
                        accountTitleFetchRequest = null,
                        accountTitleFetchResponse = model,
                        bankCode = model.searchBy.orEmpty(),
                        iban = iban
                    )
                    // Missing title, number or bank name become empty strings, so the dialog never
                    // receives null text.
                    _events.send(
                        Events.ShowChoosePaymentOptionDialog(
                            accountTitle = model.lblAccountTitle.orEmpty(),
                            accountNumber = model.lblAccountNumber.orEmpty(),
                            bankName = model.lblBank.orEmpty()
                        )
                    )
                    hideLoader()
                } else {
                    // A network success can still carry an unsuccessful response, which is shown
                    // using the server's return message.
                    sendErrorEvent(model.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

}
