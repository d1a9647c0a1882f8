/*
 * Drives a change of the daily QR transaction limit. A typed amount is checked against a ceiling,
 * an OTP is requested, and the OTP and amount are then sent to change the limit. Each outcome is
 * pushed as a UIState event through a channel that the screen collects as a flow, and the loader
 * is shown and hidden around each network call. Callers run onDoneClick (or generateOtp) first,
 * then changeQrLimit once the user has the OTP. Request values and error text are built at run
 * time by companion helpers that pass characters through reflectively resolved methods.
 */
package app.com.brd.ui.sidemenu.settings.dailyQRLimit

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.repo.QRRepo
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.decrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.removeComma
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharPermuter
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class DailyQrTransLimitViewModel : BaseViewModel() {
    /**
     * Created lazily, so no OTP repository exists until generateOtp first runs.
     */
    private val repoOtp by lazy {
        OTPRepoImpl()
    }

    /**
     * One-shot events for the screen: the two objects carry no data, while the data classes carry
     * server or error text to display.
     */
    sealed class UIState {
        data object ShowOtpDialog : UIState()
        data object ShowFraudPopUp : UIState()

        data class ChangeLimitSuccess(val message : String) : UIState()
        data class Error(val error : String) : UIState()
    }

    /**
     * A default Channel() is a rendezvous channel, so send suspends inside the launched coroutine
     * until the collector takes the event, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val _uiState = Channel<UIState>()
    val uiState = _uiState.receiveAsFlow()

    fun onDoneClick(limitAmount : String) {
        try {
            // toInt throws on text that is not a whole number within Int range once removeComma
            // has run, and the catch below swallows it, so no event is sent and no OTP is
            // requested.
            val limit = limitAmount.removeComma().toInt()
            // The bound is exclusive: 50000 goes on to the OTP step, while 50001 gets the error
            // event.
            when(limit > 50000) {
                true ->  {
                    vmScopeLaunch {
                        sendErrorEvent(decodeShifted(144 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(),
                            45 - View.MeasureSpec.getMode(0), Color.alpha(0) + 10, false).intern())
                    }
                }
                false -> generateOtp()
            }
        } catch (e : Exception) {
            // The failure is only printed, and the screen receives no event.
            e.printStackTrace()
        }
    }

    fun generateOtp() {
        vmScopeLaunch {
            showLoader()
            // The first argument joins the decrypted user id and relationship id. The other
            // arguments are built by decodeStream, except one that is passed as an empty string.
            val result = repoOtp.generateOTPForAddition((APIHelper.userId.decrypt())+(APIHelper.relationshipId.decrypt()),
                decodeStream(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
                decodeStream(KeyEvent.keyCodeFromString("") + 1, charArrayOf()).intern(),
                decodeStream(AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    charArrayOf()).intern(),
                "",
                decodeStream(-ImageFormat.getBitsPerPixel(0), charArrayOf()).intern(),
                decodeStream(((Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf()).intern(),
                decodeStream(-Process.getGidForName(""), charArrayOf()).intern())
            // Both branches hide the loader before sending, so the dialog or error shows with the
            // loader already gone.
            when(result) {
                is Result.Success -> {
                    hideLoader()
                    if(result.data.response.isSuccessful()) {
                        _uiState.send(UIState.ShowOtpDialog)
                    } else {
                        // When the server reports failure with a null message, no event is sent.
                        result.data.strReturnMessage?.let {
                            _uiState.send(UIState.Error(it))
                        }
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.Error(result.error))
                }
            }
        }
    }

    /**
     * Meant to run after the OTP dialog. The amount is unformatted before sending, and no ceiling
     * check is made here.
     */
    fun changeQrLimit(otp : String, amount : String) {
        vmScopeLaunch {
            showLoader()
            val result = QRRepo.changeQrLimit(otp, amount.unFormatAmount())
            when(result) {
                is Result.Success -> {
                    hideLoader()
                    if(result.data.response.isSuccessful()) {
                        // A null server message becomes an empty string, so a success or an error
                        // event is sent on every response.
                        _uiState.send(UIState.ChangeLimitSuccess(result.data.outstrReturnMessage ?: ""))
                    } else _uiState.send(UIState.Error(result.data.outstrReturnMessage ?: ""))
                }
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.Error(result.error))
                }
            }
        }

    }

    companion object {
        /**
         * Passed as the second argument to the reflected character transforms. STREAM_KEY is also
         * XORed with a constant to seed CharPermuter.prepare.
         */
        private const val SHIFT_KEY = -1215772651
        private const val STREAM_KEY = -9218642056836333019L
        /**
         * Both name helpers are called with start 0, and with that argument they return before
         * reading these arrays, so the empty arrays are never indexed.
         */
        private val SHIFT_NAME_BYTES = byteArrayOf()
        private val STREAM_NAME_BYTES = byteArrayOf()

        // Offsets each char by the base, maps it through a reflectively loaded transform,
        // then optionally rotates and reverses the result.
        private fun decodeShifted(base : Int, chars : CharArray, length : Int, rotation : Int, reverse : Boolean) : String {
            // Nothing in this method increments state.index. The loops end only because the
            // reflected call in advanceShifted changes the holder.
            val state = IntHolder()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Requires chars.size >= length, otherwise the indexing here throws.
                state.value = chars[state.index].code
                result[state.index] = (base + state.value).toChar()
                val index = state.index
                val c = result[index]
                result[index] = try {
                    // MethodLookup.cached returns a method already resolved for this id; otherwise
                    // load resolves one from the given arguments.
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.load(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 448,
                        TextUtils.indexOf("", "", 0) + 6,
                        (59490 - TextUtils.lastIndexOf("", '0')).toChar(),
                        -1656254702, false, shiftName(0, -1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    (method as Method).invoke(null, c.code, SHIFT_KEY) as Char
                } catch (e : Throwable) {
                    // Method.invoke wraps the target's exception in an InvocationTargetException,
                    // so unwrapping it lets callers see the original exception.
                    throw e.cause ?: e
                }
                advanceShifted(state)
            }
            // Rotates left by rotation, which must not exceed length. For example, "abcde" with
            // rotation 2: copy[0..1] goes to result[3..4] and copy[2..4] goes to result[0..2],
            // giving "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // The reverse loop also depends on advanceShifted to move state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advanceShifted(state)
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * Passes the same holder as both arguments and discards the return value, so its only
         * effect can be on the holder.
         */
        private fun advanceShifted(state : IntHolder) {
            try {
                val method = MethodLookup.cached(-490233314) ?: MethodLookup.load(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 508,
                    Color.red(0) + 3,
                    (22441 - KeyEvent.keyCodeFromString("")).toChar(),
                    1554761600, false, shiftName(0, -1, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, state, state)
            } catch (e : Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Starts at 99 - seed and adds successive SHIFT_NAME_BYTES entries, beginning at index
         * offset + 5, giving 1 - 2*start bytes. With start 0 it writes one byte and returns. For
         * example, shiftName(0, -1, 1) yields the single byte 98.
         */
        private fun shiftName(start : Byte, offset : Byte, seed : Int) : String {
            val bytes = SHIFT_NAME_BYTES
            var position = offset + 4
            var value = 99 - seed
            val doubled = start * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same value.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[position]
            }
        }

        // Expands the chars with a key, then mixes each char after the first four through a
        // reflectively loaded transform; the first four chars are dropped from the result.
        private fun decodeStream(length : Int, chars : CharArray) : String {
            // Holds index and offset across the loop. As in decodeShifted, index advances only
            // through the second reflected call.
            val state = CharPermuter()
            // The output later drops the first four chars, so the prepared array carries a
            // four-char head.
            val result = CharPermuter.prepare(STREAM_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, length)
            state.index = 4
            while (state.index < result.size) {
                state.offset = state.index - 4
                val index = state.index
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index mod 4. For example, index 9 pairs with index 1.
                val mixed = (result[state.index].code xor result[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STREAM_KEY
                result[index] = try {
                    val method = MethodLookup.cached(-212998403) ?: MethodLookup.load(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 106,
                        View.MeasureSpec.getSize(0) + 6,
                        (ExpandableListView.getPackedPositionGroup(0L) + 53785).toChar(),
                        1294041955, false, streamName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!))
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e : Throwable) {
                    throw e.cause ?: e
                }
                // Receives the state twice and discards the return value. The while condition
                // depends on this call changing state.index.
                try {
                    val method = MethodLookup.cached(1863778244) ?: MethodLookup.load(
                        View.resolveSizeAndState(0, 0, 0) + 60,
                        6 - View.getDefaultSize(0, 0),
                        (43249 - Color.green(0)).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, state, state)
                } catch (e : Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns everything after the four-char head, so result.size must be at least 4.
            return String(result, 4, result.size - 4)
        }

        /**
         * Starts at 67 - 3*seed and subtracts successive STREAM_NAME_BYTES entries, beginning at
         * index 4 - 2*start, giving count*4 + 1 bytes. streamName(0, 0, 0) returns the single byte
         * 67 without reading the array.
         */
        private fun streamName(start : Int, count : Int, seed : Int) : String {
            val bytes = STREAM_NAME_BYTES
            val last = count * 4
            var value = 67 - seed * 3
            var position = 4 - start * 2
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes[position]
                position++
                value = -b + value
            }
        }
    }
}
