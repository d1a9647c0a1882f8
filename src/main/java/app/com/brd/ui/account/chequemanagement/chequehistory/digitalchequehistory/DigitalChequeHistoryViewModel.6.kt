/*
 * Keeps the digital cheque history for a screen. A cheque click is sent as a one-off navigation
 * event through a buffered channel. A date-range request filters the held cheque list into a state
 * flow.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.view.ViewConfiguration
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import app.com.brd.utils.toDate
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class DigitalChequeHistoryViewModel : BaseViewModel() {

    sealed class DigitalChequeHistoryEvent {
        data class NavigateToChequeDetail(val item: UnifiedChequeModel) : DigitalChequeHistoryEvent()
    }

    /**
     * BUFFERED lets send queue events without suspending while no collector is active, up to the
     * buffer capacity.
     */
    private val _digitalChequeHistoryChannel = Channel<DigitalChequeHistoryEvent>(Channel.BUFFERED)

    private val _listItems = MutableStateFlow<List<UnifiedChequeModel>>(emptyList())

    /**
     * Filtering reads this list but never replaces it, so each range request starts again from the
     * full set.
     */
    private var chequesList: List<UnifiedChequeModel> = emptyList()

    /**
     * Sending happens in the view model scope, so the caller doesn't suspend.
     */
    fun onChequeItemClicked(item: UnifiedChequeModel) = vmScopeLaunch {
        _digitalChequeHistoryChannel.send(DigitalChequeHistoryEvent.NavigateToChequeDetail(item))
    }

    suspend fun getAllChequeHistoryData(startDate: String?, endDate: String?) {
        // the patterns passed to toDate are kept encrypted and decrypted at runtime
        val startFormat = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null, startFormat)
        val startingDate = startDate.toDate((startFormat[0] as String).intern())
        val endFormat = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), null, (android.os.Process.myTid() shr 22) + 127, null, endFormat)
        val endingDate = endDate.toDate((endFormat[0] as String).intern())
        // A cheque is kept only if chequeDate_2 falls within both bounds, inclusive, and a null
        // date drops it; with bounds day 1 and day 10, day 10 is kept and day 11 is dropped.
        _listItems.emit(chequesList.filter { list ->
            list.chequeDate_2?.let { date ->
                date >= startingDate && date <= endingDate
            } ?: false
        })
    }
}
