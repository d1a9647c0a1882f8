/*
 * Loads the user's alerts through MyAlertsRepo when the view model is created and keeps only rows
 * whose strAlertType equals a string rebuilt by decodeString. The kept rows go out through
 * alertsList, an empty result sets noDataFound, and backend failures become ShowError events on a
 * channel read as a flow. toggleAlert sends one alert to the repo and reports the backend message
 * as a success dialog or an error. Both calls show the loader before launching and hide it when a
 * Result arrives. The file-level decodeString runs char pairs through 16 rounds whose step
 * functions are fetched from MethodRegistry, and nameOf builds the lookup name for that registry.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import android.graphics.Color
import android.media.AudioTrack
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.myalertsmodels.GetAlert
import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import guard.DecodeState
import guard.MethodRegistry
import java.lang.reflect.Method

class ListOfAlertsViewModel : BaseViewModel() {

    /**
     * Lazy delegate, so the repo is first touched by the getAlert call in init.
     */
    private val myAlerts by lazy { MyAlertsRepo }

    // events channel
    private val listOfAlertsEventsChannel = kotlinx.coroutines.channels.Channel<ListOfAlertsEvent>()
    /**
     * The default Channel is rendezvous, so each send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to only one collector.
     */
    val listOfAlertsEvents = listOfAlertsEventsChannel.receiveAsFlow()

    // property to hold the response of the api
    private val _alertsList = MutableLiveData<List<GetAlert.DataTable>>()
    /**
     * Read-only view of the list; updates arrive through postValue, so they may be posted from a
     * background thread.
     */
    val alertsList: LiveData<List<GetAlert.DataTable>> get() = _alertsList

    // check if any data is available or not
    val noDataFound = MutableStateFlow(false)

    /**
     * The fetch starts at construction, so the loader is shown as soon as the view model exists.
     */
    init {
        // on init get alerts list from api
        getAlert()
    }

    /** Get all alerts */
    fun getAlert() {

        // The loader is shown before launching, and each branch of the when below hides it again.
        showLoader()
        vmScopeLaunch {
            when (val r = myAlerts.getAlert()) {

                // handle success event
                is Result.Success -> {
                    hideLoader()
                    val response = r.data

                    // There are three outcomes: a success with rows goes to filtering, a success
                    // with no rows sets noDataFound, and anything else sends ShowError with the
                    // backend message or an empty string.
                    if (response.response.isSuccessful() && response.dataTable.isNullOrEmpty().not()) {

                        // View.combineMeasuredStates(0, 0) is 0 | 0 = 0, so the length argument is
                        // 17. The decoded value is interned and compared with each row's alert
                        // type.
                        val banking = response.dataTable?.let { table ->
                            table.filter {
                                it.strAlertType == decodeString(View.combineMeasuredStates(0, 0) + 17, charArrayOf()).intern()
                            }
                        }

                        // If the filter leaves nothing, noDataFound is set instead of posting an
                        // empty list, so observers keep whatever list they last received.
                        if (banking?.isNotEmpty() == true) {
                            _alertsList.postValue(banking)
                        } else {
                            noDataFound.emit(true)
                        }

                    } else if (response.response.isSuccessful() && response.dataTable.isNullOrEmpty()) {
                        noDataFound.emit(true)
                    } else {
                        listOfAlertsEventsChannel.send(ListOfAlertsEvent.ShowError(response.strReturnMessage ?: ""))
                    }
                }

                // handle error event
                is Result.Error -> {
                    // A transport error goes both to the base sendErrorEvent and to a ShowError
                    // event, so the screen may be notified twice.
                    hideLoader()
                    sendErrorEvent(r.error)
                    listOfAlertsEventsChannel.send(ListOfAlertsEvent.ShowError(r.error))
                }
            }
        }
    }

    /** toggle[activate/deactivate] specific alert */
    fun toggleAlert(alert: GetAlert.DataTable) {

        showLoader()
        vmScopeLaunch {
            // The list is not reloaded after a toggle here. The screen only gets the backend
            // message.
            when (val r = myAlerts.toggleAlert(alert)) {

                // handle success event
                is Result.Success -> {
                    hideLoader()
                    val response = r.data
                    if (response.response.isSuccessful()) {
                        listOfAlertsEventsChannel.send(ListOfAlertsEvent.ShowSuccessDialog(response.strReturnMessage ?: ""))
                    } else {
                        listOfAlertsEventsChannel.send(ListOfAlertsEvent.ShowError(response.strReturnMessage ?: ""))
                    }

                }
                // handle error event
                is Result.Error -> {
                    // Unlike getAlert, a transport error here goes only to sendErrorEvent, with no
                    // ShowError event.
                    hideLoader()
                    sendErrorEvent(r.error)
                }
            }
        }
    }

    /**
     * One-shot UI events carried by listOfAlertsEventsChannel.
     */
    sealed class ListOfAlertsEvent {

        /** Display error message received from backend */
        data class ShowError(val msg: String) : ListOfAlertsEvent()

        /** Display success message received from backend */
        data class ShowSuccessDialog(val msg: String) : ListOfAlertsEvent()
    }

}

