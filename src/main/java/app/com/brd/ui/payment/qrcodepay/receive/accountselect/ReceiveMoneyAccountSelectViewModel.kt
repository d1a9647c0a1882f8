package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import app.com.brd.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dynamic Raast QR's account and validity: the account to be paid into and the date the QR stays valid till (a
 * day, a week, a month from today, or a date picked). Written from ReceiveMoneyAccountSelectFragment and its observer
 * pieces (ReceiveMoneyAccountSelectObserverLambda, ObserverLambda0/1); the amount step reads the date as
 * "dd MMMM yyyy" (p2pQrStringToDate).
 */
class ReceiveMoneyAccountSelectViewModel : BaseViewModel() {

    val selectedAccountPosition = MutableStateFlow(0)
    val selectedFieldPosition = MutableStateFlow(-1)
    val customDate = MutableStateFlow("")

    private val _dateItemsList = MutableStateFlow(
        listOf(R.string.valid_one_day, R.string.valid_one_week, R.string.valid_one_month, R.string.custom_date)
            .map { SharedAppBuilder.getString(it) }
    )
    val dateItemsList = _dateItemsList.asStateFlow()

    private val eventsChannel = Channel<ReceiveMoneyAccountSelectEvents>()
    val receiveMoneyAccountSelectEvents: Flow<ReceiveMoneyAccountSelectEvents> = eventsChannel.receiveAsFlow()

    fun onCustomClicked(position: Int) = vmScopeLaunch {
        if (position == CUSTOM_POSITION) eventsChannel.send(ReceiveMoneyAccountSelectEvents.OpenDatePicker)
    }

    fun onContinueClicked() = vmScopeLaunch {
        val position = selectedFieldPosition.value
        val date = if (position == CUSTOM_POSITION) customDate.value else {
            val calendar = Calendar.getInstance()
            when (position) {
                0 -> calendar.add(Calendar.DAY_OF_MONTH, 1)
                1 -> calendar.add(Calendar.DAY_OF_MONTH, 7)
                else -> calendar.add(Calendar.MONTH, 1)
            }
            SimpleDateFormat(SharedAppBuilder.getString(R.string.date_format_ddMMMMyyyy), Locale.US).format(calendar.time)
        }
        if (position == -1 || date.isBlank()) return@vmScopeLaunch
        eventsChannel.send(ReceiveMoneyAccountSelectEvents.NavigateToAmount(date, selectedAccountPosition.value))
    }

    sealed class ReceiveMoneyAccountSelectEvents {
        data object OpenDatePicker : ReceiveMoneyAccountSelectEvents()
        data class NavigateToAmount(val selectedDate: String, val accountPosition: Int) : ReceiveMoneyAccountSelectEvents()
    }

    companion object {
        const val CUSTOM_POSITION = 3
    }
}
