/*
 * Supplies the fixed names of the four lending types and sends the car loan service request.
 * generateCarAutoLoanSR shows the loader and hands its twenty-six strings to AutoLoanRepo in the
 * same order. When the call returns, it hides the loader. It then turns the outcome into exactly
 * one event on a channel the screen collects: go to the success screen with the response model, or
 * show an error message.
 */
package com.veldarex.moreoptions.presentation.lending

import com.veldarex.moreoptions.constants.Lending
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The lending screen: the lending types to choose from, and the car-loan request made from the
 * car-finance mini-app's answer.
 */
class LendingViewModel(private val autoLoanRepo: AutoLoanRepo) : BaseViewModel() {

    /**
     * This is a default-capacity channel, so each send suspends until the screen collects it, and
     * each event reaches a single collector.
     */
    private val eventsChannel = Channel<Events>()
    val events = eventsChannel.receiveAsFlow()

    /**
     * A new list is built on every call, in the order in which the types are offered.
     */
    fun getList(): List<String> = listOf(
        Lending.CAR_LOAN,
        Lending.DIGITAL_PERSONAL_LOAN,
        Lending.TERM_FINANCE_SME_LOAN,
        Lending.RUNNING_FINANCE_SME_LOAN
    )

    /**
     * Every argument goes through to the repository unchanged; no value is checked or trimmed
     * here, so empty strings arrive there as they are.
     */
    fun generateCarAutoLoanSR(
        carType: String, source: String, categoryID: String, identityID: String, userContactNo: String,
        userEmail: String, userEmploymentType: String, userName: String, carManufacturer: String,
        carModel: String, carColor: String, carYearOfManufacture: String, carTransmission: String,
        carEngineSize: String, carPrice: String, monthlyInstallment: String, calculatorName: String,
        insurerName: String, userMonthlyIncome: String, userExistingLoanAmount: String,
        userCreditCardLimit: String, tenure: String, customerDeposit: String, accountNumber: String,
        branchCodeST: String, ibanNumber: String
    ) {
        showLoader()
        vmScopeLaunch {
            val autoLoanSr = autoLoanRepo.generateCarAutoLoanSR(
                carType, source, categoryID, identityID, userContactNo, userEmail, userEmploymentType,
                userName, carManufacturer, carModel, carColor, carYearOfManufacture, carTransmission,
                carEngineSize, carPrice, monthlyInstallment, calculatorName, insurerName,
                userMonthlyIncome, userExistingLoanAmount, userCreditCardLimit, tenure, customerDeposit,
                accountNumber, branchCodeST, ibanNumber
            )
            // The loader is hidden before the result is examined, so it disappears on success, on
            // a refused response and on an error alike.
            hideLoader()
            when (autoLoanSr) {
                is Result.Success -> {
                    val model = autoLoanSr.data
                    // A Success result can still carry a refusal, so the response code decides the
                    // outcome. On a refusal, the server's message is shown, or an empty string
                    // when the model has none.
                    if (model.response.isSuccessful()) {
                        eventsChannel.send(Events.NavigateToSuccessScreen(model))
                    } else {
                        eventsChannel.send(Events.ShowErrorMessageForLoanRequest(model.strReturnMessage ?: ""))
                    }
                }
                is Result.Error -> eventsChannel.send(Events.ShowErrorMessageForLoanRequest(autoLoanSr.error))
            }
        }
    }

    /**
     * Only two outcomes exist. The success event carries the whole response model for the next
     * screen, while both failure paths reduce to a message string.
     */
    sealed class Events {
        data class ShowErrorMessageForLoanRequest(val msg: String) : Events()
        data class NavigateToSuccessScreen(val item: GenerateCarAutoLoanSRModel) : Events()
    }
}
