/*
 * Drives the bills and payments screen. It logs a screen view when it is created and starts from a
 * default BillsAndPaymentsState. Lasting UI data changes through updateState, while one-off
 * actions such as dialogs, navigation and opening a store link go to the UI as Events through
 * emitEvent.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@Keep
@Suppress("TooManyFunctions")
class BillsAndPaymentsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val billsAndPaymentsUseCases: BillsAndPaymentsUseCases,
    private val billboardMessageUseCase: BillboardMessageUseCase,
    private val sessionHandler: SessionHandler,
    private val analytics: Analytics
) : BaseViewModel<BillsAndPaymentsState>() {

    /**
     * The init block runs once per ViewModel instance, so the screen is logged when the ViewModel
     * is created and not again while the same instance lives.
     */
    init {
        analyticsLogScreen()
    }

    override fun initialState() = BillsAndPaymentsState()

    /**
     * Only ShowSuccessDialog extends Events. The other classes are nested here but implement Event
     * directly.
     */
    sealed class Events : Event {
        data class ShowSuccessDialog(val msg: String) : Events()
        data class ShowPaymentError(val msg: String, val status: PaymentStatus) : Event
        object ShowEditPaymentButton : Event
        data class ShowHelpDialog(
            val title: String,
            val secondaryTitle: String,
            val description: String
        ) : Event

        data class NavigateToPayment(val billId: String, val groupId: String) : Event
        data class NavigateToTransactionDetails(
            val id: String,
            val type: TransactionType?,
            val source: NavigationSource
        ) : Event

        object NavigateToPaymentsList : Event
        data class OpenStoreUrl(val uri: Uri) : Event
    }

    fun onScreenResume() {
    }

    @Keep
    @Suppress("LongMethod")
    fun getPayments() {
    }

    /**
     * The confirmation text is resolved from resources when this is called and sent as an event,
     * so it is shown once and not kept in state.
     */
    fun onPaymentSuccessfullyAdded() {
        emitEvent(Events.ShowSuccessDialog(context().getString(R.string.payment_added_successfully_msg)))
    }

    @Keep
    @Suppress("LongMethod")
    fun onBillClick(item: UiBill) {
        viewModelScope.launch {
        }
    }


    /**
     * The payment help dialog text is read from resources on each click.
     */
    fun onPaymentHelpButtonClick() {
        updateState {
            emitEvent(
                Events.ShowHelpDialog(
                    title = context().getString(R.string.payment_help_dialog_title),
                    secondaryTitle = context().getString(R.string.payment_help_dialog_secondary_title),
                    description = context().getString(R.string.payment_help_dialog_description)
                )
            )
        }
    }

    /**
     * This mirrors onPaymentHelpButtonClick but uses the generated-bills help strings.
     */
    fun onBillHelpButtonClick() {
        updateState {
            emitEvent(
                Events.ShowHelpDialog(
                    title = context().getString(R.string.generated_bills_help_dialog_title),
                    secondaryTitle = context().getString(R.string.generated_bills_help_dialog_secondary_title),
                    description = context().getString(R.string.generated_bills_help_dialog_description)
                )
            )
        }
    }

    @Keep
    @Suppress("LongMethod")
    fun onDeleteConfirmed() {

        viewModelScope.launch {
        }
    }

    fun onPaymentEditCancel() {
        // The copy sets isSelected to false on every payment that paymentState holds and turns off
        // isSelectionMode in the same update. For example, two selected payments both come back
        // unselected, and selection mode is never left on with items still marked.
        updateState {
            copy(
                paymentState = paymentState.map { payments ->
                    payments.map {
                        it.copy(isSelected = false)
                    }
                },
                isSelectionMode = false
            )
        }
    }

}
