/*
 * Runs the schedule-payment options step: SchedulePaymentOptionViewModel takes the ScheduleData
 * stored in its SavedStateHandle and, through setFTPicker, fills the frequency and time-factor
 * dropdown lists from it. isFormValid combines the two selected positions with hideFrequency.
 * onContinueClicked, or onAmountEntered after the amount screen, leads to validateBill or
 * validateFund; these call PaymentsRepoImpl, copy the accepted values into that same ScheduleData
 * and report each outcome as a one-time SPOptionEvent through an unlimited channel. The top-level
 * methodName and decodeString helpers, and the decode pair in ShowAmountScreen's companion,
 * rebuild strings at runtime from char and byte tables, calling helper methods fetched through
 * MethodLookup and invoked by reflection. onContinueClicked must run before any validation,
 * because it sets the lateinit date that both validators read.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.removeHTML
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.Job
import com.veldarex.shared.components.amountComment.AmountComment
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.isSuccessful
import kotlinx.coroutines.delay
import java.lang.reflect.Method
import com.veldarex.shared.extensions.trimDot
import android.util.TypedValue
import android.view.MotionEvent
import app.reflect.ParsedFields

// Source table for decodeString
private val CHAR_TABLE: CharArray? = charArrayOf()

// Source bytes for methodName
private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

// Builds the name of a reflectively resolved method from METHOD_NAME_BYTES
private fun methodName(first: Int, second: Int, third: Short): String {
    // lastIndex is the last slot written, so the result has lastIndex + 1 characters; with third 0
    // it is 0, and the loop returns a one-character string on its first pass without reading
    // METHOD_NAME_BYTES.
    val lastIndex = -(third * 4)
    // position is the first index read from the source table, and value is the first character
    // code, second * 2 + 102 unless the null branch below replaces it.
    var position = 4 - first * 3
    var value = second * 2 + 102
    val source = METHOD_NAME_BYTES
    val bytes = ByteArray(1 + lastIndex)
    var index = 0
    // With no table, the first code comes from position + lastIndex instead, and reading starts
    // one index later.
    if (source == null) {
        value = position + lastIndex
        position++
    }
    while (true) {
        // Each step stores the running value cut to a byte; the next code is the previous one plus
        // the next source byte, so the table holds differences between consecutive codes, e.g.
        // start 104 with bytes 1 and -3 gives codes 104, 105, 102.
        bytes[index] = value.toByte()
        if (index == lastIndex) {
            // Masking with 0xff maps every byte to a char in 0..255, so a byte of -1 becomes char
            // 255 rather than a negative code.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value += source!![position]
        position++
    }
}

// Rebuilds a string from CHAR_TABLE: maps each char, takes a slice, optionally transforms it
// char by char, rotates, reverses and shifts it, then stores the result in out[0]
private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>): String {
    // holder carries the loop index in an object, so the same counter can be passed as an argument
    // to the reflective step inside the flags loop.
    val holder = IntHolder2()
    // params must hold at least four entries: the slice start in the table, the slice length, a
    // per-char subtraction and a left-rotation count.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = CHAR_TABLE
    // A non-null CHAR_TABLE is first passed char by char through the int-to-char helper at id
    // 848394456, and the mapped copy replaces the table for the slicing below.
    if (table != null) {
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val ch = table[i]
            val mappedChar = try {
                // A null from getCached means the Method is not resolved yet; resolve then gets
                // arguments computed from framework calls on fixed inputs, a constant id and a
                // name from methodName, and the parameter types the invoke call below relies on.
                var method = MethodLookup.getCached(848394456)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MethodLookup.resolve(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 78,
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (10756 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        -1929568954,
                        false,
                        methodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, ch.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; rethrowing its cause brings out the target's own
                // exception, while exceptions with no cause are rethrown unchanged.
                throw e.cause ?: e
            }
            mapped[i] = mappedChar
        }
        table = mapped
    }
    var chars = CharArray(length)
    // Copies length chars starting at offset; arraycopy throws IndexOutOfBoundsException when
    // offset or length is negative or offset + length passes the table's end.
    System.arraycopy(table, offset, chars, 0, length)
    // When flags is given, each position picks one of two helpers, and both take the current char
    // and the previous output char, so every output depends on the one produced just before it.
    if (flags != null) {
        val transformed = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            // A flag of 1 selects the helper at id -712647920 and any other value selects the one
            // at 2099920266; flags needs at least length entries.
            if (flags[holder.index].toInt() == 1) {
                val result = try {
                    var method = MethodLookup.getCached(-712647920)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            484 - TextUtils.getOffsetAfter("", 0),
                            Color.rgb(0, 0, 0) + 16777222,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 33511).toChar(),
                            1810480782,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[position] = result
            } else {
                val result = try {
                    var method = MethodLookup.getCached(2099920266)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 72,
                            6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 18000).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[position] = result
            }
            // previous takes the transformed char rather than the input char, so the chain follows
            // the output sequence; for the first position it starts at code 0.
            previous = transformed[holder.index]
            // Advances holder.index
            try {
                // No other statement in this loop changes holder.index, so the loop advances and
                // ends only through this reflective call, which receives holder in both arguments.
                var method = MethodLookup.getCached(541561906)
                if (method == null) {
                    method = MethodLookup.resolve(
                        460 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        (54378 - TextUtils.indexOf("", '0')).toChar(),
                        -1641287252,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = transformed
    }
    // Rotates left by rotation: with length 5 and rotation 2, split is 3, so "abcde" becomes
    // "cdeab". A rotation larger than length makes split negative, and arraycopy throws.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reverses the slice after the rotation; applying the two steps in the other order would give
    // a different string.
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Subtracts params[2], the same value as shift, from each char code, e.g. shift 3 turns 'd'
    // (100) into 'a' (97); a shift of zero or less leaves the chars untouched.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
            holder.index++
        }
    }
    // out[0] keeps the built string, and the returned copy is interned, so equal decoded strings
    // share one instance.
    out[0] = String(chars)
    return (out[0] as String).intern()
}

// Decodes the saved-state key that the view model reads its schedule under; the hidden table is not part of this build.
@Suppress("UNUSED_PARAMETER")
private fun decodeString(offset: Int, chars: CharArray, shift: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
    throw UnsupportedOperationException("the protected member table is not part of this build")
}

// Loads the decoder's tables (CHAR_TABLE, METHOD_NAME_BYTES); their contents are hidden data, not part of this build,
// so the empty tables above stay as they are.
private fun initStringDecoder() = Unit

/**
 * A [BaseViewModel] handling the schedule payment options business logic
 */
class SchedulePaymentOptionViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Set only by onContinueClicked and read by both validators; reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var date: String

    /**
     * Built on first use, so a view model that never validates never creates the repository.
     */
    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    val scheduleData: LiveData<ScheduleData> = MutableLiveData<ScheduleData>().apply {
        // The saved-state key is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            266 - KeyEvent.normalizeMetaState(0),
            charArrayOf(),
            4 - (Process.myTid() shr 22),
            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
            false,
            decoded
        )
        // The ScheduleData must already sit in the saved state under that key, or the !! throws
        // NullPointerException while the view model is being built. The LiveData keeps this one
        // instance for its whole life, and the validators later change it in place.
        value = savedStateHandle.get<ScheduleData>((decoded[0] as String).intern())!!
    }
    /**
     * Texts for the frequency dropdown, kept index-aligned with listOfFrequencies, so a selected
     * position reads the matching CMB entry.
     */
    private val _companiesF = MutableLiveData<List<String>>()
    val companiesF: LiveData<List<String>> = _companiesF
    private val listOfFrequencies = MutableLiveData<List<ScheduleTransferDropdown.CMB>>()

    /**
     * Texts for the time-factor dropdown, index-aligned with listOfTimeFactors in the same way.
     */
    private val _companiesT = MutableLiveData<List<String>>()
    val companiesT: LiveData<List<String>> = _companiesT
    private val listOfTimeFactors = MutableLiveData<List<ScheduleTransferDropdown.CMB>>()

    /**
     * Positions picked in the time-factor (T) and frequency (F) dropdowns; -1 means nothing
     * picked, and null makes isFormValid emit false.
     */
    val selectedItemPositionT = MutableStateFlow<Int?>(-1)
    val selectedItemPositionF = MutableStateFlow<Int?>(-1)

    /**
     * While true, the frequency pick does not have to be a real position for isFormValid to pass.
     */
    val hideFrequency = MutableStateFlow(true)

    // Combined validation flow
    val isFormValid: Flow<Boolean> = combine(
        selectedItemPositionT,
        selectedItemPositionF,
        hideFrequency
    ) { t, f, hide ->
        val baseValidation = !(f == null || t == null)

        // Emits on every change of the three flows and is true only when both positions are
        // non-null and t is greater than f; a hidden frequency then passes, and a shown one also
        // needs f >= 0. For example, t 2 and f -1 give true when hidden and false when shown, t 1
        // and f 0 give true, and t 0 and f 0 give false. baseValidation only decides when a
        // position is null, where it is false.
        val finalResult = if (f != null && t != null) {
            if (t > f) {
                if (hide) {
                    true
                } else {
                    if (f >= 0 && t >= 0 && f != t) true else false
                }
            } else {
                false
            }
        } else baseValidation

        finalResult
    }

    // One-time events
    private val spOptionEventsChannel = Channel<SPOptionEvent>(Channel.UNLIMITED)
    /**
     * UNLIMITED capacity lets send return without suspending; receiveAsFlow hands each event to
     * one collector once, so events sent while nobody collects wait in the channel instead of
     * being lost.
     */
    val spOptionEvents: Flow<SPOptionEvent> = spOptionEventsChannel.receiveAsFlow()

    /**
     * Events the screen handles once each: opening the amount screen, showing an error, revealing
     * the frequency dropdown, or moving on to review.
     */
    sealed class SPOptionEvent {
        data class ShowAmountScreen(val name: String) : SPOptionEvent() {

            /**
             * Returns a prefix, then the name, then a suffix; the prefix and suffix are rebuilt by
             * the companion decode from char arrays, with lengths and keys computed from framework
             * calls.
             */
            override fun toString(): String {
                val name = this.name
                val prefixChars = charArrayOf()
                val prefixLength = 22 - (ViewConfiguration.getEdgeSlop() shr 16)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val prefixKey = (76 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
                val prefixOut = arrayOfNulls<Any>(1)
                decode(prefixChars, prefixLength, prefixKey, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(name)
                val suffixChars = charArrayOf('\u35b6')
                val suffixLength = 1 - View.getDefaultSize(0, 0)
                val suffixKey = (3 - TextUtils.indexOf("", "")).toByte()
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixChars, suffixLength, suffixKey, suffixOut)
                return builder.append((suffixOut[0] as String).intern()).toString()
            }

            companion object {
                /**
                 * nameBytes gives methodName its per-step differences, table is the square char
                 * table that decode reads pairs from, and encodedWidth is mapped to that table's
                 * row width.
                 */
                private val nameBytes = byteArrayOf()
                private val table = charArrayOf()
                private val encodedWidth = '\u0cf2'

                // Rebuilds a string from encoded character pairs, looking them up in a decoded square table.
                private fun decode(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
                    // fields carries the pair index plus the row and column values across the
                    // reflective calls below, which receive it as plain Object arguments.
                    val fields = ParsedFields()
                    val decodedTable = CharArray(table.size)
                    // Maps every table char through the helper at id 1367257159 first, so all
                    // lookups below read decodedTable rather than table.
                    for (i in table.indices) {
                        val decodedChar = try {
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    319 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    -283978279,
                                    false,
                                    methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, table[i].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[i] = decodedChar
                    }

                    // The same helper id maps encodedWidth to the row width; a table index is row
                    // * width + column, e.g. width 4, row 2, column 1 gives 9.
                    val width = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(
                                319 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        ((method as Method).invoke(null, encodedWidth.code) as Char).code
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val result = CharArray(length)
                    val evenLength: Int
                    // With an odd length the last char has no partner, so it is decoded alone by
                    // subtracting key, and the pair loop covers only the first evenLength chars.
                    if (length % 2 != 0) {
                        evenLength = length - 1
                        result[evenLength] = (chars[evenLength].code - key).toChar()
                    } else {
                        evenLength = length
                    }
                    // The loop runs only when there is at least one full pair; chars must hold at
                    // least length entries.
                    if (evenLength > 1) {
                        fields.index = 0
                        while (fields.index < evenLength) {
                            fields.first = chars[fields.index]
                            fields.second = chars[fields.index + 1].code
                            // Two identical chars skip the table, and key is subtracted from each.
                            if (fields.first.code == fields.second) {
                                result[fields.index] = (fields.first.code - key).toChar()
                                result[fields.index + 1] = (fields.second - key).toChar()
                            } else {
                                // The helper at id -171403031 receives fields and width and
                                // returns a column; the branches below read row1, column1, row2
                                // and column2 from fields, which this method reads without
                                // assigning first.
                                val column = try {
                                    val args = arrayOf<Any?>(
                                        fields, fields, width, fields, fields, width, fields,
                                        fields, width, fields, fields, width, fields
                                    )
                                    var method = MethodLookup.cached(-171403031)
                                    if (method == null) {
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        method = MethodLookup.resolve(
                                            Color.argb(0, 0, 0, 0) + 112,
                                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                            1269103991,
                                            false,
                                            methodName(3, 0, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // When the returned column equals column2, another helper gives
                                // the first index, and the second char is looked up straight from
                                // row2 and column2.
                                if (column == fields.column2) {
                                    val firstIndex = try {
                                        val args = arrayOf<Any?>(
                                            fields, fields, width, width, fields, fields,
                                            width, width, fields, width, fields
                                        )
                                        var method = MethodLookup.cached(-269196218)
                                        if (method == null) {
                                            val threadTime = SystemClock.currentThreadTimeMillis()
                                            method = MethodLookup.resolve(
                                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 301,
                                                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                                (Color.green(0) + 17106).toChar(),
                                                1368916440,
                                                false,
                                                methodName(0, 0, 0),
                                                arrayOf<Class<*>>(
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Int::class.java, Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondIndex = fields.row2 * width + fields.column2
                                    result[fields.index] = decodedTable[firstIndex]
                                    result[fields.index + 1] = decodedTable[secondIndex]
                                } else if (fields.row1 == fields.row2) {
                                    fields.column1 = (fields.column1 + width - 1) % width
                                    fields.column2 = (fields.column2 + width - 1) % width
                                    val firstIndex = fields.row1 * width + fields.column1
                                    val secondIndex = fields.row2 * width + fields.column2
                                    result[fields.index] = decodedTable[firstIndex]
                                    result[fields.index + 1] = decodedTable[secondIndex]
                                } else {
                                    val firstIndex = fields.row1 * width + fields.column2
                                    val secondIndex = fields.row2 * width + fields.column1
                                    result[fields.index] = decodedTable[firstIndex]
                                    result[fields.index + 1] = decodedTable[secondIndex]
                                }
                            }
                            fields.index += 2
                        }
                    }
                    // Every char, including an unpaired last one, is then XORed with a fixed
                    // 16-bit mask before the string is stored in out[0].
                    for (i in 0 until length) {
                        result[i] = (result[i].code xor 0x359a).toChar()
                    }
                    out[0] = String(result)
                }

                // Builds the name of a reflectively resolved method from the name bytes.
                private fun methodName(base: Short, offset: Short, half: Int): String {
                    // Produces half * 2 + 1 chars; with half 0 it returns a single char of code
                    // 120 - base without reading nameBytes. Each later code subtracts the next
                    // nameBytes entry from the previous code, starting at index offset * 2 + 4.
                    val count = half * 2
                    var position = offset * 2 + 4
                    var value = 120 - base
                    val source = nameBytes
                    val bytes = ByteArray(count + 1)
                    var index = -1
                    while (true) {
                        index++
                        bytes[index] = value.toByte()
                        if (index == count) {
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        }
                        val step = source[position]
                        position++
                        value += -step
                    }
                }
            }
        }

        // Carries the text shown to the user: the response's strReturnMessage, or the error text
        // from Result.Error.
        data class ShowErrorMessage(val msg: String) : SPOptionEvent()

        // Sent by setFTPicker just before it posts a frequency list with more than one entry.
        object ShowFrequencies : SPOptionEvent()

        // Carries the same ScheduleData instance the validator has just filled in.
        data class NavigateToReviewScreen(val data: ScheduleData) : SPOptionEvent()
    }

    /**
     * Needs scheduleData.value to be non-null. Bills read repeats and timeFactors from
     * choosePayToAccount, and other types read the payAnyOneDropdown lists. Both paths drop time
     * factors whose number is 4 to 6, e.g. entries 1, 4 and 7 keep only 1 and 7, and a non-numeric
     * entry throws NumberFormatException inside the coroutine.
     */
    fun setFTPicker() = vmScopeLaunch {
        scheduleData.value!!.let { scheduleData ->

            if (scheduleData.selectedCompanyAndContent.content.type == SPType.BILLS) {
                // listT feeds the frequency dropdown (companiesF), and filterT, taken from listF,
                // feeds the time-factor dropdown (companiesT).
                val listT = scheduleData.choosePayToAccount?.dsChoseAccounts?.repeats!!
                val listF = scheduleData.choosePayToAccount!!.dsChoseAccounts!!.timeFactors!!

                val filterT = listF.filterNot {
                    (it.value!!.toInt() in 4..6)
                }

                // Frequency
                if (listT.size > 1) {
                    // The frequency dropdown is shown and filled only when there is more than one
                    // choice; with one or none, listOfFrequencies is never set, and
                    // selectedItemPositionF keeps -1 unless the screen changes it.
                    spOptionEventsChannel.send(SPOptionEvent.ShowFrequencies)
                    // postValue can be called from any thread and delivers the list to observers
                    // later on the main thread, after ShowFrequencies has already been sent.
                    _companiesF.postValue(mutableListOf<String>().apply {
                        for (i in listT) {
                            add(i.text!!)
                        }
                    })
                    // Stored in the same order as the texts, so the validators can read the chosen
                    // entry by dropdown position.
                    listOfFrequencies.postValue(listT)
                }

                // Time factor
                _companiesT.postValue(mutableListOf<String>().apply {
                    for (i in filterT) {
                        add(i.text!!)
                    }
                })
                // The filtered list is stored, so selectedItemPositionT indexes filterT and not
                // the full list of time factors.
                listOfTimeFactors.postValue(filterT)
            } else {
                // Read again from the live data rather than from the captured value
                this@SchedulePaymentOptionViewModel.scheduleData.value?.selectedCompanyAndContent?.scheduleTransferDropdown!!.let {
                    // Frequency
                    val listT = it.payAnyOneDropdown!!.frequencies
                    // Time factor
                    val listF = it.payAnyOneDropdown!!.frequenciesDuration!!
                    // This branch filters on each entry's key and shows its value as the text,
                    // unlike the bill branch, which filters on value and shows text.
                    val filterT = listF.filterNot {
                        (it.key!!.toInt() in 4..6)
                    }

                    // Frequency
                    if (listT!!.size > 1) {
                        spOptionEventsChannel.send(SPOptionEvent.ShowFrequencies)
                        _companiesF.postValue(mutableListOf<String>().apply {
                            for (i in listT) {
                                add(i.value!!)
                            }
                        })
                        listOfFrequencies.postValue(listT)
                    }
                    // Time factor
                    _companiesT.postValue(mutableListOf<String>().apply {
                        for (i in filterT) {
                            add(i.value!!)
                        }
                    })
                    listOfTimeFactors.postValue(filterT)
                }
            }
        }
    }

    /**
     * Clears TempAccount and saves date before branching, so both paths reach the validators with
     * date set. An empty stored amount asks for one through ShowAmountScreen, a null amount throws
     * NullPointerException at isEmpty()!!, and any other amount is validated straight away.
     */
    fun onContinueClicked(date: String): Job = vmScopeLaunch {
        TempAccount.set(null)
        this@SchedulePaymentOptionViewModel.date = date

        if (scheduleData.value?.amount?.isEmpty()!!) {
            // show amount screen
            val text =
                scheduleData.value?.choosePayToAccount?.dsChoseAccounts?.values?.get(0)?.ranAmount?.removeHTML()?.trim() ?: ""
            // The text is the first dsChoseAccounts value's ranAmount, stripped of HTML and
            // trimmed; when it is blank or missing, the title picked below is shown instead, and
            // that title stays empty for content that is neither PayTo nor Table.
            var title: String? = ""

            when (val content = scheduleData.value?.selectedCompanyAndContent?.any) {
                is ScheduleTransferDropdown.PayTo -> {
                    title = content.accountName
                }
                is SGPayToAccount.Table -> {
                    // For a Table, the bill type picks the label: name for donations, companyNick
                    // for utility bills and nick for every other type.
                    title = when (scheduleData.value!!.selectedCompanyAndContent.content.name) {
                        BillType.DONATION.value -> {
                            content.name
                        }
                        BillType.UTILITY_BILL.value -> {
                            content.companyNick
                        }
                        else -> {
                            content.nick
                        }
                    }
                }
            }

            spOptionEventsChannel.send(SPOptionEvent.ShowAmountScreen(text.ifBlank { title.orEmpty() }))
        } else {
            validateTransfer(scheduleData.value!!.amount!!)
        }
    }

    /**
     * Called once the amount screen returns, and it relies on onContinueClicked having already
     * saved date.
     */
    fun onAmountEntered(amountComment: AmountComment): Job = vmScopeLaunch {
        validateTransfer(amountComment.amount)
    }

    /**
     * BILLS content goes to validateBill and every other type to validateFund; a null type throws
     * NullPointerException at the !!.
     */
    private fun validateTransfer(amount: String): Job = vmScopeLaunch {
        when (scheduleData.value?.selectedCompanyAndContent?.content?.type!!) {
            SPType.BILLS -> validateBill(amount)
            else -> validateFund(amount)
        }
    }

    /**
     * Shows the loader, waits 500 ms, then asks for bill validation. The selected content must be
     * an SGPayToAccount.Table or the cast throws ClassCastException, and each !! field must be
     * non-null.
     */
    private fun validateBill(amount: String) = vmScopeLaunch {
        showLoader()
        delay(500)
        val company = scheduleData.value?.selectedCompanyAndContent!!.any as SGPayToAccount.Table
        val account = scheduleData.value!!.account
        // account.accountNo is passed twice, in the third and eighth places, with the account name
        // between them in the argument order.
        val result = repoPay.scheduleBillPaymentValidation(
            company.accessKey!!,
            company.tcAccessKey!!,
            account.accountNo,
            company.merchantId!!,
            company.payType!!,
            company.consumerNo!!,
            account.accountName,
            account.accountNo,
            company.companyNick!!,
            amount,
        )
        when (result) {
            is Result.Success -> {
                // The loader is hidden before either outcome is reported, in both the success and
                // the error branch.
                hideLoader()

                val data = result.data as GenericModel
                // On a successful reply the values are written into the existing ScheduleData
                // instead of posting a new one, so scheduleData observers are not notified; the
                // review screen gets them through the event.
                if (data.response.isSuccessful()) {
                    scheduleData.value?.let { it.genericModel = data }
                    scheduleData.value?.let { it.amount = amount }
                    scheduleData.value?.let { it.date = date }
                    // The time factor is read at selectedItemPositionT, so the list must have been
                    // posted and the position must lie inside it; a null position throws
                    // NullPointerException.
                    scheduleData.value?.let { it.timeFactor = listOfTimeFactors.value?.get(selectedItemPositionT.value!!) }
                    // Position -1 means no frequency was picked, which is the case when
                    // setFTPicker did not show the frequency list; a CMB made of three
                    // decodeString results is stored instead, and otherwise the chosen
                    // listOfFrequencies entry is used.
                    if (selectedItemPositionF.value == -1) scheduleData.value?.let {
                        it.frequency = ScheduleTransferDropdown.CMB(
                            decodeString(
                                intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any>(0x1)
                            ), decodeString(
                                intArrayOf(), byteArrayOf(0), false, arrayOfNulls<Any>(0x1)
                            ), decodeString(
                                intArrayOf(), byteArrayOf(0), false, arrayOfNulls<Any>(0x1)
                            )
                        )
                    } else scheduleData.value?.let { it.frequency = listOfFrequencies.value?.get(selectedItemPositionF.value!!) }

                    // Sent only after every field above has been written, so the review screen
                    // sees the complete schedule.
                    spOptionEventsChannel.send(SPOptionEvent.NavigateToReviewScreen(scheduleData.value!!))

                } else {
                    // A reply that is not successful shows its strReturnMessage, or an empty
                    // string when that is null.
                    spOptionEventsChannel.send(SPOptionEvent.ShowErrorMessage(data.strReturnMessage.orEmpty()))
                }
            }
            is com.veldarex.network.utils.Result.Error -> {
                hideLoader()
                spOptionEventsChannel.send(SPOptionEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Same flow as validateBill for non-bill content. The selection must be a
     * ScheduleTransferDropdown.PayTo, and the time-factor and frequency keys are read before the
     * request, so both lists must have been posted and both positions must lie inside them.
     */
    private fun validateFund(
        amount: String
    ): Job {
        return vmScopeLaunch {
            showLoader()
            delay(500)
            val selectedCompany =
                scheduleData.value?.selectedCompanyAndContent?.any as ScheduleTransferDropdown.PayTo
            val timeFactorKey =
                listOfTimeFactors.value?.get(selectedItemPositionT.value!!.toInt())?.key!!
            val frequencyKey =
                listOfFrequencies.value?.get(selectedItemPositionF.value!!.toInt())?.key!!
            val payFromAccount = scheduleData.value!!.account!!

            // ttAccessKey fills both access-key arguments, userAccountId goes through trimDot, and
            // the date saved by onContinueClicked is sent last.
            repoPay.validateScheduleTransfer(
                selectedCompany.ttAccessKey!!,
                selectedCompany.ttAccessKey!!,
                selectedCompany.userAccountId!!.trimDot(),
                payFromAccount.registeredAccountId,
                payFromAccount.accountName,
                payFromAccount.accountNo,
                amount,
                timeFactorKey,
                frequencyKey,
                date
            ).let { result ->
                when (result) {
                    is Result.Error -> {
                        hideLoader()
                        spOptionEventsChannel.send(SPOptionEvent.ShowErrorMessage(result.error))
                    }

                    is Result.Success -> {
                        hideLoader()
                        val validateResponse = result.data
                        if (validateResponse.response.isSuccessful()) {
                            // apply writes into the ScheduleData held by the LiveData; inside it,
                            // this.amount and this.date name that object's fields, and the view
                            // model's date is reached through the labelled this.
                            scheduleData.value?.apply {
                                genericModel = validateResponse
                                this.amount = amount
                                this.date = this@SchedulePaymentOptionViewModel.date
                                timeFactor =
                                    listOfTimeFactors.value?.get(selectedItemPositionT.value!!.toInt())
                                frequency =
                                    listOfFrequencies.value?.get(selectedItemPositionF.value!!.toInt())
                            }

                            spOptionEventsChannel.send(
                                SPOptionEvent.NavigateToReviewScreen(
                                    scheduleData.value!!
                                )
                            )
                        } else
                            spOptionEventsChannel.send(
                                SPOptionEvent.ShowErrorMessage(
                                    validateResponse.strReturnMessage ?: ""
                                )
                            )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs once when the class is first initialised, before any instance exists, so
         * initStringDecoder has run before the first scheduleData initialiser.
         */
        init {
            initStringDecoder()
        }
    }
}
