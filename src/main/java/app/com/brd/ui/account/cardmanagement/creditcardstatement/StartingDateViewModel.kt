/*
 * Offers the last twelve months as starting dates for a card statement and emits the chosen month
 * together with the card when the user proceeds. The list is built once in init. The choice is an
 * index in selectedItemPosition, where -1 means none; btnState and isFormValid both read it.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.monthsAgo
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StartingDateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val card: CreditCardModel = StartingDateFragmentArgs.fromSavedStateHandle(savedStateHandle).card

    private val _monthslist = MutableLiveData<List<String>>()
    val monthslist: LiveData<List<String>> get() = _monthslist

    val selectedItemPosition = MutableStateFlow(-1)

    val btnState: Boolean
        get() = selectedItemPosition.value >= 0

    private val _startingDateEvents = Channel<StartingDateEvents>()
    val startingDateEvents = _startingDateEvents.receiveAsFlow()

    init {
        val today = Calendar.getInstance()
        val format = SimpleDateFormat("MMMM yyyy", Locale.US)
        // Index i runs from 0 until 12, each entry formatted from monthsAgo(i) as the full month
        // name and four-digit year in US English, so the list's order follows i.
        _monthslist.value = (0 until MONTHS_COUNT).map { format.format(today.monthsAgo(it)) }
    }

    fun isFormValid(): Flow<Boolean> = selectedItemPosition.map { it >= 0 }

    fun onProceedNext() {
        val position = selectedItemPosition.value
        val months = monthslist.value ?: return
        // Does nothing while no month is chosen, as with the initial -1, or when the index falls
        // outside the list.
        if (position !in months.indices) return
        vmScopeLaunch {
            _startingDateEvents.send(StartingDateEvents.DateAndCard(card, months[position]))
        }
    }

    sealed class StartingDateEvents {
        data class DateAndCard(val model: CreditCardModel, val date: String) : StartingDateEvents()
    }

    private companion object {
        const val MONTHS_COUNT = 12
    }
}
