/*
 * Backs the transaction-type step with the state the screen binds to: the position of the chosen
 * type and the two amount fields. isFormValid turns that position into the Continue button's
 * enabled flag. onContinueClick sends an add or an edit to MyAlertsRepo and reports the outcome
 * through a channel that the screen reads as uiState.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selecttransactiontype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The alert's last step: the transaction type and the amount range. Continue adds the alert on the
 * account and e-mails chosen before, or edits the alert that the list opened.
 */
class SelectTransactionTypeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val myAlerts by lazy { MyAlertsRepo }
    private val args = SelectTransactionTypeArgs.fromSavedStateHandle(savedStateHandle)
    private val types = listOf(TYPE_DEBIT, TYPE_CREDIT)

    val details: LiveData<GetAlertInfo.DataTable?> = MutableLiveData(args.details)
    val transactionTypelist: LiveData<List<String>?> = MutableLiveData(types)
    /**
     * Starts at the opened alert's type, so "Debit" gives 0 and "Credit" gives 1. A new alert, or
     * a type not in the list, gives indexOf's -1, which means nothing is chosen.
     */
    val selectedItemPosition = MutableStateFlow(types.indexOf(args.details?.transType))
    val greaterThan = MutableStateFlow("")
    val lessThan = MutableStateFlow("")
    /**
     * Only ever written by isFormValid's onEach, so it changes only while that flow is being
     * collected.
     */
    var btnState = false

    /**
     * A default Channel has no buffer. Each send waits for the screen to receive it, and each
     * state reaches one collector once.
     */
    private val channel = Channel<UIState>()
    val uiState: Flow<UIState> = channel.receiveAsFlow()

    /**
     * Emits true once a type is picked (the position is not -1) and copies each emitted value into
     * btnState.
     */
    fun isFormValid(): Flow<Boolean> = selectedItemPosition.map { it != -1 }.onEach { btnState = it }

    fun onContinueClick() = vmScopeLaunch {
        showLoader()
        val type = types[selectedItemPosition.value]
        // An empty alertID means the screen was opened to add an alert. Any other id edits that
        // alert, using the same fields.
        val result = if (args.alertID.isEmpty()) {
            myAlerts.addTransactionAlert(args.accountID, args.email, type, greaterThan.value, lessThan.value)
        } else {
            myAlerts.editTransactionAlert(args.alertID, args.accountID, args.email, type, greaterThan.value, lessThan.value)
        }
        hideLoader()
        // The loader is already hidden at this point. A call that succeeds but carries a response
        // code that isn't a success still ends in ShowError with the server's message. A null
        // message becomes an empty string.
        when (result) {
            is Result.Success -> channel.send(
                if (result.data.response.isSuccessful()) UIState.ShowSuccessDialog(result.data.strReturnMessage ?: "")
                else UIState.ShowError(result.data.strReturnMessage ?: "")
            )
            is Result.Error -> channel.send(UIState.ShowError(result.error))
        }
    }

    sealed class UIState {
        data class ShowSuccessDialog(val msg: String) : UIState()
        data class ShowError(val msg: String) : UIState()
    }

    companion object {
        const val TYPE_DEBIT = "Debit"
        const val TYPE_CREDIT = "Credit"
    }
}
