/*
 * Holds the consumer number and paying account chosen on the aggregator add-bill screen, both
 * seeded from the navigation argument. On continue, it emits a copy of that argument with both
 * values replaced as a one-off navigation event.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Reads its navigation argument from the SavedStateHandle through the screen's generated Args.
 */
class AggregatorAddBillViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The argument as received; onContinueClicked copies it and does not change it.
     */
    private val model: BillAggregatorNavModel =
        AggregatorAddBillFragmentArgs.fromSavedStateHandle(savedStateHandle).model

    private val _aggregatorData = MutableStateFlow(model)
    val aggregatorData: StateFlow<BillAggregatorNavModel> get() = _aggregatorData

    /**
     * Public and mutable so the screen can write the chosen account position; onContinueClicked
     * reads whatever value is current at the click.
     */
    val selectedAccountPosition = MutableStateFlow(model.selectedAccountPosition)

    /**
     * Written by the screen as the user types; it starts from the argument's consumer number.
     */
    val consumerNumber = MutableStateFlow(model.consumerNumber)

    // Emits false for an empty or whitespace-only consumer number, as the pay online screen does.
    val isConsumerNoValid: Flow<Boolean> = consumerNumber.map { it.isNotBlank() }

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is dropped, and emit
     * waits until an active collector takes it.
     */
    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events.asSharedFlow()

    // The confirm details screen runs the inquiry for the consumer number and account chosen here.
    fun onContinueClicked() = vmScopeLaunch {
        // Example: the argument holds consumer number 111 and position 0, the user types 123 and
        // picks position 2; the event then carries a copy with 123 and 2, and every other field is
        // unchanged.
        _events.emit(
            Events.NavigateToConfirmDetailsScreen(
                model.copy(
                    consumerNumber = consumerNumber.value,
                    selectedAccountPosition = selectedAccountPosition.value
                )
            )
        )
    }

    sealed class Events {
        data class NavigateToConfirmDetailsScreen(val model: BillAggregatorNavModel) : Events()
    }
}
