/*
 * Counts down from two hours in one-second steps and publishes each step as an immutable
 * CounterState through a StateFlow, starting as soon as the view model is built. getFormattedTime
 * turns the remaining seconds into whole hours and rounded-up minutes, using a format string built
 * at runtime by decodeString. decodeString maps a table of characters, takes the characters two at
 * a time and fills each output pair by one of several index rules, then XORs every output
 * character. Three helpers fetch a Method from HiddenMethods and call it by reflection;
 * decodeString calls them in a fixed order, all sharing one PairCipherState.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.counter

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import guard.HiddenMethods
import guard.PairCipherState
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SACounterViewModel() : BaseViewModel() {
    private val _uiState = MutableStateFlow(CounterState())
    /**
     * Read-only view of _uiState, so only this class can publish new states.
     */
    val uiState: StateFlow<CounterState> = _uiState

    init {
        // Runs from construction, so the countdown lasts as long as viewModelScope and stops when
        // the view model is cleared.
        startCountdown()
    }

    private fun startCountdown() {
        viewModelScope.launch {
            // Rereads the current state on every pass, so the loop ends once a step leaves 0
            // seconds, with progress 0.
            while (_uiState.value.remainingTimeInSec > 0L) {
                delay(1000L)

                val updatedTime = _uiState.value.remainingTimeInSec - 1
                // Float division: after the first tick of the default state, 7199 / 7200 gives
                // about 0.99986.
                val updatedProgress = updatedTime.toFloat() / (_uiState.value.totalTimeInSec)
                _uiState.value = _uiState.value.copy(
                    remainingTimeInSec = updatedTime,
                    progress = updatedProgress
                )
            }
        }
    }

    data class CounterState(
        val progress: Float = 1f,
        val totalTimeInSec: Long = 3600L * 2,
        val remainingTimeInSec: Long = totalTimeInSec
    ) {
        fun getFormattedTime(): String {
            // Minutes round up, so 61 seconds shows 0 hours 2 minutes, and 7200 seconds shows 2
            // hours 0 minutes.
            var hours = remainingTimeInSec / 3600
            var minutes = Math.ceil(((remainingTimeInSec % 3600) / 60.0)).toInt()

            // Rounding up can reach 60: for 3599 seconds, ceil(59.98) is 60, which becomes 1 hour
            // 0 minutes.
            if (minutes == 60) {
                hours += 1
                minutes = 0
            }
            // Only the sign of this value is used, moving the key byte passed to decodeString to
            // 22, 23 or 24.
            val maxVolume = AudioTrack.getMaxVolume()
            val format = decodeString(
                charArrayOf(),
                TextUtils.lastIndexOf("", '0', 0) + 8,
                (23 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toByte()
            ).intern()
            // Locale.UK keeps the digit style fixed whatever the device locale is.
            return String.format(Locale.UK, format, hours, minutes)
        }

        companion object {
            private val NAME_BYTES = byteArrayOf()
            /**
             * Optional table of characters; when null, decodeString skips the mapping step and
             * uses it unmapped.
             */
            private var cipherTable: CharArray? = charArrayOf()
            /**
             * Passed through mapChar to get the row width, called size, that turns a row and
             * column into a table index.
             */
            private var cipherKey: Char = '\u0cf0'

            // Decodes an encrypted string literal through a pair-substitution table.
            private fun decodeString(chars: CharArray, length: Int, key: Byte): String {
                val state = PairCipherState()
                var alphabet = cipherTable
                if (alphabet != null) {
                    // Maps each table entry through mapChar into a new array, leaving cipherTable
                    // itself unchanged.
                    val mapped = CharArray(alphabet.size)
                    for (index in alphabet.indices) {
                        mapped[index] = mapChar(
                            alphabet[index],
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 320,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (TextUtils.indexOf("", "", 0) + 3213).toChar()
                        )
                    }
                    alphabet = mapped
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The fourth argument depends only on the sign of elapsedRealtime, giving 3211,
                // 3212 or 3213 as a char.
                val size = mapChar(
                    cipherKey,
                    320 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3212).toChar()
                ).code
                val out = CharArray(length)
                val pairLength: Int
                // An odd length leaves one character without a partner, so the last one is decoded
                // alone by subtracting key, before the pair loop runs.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    out[pairLength] = (chars[pairLength].code - key).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = chars[state.index]
                        state.second = chars[state.index + 1]
                        // Two equal characters are not looked up in the table; key is just
                        // subtracted from each.
                        if (state.first == state.second) {
                            out[state.index] = (state.first.code - key).toChar()
                            out[state.index + 1] = (state.second.code - key).toChar()
                        } else {
                            val column = findColumn(state, size)
                            // When findColumn returns the second column, the first output comes
                            // from shiftRows and the second straight from row2 and col2.
                            if (column == state.col2) {
                                val firstIndex = shiftRows(state, size)
                                val secondIndex = state.row2 * size + state.col2
                                out[state.index] = alphabet!![firstIndex]
                                out[state.index + 1] = alphabet[secondIndex]
                            } else if (state.row1 == state.row2) {
                                // Same row: both columns step left by one and wrap, so with size
                                // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.col1 = (state.col1 + size - 1) % size
                                state.col2 = (state.col2 + size - 1) % size
                                val firstIndex = state.row1 * size + state.col1
                                val secondIndex = state.row2 * size + state.col2
                                out[state.index] = alphabet!![firstIndex]
                                out[state.index + 1] = alphabet[secondIndex]
                            } else {
                                // Otherwise the columns are swapped: the first output takes row1
                                // with col2, and the second takes row2 with col1.
                                val firstIndex = state.row1 * size + state.col2
                                val secondIndex = state.row2 * size + state.col1
                                out[state.index] = alphabet!![firstIndex]
                                out[state.index + 1] = alphabet[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                for (index in 0 until length) {
                    // Applies to every character, including the odd last one and the equal pairs
                    // decoded by subtraction.
                    out[index] = (out[index].code xor 0x359a).toChar()
                }
                return String(out)
            }

            private fun mapChar(value: Char, first: Int, second: Int, third: Char): Char {
                try {
                    // Uses the cached Method when there is one; otherwise it loads it with a
                    // single int parameter, matching value.code below.
                    var method = HiddenMethods.cached(1367257159)
                    if (method == null) {
                        method = HiddenMethods.load(
                            first, second, third, -283978279, false, lookupName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    return (method as Method).invoke(null, value.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so callers see the invoked method's
                    // own exception instead of the reflection wrapper.
                    throw e.cause ?: e
                }
            }

            private fun findColumn(state: PairCipherState, size: Int): Int {
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType!!
                try {
                    var method = HiddenMethods.cached(-171403031)
                    if (method == null) {
                        method = HiddenMethods.load(
                            TextUtils.getOffsetAfter("", 0) + 112,
                            6 - TextUtils.indexOf("", "", 0),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            1269103991, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(
                                objectType, objectType, intType, objectType, objectType, intType, objectType,
                                objectType, intType, objectType, objectType, intType, objectType
                            )
                        )
                    }
                    // The arguments must follow the order of the thirteen parameter types given to
                    // load: state and size, each type in the same slot.
                    return (method as Method).invoke(
                        null, state, state, size, state, state, size, state, state, size, state, state, size, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            private fun shiftRows(state: PairCipherState, size: Int): Int {
                val objectType = Any::class.java
                val intType = Int::class.javaPrimitiveType!!
                try {
                    var method = HiddenMethods.cached(-269196218)
                    if (method == null) {
                        // Only the sign of the thread time matters; it moves the second argument
                        // to 4, 5 or 6.
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = HiddenMethods.load(
                            TextUtils.indexOf("", "", 0) + 302,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5,
                            (TextUtils.indexOf("", "", 0) + 17106).toChar(),
                            1368916440, false, lookupName(0, 3, 0),
                            arrayOf<Class<*>>(
                                objectType, objectType, intType, intType, objectType, objectType,
                                intType, intType, objectType, intType, objectType
                            )
                        )
                    }
                    // Same pattern as findColumn, with eleven arguments matching the types passed
                    // to load.
                    return (method as Method).invoke(
                        null, state, state, size, size, state, state, size, size, state, size, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Builds the name used to look up a hidden method.
            private fun lookupName(step: Int, start: Short, length: Byte): String {
                val source = NAME_BYTES
                // Each byte after the first subtracts the next NAME_BYTES value. With length 0, as
                // in every call here, the loop stores only start + 117 and returns before it reads
                // NAME_BYTES.
                var value = start + 117
                var position = 4 - step * 3
                val last = length * 2
                val bytes = ByteArray(last + 1)
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // Masking with 0xff turns each signed byte into a char from 0 to 255.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    val delta = source[position]
                    position++
                    value += -delta
                }
            }
        }
    }
}
