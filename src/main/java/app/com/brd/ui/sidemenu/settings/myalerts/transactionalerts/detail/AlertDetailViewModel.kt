/*
 * Holds one alert handed over through SavedStateHandle and lets the screen delete it or load its
 * info list through MyAlertsRepo. Each network call shows the loader, runs in vmScopeLaunch and
 * hides the loader on Success or Error. Data goes to alertsInfoList, while messages go out as
 * one-off UIState events on a channel that the screen reads as uiState. The saved-state key is
 * built at construction by a companion routine that maps character pairs through a grid and
 * reaches helper methods by reflection. getAlertInfo needs details to hold an alert with a
 * non-null userAlertID.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.detail

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.myalertsmodels.GetAlert
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import app.com.brd.data.repo.MyAlertsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import support.MethodCache
import support.PairCipherState

class AlertDetailViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction and never reassigned, since only the LiveData type is kept; the
     * value is null if the handle has no entry under the computed key.
     */
    private val details: LiveData<GetAlert.DataTable> =
        MutableLiveData<GetAlert.DataTable>().apply {
            // The key comes from decodeKey and is interned, so equal keys share one String
            // instance.
            value = savedStateHandle.get<GetAlert.DataTable>(
                decodeKey(
                    charArrayOf(),
                    7 - ExpandableListView.getPackedPositionType(0L),
                    (79 - ImageFormat.getBitsPerPixel(0)).toByte()
                ).intern()
            )
        }
    /**
     * Resolved on first use, which is inside deleteAlert or getAlertInfo.
     */
    private val myAlerts by lazy { MyAlertsRepo }

    private val _alertsInfoList = MutableLiveData<List<GetAlertInfo.DataTable>>()
    /**
     * Written only by getAlertInfo, and only when the reply is successful and its dataTable is
     * non-empty.
     */
    val alertsInfoList: LiveData<List<GetAlertInfo.DataTable>> = _alertsInfoList

    fun getDetails(): LiveData<GetAlert.DataTable> = details
    /**
     * One-shot events for the screen; the message is an empty string whenever the reply carries a
     * null strReturnMessage.
     */
    sealed class UIState {
        data class ShowError(val msg: String) : UIState()
        data class ShowSuccessDialog(val msg: String) : UIState()
    }

    //using RECEIVE CHANNEL instead livedata
    private val _uiState = Channel<UIState>()
    /**
     * With the default Channel() capacity each send suspends until the screen collects, and
     * receiveAsFlow hands each event to a single collector, so events are not replayed after
     * rotation.
     */
    val uiState = _uiState.receiveAsFlow()

    /**
     * A transport Success whose response fails isSuccessful is still reported as ShowError, so the
     * screen sees the success dialog only when both checks pass.
     */
    fun deleteAlert(alertType: String, alertId: String) {
        showLoader();
        vmScopeLaunch {
            val response = myAlerts.deleteAlert(alertType, alertId)
            when (response) {
                is Result.Success -> {
                    hideLoader()
                    val alertInfo = response.data
                    if (!alertInfo.response.isSuccessful())
                        _uiState.send(UIState.ShowError(alertInfo.strReturnMessage ?: ""))
                    else
                        _uiState.send(UIState.ShowSuccessDialog(alertInfo.strReturnMessage ?: ""))
                }
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.ShowError(response.error))
                }
            }
        }
    }

    /**
     * Precondition: details must hold a value with userAlertID set, or the !! operators throw
     * inside the coroutine; the id is passed through trimDot before the request.
     */
    fun getAlertInfo() {
        showLoader()
        vmScopeLaunch {
            when (val response =
                myAlerts.getAlertInfo(getDetails().value!!.userAlertID!!.trimDot())) {
                is Result.Success -> {
                    hideLoader()
                    val alertInfo = response.data
                    if (!alertInfo.response.isSuccessful()) {
                        _uiState.send(UIState.ShowError(alertInfo.strReturnMessage ?: ""))
                    } else {
                        // postValue is used, so the list may be set from a non-main thread; a
                        // successful reply with a null or empty table is treated as an error with
                        // the server message.
                        if (!alertInfo.dataTable.isNullOrEmpty()) _alertsInfoList.postValue(alertInfo.dataTable)
                        else _uiState.send(UIState.ShowError(alertInfo.strReturnMessage ?: ""))


                    }
                }
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.ShowError(response.error))
                }
            }
        }
    }

    /**
     * The counters below are shared by every instance; each decodeKey call updates them, and the
     * equal-pair branch reads them to choose how to decode.
     */
    companion object {
        // substitution table and width seed used by decodeKey
        private val substitutionTable: CharArray? = charArrayOf()
        private val tableSeed = '\u0cf5'
        private val nameBytes = byteArrayOf()
        private var evenCounter = 0
        private var oddCounter = 1

        // Decodes an obfuscated string: char pairs are mapped through the substitution table, then xor-ed
        private fun decodeKey(cipher: CharArray, length: Int, shift: Byte): String {
            // Carries the current pair's characters and position, plus grid rows and columns that
            // only the reflective helpers and the same-row branch assign.
            val state = PairCipherState()
            var table = substitutionTable
            // Every table entry is passed through a one-int method found by reflection, and the
            // converted copy replaces the table before any lookup.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    decoded[index] = invokeHidden(1367257159, arrayOf<Any>(table[index].code)) {
                        MethodCache.resolveMethod(
                            320 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            KeyEvent.keyCodeFromString("") + 6,
                            (3213 - Color.blue(0)).toChar(),
                            -283978279, false, hiddenName(2, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    } as Char
                }
                table = decoded
            }
            // width is the column count of the grid formed by the table and comes from the same
            // reflective method applied to tableSeed.
            val width = (invokeHidden(1367257159, arrayOf<Any>(tableSeed.code)) {
                MethodCache.resolveMethod(
                    319 - ExpandableListView.getPackedPositionChild(0L),
                    6 - View.resolveSize(0, 0),
                    (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                    -283978279, false, hiddenName(2, -1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char).code
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character without a partner, so it is decoded alone by
            // subtracting shift; for example, length 5 gives pairs (0,1) and (2,3) and a lone
            // index 4.
            if (length % 2 != 0) {
                oddCounter = (evenCounter + 93) % 128
                pairEnd = length - 1
                result[pairEnd] = (cipher[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // Pairs are only processed when at least one full pair exists.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.firstChar = cipher[state.position]
                    state.secondChar = cipher[state.position + 1]
                    // Equal characters bypass the grid, and the parity of the shared counter picks
                    // between two arithmetic rules.
                    if (state.firstChar == state.secondChar) {
                        val counter = oddCounter + 5
                        evenCounter = counter % 128
                        if (counter % 2 != 0) {
                            result[state.position] = (state.firstChar.code / shift).toChar()
                            result[state.position shr 1] = (state.secondChar.code + shift).toChar()
                        } else {
                            result[state.position] = (state.firstChar.code - shift).toChar()
                            result[state.position + 1] = (state.secondChar.code - shift).toChar()
                        }
                    } else {
                        // This reflective call receives state and width, and the branches below
                        // rely on the rows and columns it leaves in state.
                        val pairCode = invokeHidden(
                            -171403031,
                            arrayOf<Any>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                        ) {
                            MethodCache.resolveMethod(
                                111 - TextUtils.indexOf("", '0'),
                                7 - SystemClock.elapsedRealtime().sign,
                                View.resolveSize(0, 0).toChar(),
                                1269103991, false, hiddenName(0, -1, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        } as Int
                        if (pairCode == state.secondColumn) {
                            val firstIndex = invokeHidden(
                                -269196218,
                                arrayOf<Any>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                            ) {
                                MethodCache.resolveMethod(
                                    TextUtils.indexOf("", '0') + 303,
                                    6 - ExpandableListView.getPackedPositionType(0L),
                                    (Color.alpha(0) + 17106).toChar(),
                                    1368916440, false, hiddenName(3, -1, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            } as Int
                            // Grid cells are stored row by row, so with width 5, row 2 and column
                            // 3 map to index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            oddCounter = (evenCounter + 23) % 128
                            // Same row: each column steps one to the left with wraparound, and
                            // adding width - 1 keeps the value non-negative; with width 5, column
                            // 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                            oddCounter = (evenCounter + 27) % 128
                        } else {
                            // Different rows and columns: the two characters swap columns, taking
                            // the other corners of their rectangle.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // Every output character, including the lone tail, is xor-ed with the same constant as
            // the last step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Invokes a method looked up at runtime, rethrowing the cause of a failed call
        private fun invokeHidden(cacheKey: Int, args: Array<Any>, resolve: () -> Any?): Any? {
            // A cached Method is used if present, otherwise resolve supplies one; it is invoked as
            // a static method, and because reflection wraps thrown exceptions the cause is
            // rethrown so callers see the original error.
            try {
                val method = MethodCache.cachedMethod(cacheKey) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a method looked up at runtime
        private fun hiddenName(first: Int, second: Int, third: Byte): String {
            // The first output byte is first + 117, and each later byte subtracts the next
            // nameBytes entry, starting at index second + 5.
            var offset = second + 4
            var current = first + 117
            val bytes = nameBytes
            // With third = 0, as in every call here, size is 1, so the loop stores one byte and
            // returns before reading nameBytes.
            val size = third * 3 + 1
            val out = ByteArray(size)
            var index = 0
            if (bytes == null) {
                current = offset + -size
            }
            while (true) {
                val next = index + 1
                out[index] = current.toByte()
                if (next == size) {
                    // each byte becomes one char, as String(bytes, 0) does
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                // offset is advanced before the read, so the first entry used sits one past second
                // + 4.
                offset++
                current += -bytes[offset]
                index = next
            }
        }
    }
}