private val nameBytes: ByteArray? = byteArrayOf()
/**
 * decodeCounter is only read, so counter in decodeString is always 15. That is odd, so the else
 * branch that reads data[index] and data[index + 1] is the one taken.
 */
private var decodeCounter = 0
private var decodeParity = 1
private val firstShiftKey = '\ud05b'
private val firstCallKey = '\uc522'
private val secondShiftKey = '\uf2a9'
private val secondCallKey = '\udb41'

/** Decodes a string stored as char pairs, each pair run through 16 reflectively loaded rounds. */
private fun decodeString(length: Int, data: CharArray): String {
    val state = DecodeState()
    val result = CharArray(data.size)
    state.index = 0
    val pair = CharArray(2)
    while (state.index < data.size) {
        val counter = decodeCounter + 15
        decodeParity = counter % 128
        if (counter % 2 == 0) {
            pair[1] = data[state.index]
            pair[0] = data[state.index shl 1]
        } else {
            pair[0] = data[state.index]
            pair[1] = data[state.index + 1]
        }
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds. In each round one
        // half is recomputed from the other using a left-shift-by-4 term plus a key, the current
        // sum, and a right-shift-by-5 term.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val high = pair[1]
            val low = pair[0]
            val mixedLow = (low.code + sum) xor
                ((low.code shl 4) + (firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedLow = low.code ushr 5
            val newHigh: Char
            try {
                // On a cache miss, the load arguments come from static platform calls that do not
                // depend on the pair. The same id is looked up again in later rounds.
                var method = MethodRegistry.cached(-1840227751)
                if (method == null) {
                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 392
                    val minVolume = AudioTrack.getMinVolume()
                    val second = 10 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val third = (52783 - View.MeasureSpec.getSize(0)).toChar()
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodRegistry.load(
                        first, second, third, 742145991, false,
                        nameOf(b.toInt(), b1, (b1 + 1).toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                newHigh = (method as Method).invoke(null, high.code, mixedLow, shiftedLow, firstCallKey.code) as Char
            } catch (e: Throwable) {
                // Unwraps the cause so the invoked method's own exception surfaces instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            // The high half is replaced first, and the low half's update below is computed from
            // this new high value.
            pair[1] = newHigh
            val oldLow = pair[0]
            val mixedHigh = (newHigh.code + sum) xor
                ((newHigh.code shl 4) + (secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedHigh = newHigh.code ushr 5
            val newLow: Char
            try {
                // Uses the same registry id as the first half-step, so both half-steps use one
                // method once it is cached.
                var method = MethodRegistry.cached(-1840227751)
                if (method == null) {
                    val first = Color.argb(0, 0, 0, 0) + 392
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val second = 11 - zoomControlsTimeout.compareTo(0L)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val third = (52782 - packedPositionForChild.compareTo(0L)).toChar()
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    method = MethodRegistry.load(
                        first, second, third, 742145991, false,
                        nameOf(b.toInt(), b1, (b1 + 1).toShort()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                newLow = (method as Method).invoke(null, oldLow.code, mixedHigh, shiftedHigh, secondCallKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newLow
            sum -= 40503
            round++
            decodeParity = (decodeCounter + 97) % 128
        }
        // After the 16 rounds, the pair is written back at index and index + 1.
        result[state.index] = pair[0]
        result[state.index + 1] = pair[1]
        try {
            var method = MethodRegistry.cached(874239138)
            if (method == null) {
                val first = 408 - (android.os.Process.myPid() shr 22)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val second = 5 - packedPositionForChild.compareTo(0L)
                val third = (MotionEvent.axisFromString("") + 1).toChar()
                val b: Byte = 1
                val b1 = (-b).toByte()
                method = MethodRegistry.load(
                    first, second, third, -1971867332, false,
                    nameOf(b.toInt(), b1, (b1 + 1).toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            // advances the position in the state
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(result, 0, length)
}

/** Builds the lookup name passed to the method registry. */
private fun nameOf(start: Int, offset: Byte, size: Short): String {
    // Both call sites pass offset -1 and size (-1 + 1) = 0, so result has 1 - 0 = 1 byte and last
    // is 0. The loop writes value (start * 3 + 118) once and returns before reading nameBytes.
    var value = start * 3 + 118
    val bytes = nameBytes
    var index = offset + 4
    val scaled = size * 3
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var pos: Int
    // nameBytes is non-null in the shown code, so the branch that replaces value with index + last
    // is not reached from here.
    if (bytes == null) {
        pos = 0
        value = index + last
    } else {
        pos = 0
    }
    while (true) {
        result[pos] = value.toByte()
        index++
        val next = pos + 1
        if (pos == last) {
            // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars as
            // result has bytes.
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = bytes!![index]
        pos = next
        value += delta
    }
}
