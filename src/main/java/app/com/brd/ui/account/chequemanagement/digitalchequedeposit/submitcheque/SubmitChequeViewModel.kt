/*
 * Drives the step where the user picks a cheque date and moves on to the amount screen. It holds
 * the chosen account position and the typed date, and derives the button-enabled flow from that
 * date. One-shot navigation and error events go out through a single channel. onChangeClicked asks
 * the UI to open a date picker. onContinueClicked checks the date against a limit six months back
 * and against the current time, stores the chosen account and passes a ChequeSession on. The date
 * format and error texts are built at run time by the companion helpers, which call methods
 * obtained from MethodLookup.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.toDateObject
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.DecodeState
import reflect.MethodLookup
import app.reflect.PositionHolder

class SubmitChequeViewModel : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to exactly one collector rather than
     * replaying it.
     */
    private val submitChequeEventsChannel = Channel<SubmitChequeEvents>()
    val submitChequeEvents: Flow<SubmitChequeEvents> =
        submitChequeEventsChannel.receiveAsFlow()

    /**
     * Read by onContinueClicked as an index into UserSession.allAccounts, so it must point at an
     * existing account before continuing.
     */
    val selectedFromAccountPosition = MutableStateFlow(0)

    val dateInput = MutableStateFlow("")

    /**
     * Only checks that some text has been entered; whether it is a usable date is decided later in
     * onContinueClicked.
     */
    val btnEnableState: Flow<Boolean> = dateInput.map { it.isNotEmpty() }

    /**
     * Launched on the view-model scope because the rendezvous send can suspend until the screen
     * collects the event.
     */
    fun onChangeClicked(): Job = vmScopeLaunch {
        submitChequeEventsChannel.send(
            SubmitChequeEvents.NavigateToDatePicker(
                DateOption(
                    App.getString(R.string.select_date),
                    dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MM_YYYY,
                )
            )
        )
    }

    /**
     * The dateInput parameter shadows the dateInput property, so all checks below use the passed
     * string, not the flow's value.
     */
    fun onContinueClicked(dateInput: String): Job = vmScopeLaunch {
        when {
            // Proceeds only when the parsed date is neither earlier than six months ago nor later
            // than now; an input that fails to parse makes both checks return false, so it also
            // takes this branch.
            !isDateBeforeSixMonth(dateInput) && !isNotFutureDate(dateInput) -> {
                // The chosen account is stored before the navigation event is sent, so the next
                // screen can read it from TempAccount.
                TempAccount.set(
                    UserSession.allAccounts[selectedFromAccountPosition.value]
                )
                ChequeSession(dateInput).also {
                    submitChequeEventsChannel.send(SubmitChequeEvents.NavigateToAmountScreen(it))
                }
            }

            // Reached only after the first branch failed, so the date is either too old or later
            // than now; the too-old case is reported first.
            isDateBeforeSixMonth(dateInput) -> {
                sendErrorEvent(decodeChars(64451 - Color.blue(0), charArrayOf()).intern())
            }

            else -> {
                // Remaining case: the date parsed and lies after the current time.
                sendErrorEvent(decodeChars(42683 - TextUtils.indexOf("", "", 0), charArrayOf()).intern())
            }
        }
    }

    /**
     * Keeps the current time of day but moves the date to the first of January ten years before
     * the current year; setting DAY_OF_YEAR to 1 also fixes the day.
     */
    fun minDate(): Date = Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR) - 10)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_YEAR, 1)
    }.time

    /**
     * Same construction as minDate but ten years ahead, giving the first of January ten years
     * after the current year.
     */
    fun maxDate(): Date = Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR) + 10)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_YEAR, 1)
    }.time

    /**
     * Compares against now minus six months via Calendar.add, which clamps the day when the target
     * month is shorter; a null from toDateObject yields false through the == true check.
     */
    private fun isDateBeforeSixMonth(input: String) =
        Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.time.let { sixMonthsAgo ->
            input.toDateObject(
                decodeString(
                    -72 - TextUtils.getCapsMode("", 0, 0),
                    View.MeasureSpec.getSize(0) - 122839843,
                    TextUtils.getTrimmedLength("").toShort(),
                    TextUtils.getOffsetBefore("", 0).toByte(),
                    TextUtils.indexOf("", "", 0) + 1035335088,
                ).intern()
            )?.before(sixMonthsAgo) == true
        }

    /**
     * Despite the name, returns true only when the parsed date is strictly later than the current
     * moment, and false when parsing fails.
     */
    private fun isNotFutureDate(input: String): Boolean {
        val threadTime = SystemClock.currentThreadTimeMillis()
        return input.toDateObject(
            decodeString(
                -72 - Drawable.resolveOpacity(0, 0),
                Color.argb(0, 0, 0, 0) - 122839843,
                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toShort(),
                View.resolveSize(0, 0).toByte(),
                KeyEvent.keyCodeFromString("") + 1035335088,
            ).intern()
        )?.after(Date()) == true
    }

    companion object {
        /**
         * Mask applied to table entries and to the format keys throughout decodeString.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * Combined with a second constant in decodeChars to mask each value returned by the
         * resolved method.
         */
        private const val MESSAGE_KEY = -8911369868696105941L

        /**
         * Source table read by lookupName when more than one character is built.
         */
        private val nameBytes = byteArrayOf()
        /**
         * The format keys are mutable companion state shared by every decodeString call; each is
         * XOR-ed with XOR_KEY before it is used as an offset or an addend.
         */
        private var formatOffsetKey = -1468068336
        private var formatBaseKey = -1355977375
        private var formatSeedKey = 1835493255
        private var formatBytes: ByteArray? = byteArrayOf()
        private var formatShorts: ShortArray? = null

        // Builds a string from the obfuscated tables, using methods resolved by reflection.
        private fun decodeString(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // DecodeState carries position, the current and previous character and the loop count
            // between this method and the reflectively called helper.
            val state = DecodeState()
            val builder = StringBuilder()
            val baseKey = formatBaseKey
            // The first resolved method turns start and formatBaseKey into the number of
            // characters to produce; -1 selects the fallback below.
            var count = try {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                    KeyEvent.getModifierMetaStateMask().toByte() + 185,
                    6 - ExpandableListView.getPackedPositionGroup(0L),
                    Color.alpha(0).toChar(),
                    436898351, false, lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, start, baseKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            // missing is 1 only on the fallback path and is later added to the starting position,
            // shifting the read one entry.
            val missing = if (count == -1) 1 else 0
            if (missing != 0) {
                var bytes = formatBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.resolve(
                                Color.blue(0) + 344,
                                5 - TextUtils.indexOf("", '0', 0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The fallback count comes from one table entry: unmasked with XOR_KEY, then the
                // unmasked base key is added and the sum truncated to a byte, or to a short when
                // only formatShorts exists.
                count = if (bytes != null) {
                    val source = formatBytes
                    val offsetKey = formatOffsetKey
                    val index = try {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.resolve(
                            184 - TextUtils.getOffsetAfter("", 0),
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            436898351, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                        (formatBaseKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((formatShorts!![offset + (formatOffsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (formatBaseKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // The table is read backwards from this position; for example offset 10 and count
                // 4 give 12 plus the unmasked offset key plus missing.
                state.position = offset + count - 2 + (formatOffsetKey.toLong() xor XOR_KEY).toInt() + missing
                val seedKey = formatSeedKey
                // The resolved helper fills state.current with the first character and returns the
                // builder it was given.
                val result = try {
                    val method = MethodLookup.cached(1851659315) ?: MethodLookup.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 143,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        (28754 - MotionEvent.axisFromString("")).toChar(),
                        -802000467, false, lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // The unmasked copy stays in a local variable; the loop below reads formatBytes
                // directly and uses the copy only to decide which table exists.
                var bytes = formatBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = bytes != null
                state.count = 1
                // Each further character is the previous code plus the entry shifted and XOR-ed
                // with mask; for example previous 100, entry 3, shift 2, mask 1 gives (3+2) xor 1
                // = 4, so 104.
                while (state.count < count) {
                    if (!hasBytes) {
                        val value = (formatShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (formatBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // A count of zero or less skips all work and returns whatever the builder holds.
            return builder.toString()
        }

        // Builds a string from the given characters, each one transformed by a method resolved by reflection.
        private fun decodeChars(key: Int, chars: CharArray): String {
            // PositionHolder holds both the key and the loop index; the resolved methods receive
            // it by reference and may change either.
            val cursor = PositionHolder()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            // Neither loop advances cursor.index itself; the second resolved method has to move it
            // forward, or the loop never ends.
            while (cursor.index < chars.size) {
                val position = cursor.index
                val c = chars[cursor.index]
                val value = try {
                    val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                        (Process.myTid() shr 22) + 36,
                        6 - (ViewConfiguration.getTouchSlop() shr 8),
                        (36910 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each returned value is masked with MESSAGE_KEY XOR-ed with a second constant
                // before it is stored.
                values[position] = value xor (MESSAGE_KEY xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        TextUtils.getTrimmedLength("") + 30,
                        ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // Only the low 16 bits of each stored value survive the conversion to a character;
                // the result always has exactly chars.size characters.
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val method = MethodLookup.cached(2115236661) ?: run {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        MethodLookup.resolve(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 29,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method.
        private fun lookupName(base: Int, offset: Byte, start: Byte): String {
            // index starts at 4 - 2*offset in nameBytes and value at 2*start + 108; each later
            // byte adds the next table entry to the running value.
            var index = 4 - offset * 2
            var value = start * 2 + 108
            val source = nameBytes
            val scaled = base * 4
            // The output length is 1 - 4*base, so any base above 0 gives a negative size and
            // throws; with base 0 the loop stops right after writing the first value and never
            // reads nameBytes.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 and used directly as a character code.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = source[index]
                index++
                value += next
            }
        }
    }

    /**
     * The two navigation events carried by submitChequeEvents; error messages go through
     * sendErrorEvent instead.
     */
    sealed class SubmitChequeEvents {
        data class NavigateToDatePicker(val dateOption: DateOption) : SubmitChequeEvents()
        data class NavigateToAmountScreen(val model: ChequeSession) : SubmitChequeEvents()
    }
}
