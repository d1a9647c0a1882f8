/*
 * Drives a credit card PIN change flow. The card model comes from the saved state, and its last
 * four digits and formatted expiry are posted to LiveData. The user's entered digits and expiry
 * are checked locally, the expiry is verified through CreditCardPinChangeRepo, and then the new
 * PIN is submitted. Results reach the screen as UIState events sent on a channel and read as a
 * flow. Strings such as the saved-state key, the date separator and one request argument are
 * produced at runtime by companion decoder routines. These routines read static tables and invoke
 * helper methods looked up by numeric id.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import app.reflect.CharPermuter
import app.reflect.IntPair
import app.reflect.MethodLookup as AppMethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.Cursor
import decoder.KeyedCursor
import decoder.MethodResolver
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import reflect.MethodLookup

/**
 * Holds the selected card for the whole screen. savedStateHandle is read once while creditCard is
 * initialized, and repoCreditCardPinChange serves both network calls. Construction throws a
 * NullPointerException when the saved card, its creditCard, or that card's number or
 * expDateFormatted is missing, because the init block dereferences them with !!.
 */
class ChangeCreditCardPinViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoCreditCardPinChange: CreditCardPinChangeRepo
) : BaseViewModel()  {

    /**
     * One-shot events for the screen. Every send in this class goes through _uiState, so each
     * event reaches a single collector of uiState.
     */
    sealed class UIState {
        data class ShowToast(val message: String) : UIState()
        data class CardPinSuccess(val message: String) : UIState()
        data class CardPinFailure(val message: String) : UIState()
        data class Error(val error: String) : UIState()
        data class PinGenerateSuccess(val message: String) : UIState()
        /**
         * Carries the server's return message after the new PIN is accepted. It is a plain class,
         * so toString, hashCode, equals, copy and component1 are written by hand. They also step
         * the shared accessCounter and accessParity fields, and toString wraps the message in text
         * produced by decode.
         */
        class NavigateToDisplayCards(val message: String) : ChangeCreditCardPinViewModel.UIState() {
            companion object {
                /**
                 * Read by decode only on the path where the local byte table is null. There it is
                 * indexed by start plus the decoded indexKey.
                 */
                private var shortTable: ShortArray? = null
                /**
                 * lengthKey, appendKey and indexKey are assigned by initKeys. decode combines
                 * lengthKey and indexKey with table entries, and appendKey is handed to the helper
                 * that produces the first character.
                 */
                private var lengthKey: Int = 0
                private var appendKey: Int = 0
                private var indexKey: Int = 0
                /**
                 * initKeys sets this to a non-null array, which sends decode down its byte-table
                 * branches rather than the shortTable ones.
                 */
                private var byteTable: ByteArray? = null
                /**
                 * Delta table read by decodeName: each byte after the first output byte is added
                 * to a running value.
                 */
                private val nameBytes: ByteArray = byteArrayOf()
                /**
                 * decode takes NAME_KEY and 7 as the base it passes to decodeName when loading the
                 * first-character helper.
                 */
                private const val NAME_KEY = 225

                // Counters that drive the always-true/always-false branch checks
                private var decodeCounter: Int = 0
                /**
                 * Every update stores a sum modulo 128, so these fields stay within 0..127.
                 */
                private var decodeParity: Int = 1
                private var accessCounter: Int = 0
                private var accessParity: Int = 1
                private var initCounter: Int = 0
                private var initParity: Int = 1

                /**
                 * Runs initKeys first, so the keys and byteTable are set before toString can call
                 * decode.
                 */
                init {
                    initKeys()
                    // With initCounter at its start value 0, step is 81 and initParity becomes 81,
                    // an odd value.
                    val step = initCounter + 81
                    initParity = step % 128
                    if (step % 2 == 0) {
                        val broken = 53 / 0
                    }
                }

                // Decodes an encrypted string and stores it in out[0]
                @JvmStatic
                private fun decode(seed: Int, start: Int, shift: Short, mask: Byte, key: Int, out: Array<Any?>) {
                    // Mutable state shared between this method and the reflective helper: the
                    // position in the table, the running count, and the current and previous
                    // characters.
                    val holder = PositionHolder()
                    val builder = StringBuilder()
                    val seedKey = lengthKey
                    // The initial length comes from a helper invoked with seed and lengthKey.
                    // getLeakedValue serves a cached Method, and loadMethod resolves it by id on a
                    // miss, with argument types (Int, Int).
                    var length: Int = try {
                        var lookup = MethodLookup.getLeakedValue(-1536757839)
                        if (lookup == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val id = 184 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val size = KeyEvent.normalizeMetaState(0) + 6
                            val tag = Color.red(0).toChar()
                            val zero: Byte = 0
                            lookup = MethodLookup.loadMethod(
                                id, size, tag, 436898351, false,
                                decodeName(zero, zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, seed, seedKey) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the original exception instead.
                        throw e.cause ?: e
                    }
                    // A helper result of -1 sets adjust to 1. That both triggers recomputing
                    // length from the tables and adds 1 to the start position computed further
                    // down.
                    val adjust: Int = if (length == -1) 1 else 0
                    if (adjust != 0) {
                        // Builds a copy of byteTable with each byte passed through a one-argument
                        // helper. byteTable itself is not written.
                        var table = byteTable
                        if (table != null) {
                            val size = table.size
                            val decoded = ByteArray(size)
                            for (index in 0 until size) {
                                val raw = table[index]
                                val value: Byte = try {
                                    var lookup = MethodLookup.getLeakedValue(1027704143)
                                    if (lookup == null) {
                                        lookup = MethodLookup.loadMethod(
                                            Color.argb(0, 0, 0, 0) + 344,
                                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                            (TextUtils.indexOf("", '0') + 1).toChar(), -2094145327, false, "",
                                            arrayOf<Class<*>>(Int::class.java)
                                        )
                                    }
                                    (lookup as Method).invoke(null, raw.toInt()) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[index] = value
                            }
                            table = decoded
                        }
                        if (table != null) {
                            val source = byteTable
                            val boundary = indexKey
                            // The table index comes from the same (Int, Int) helper used for the
                            // first length, this time given start and indexKey.
                            val index: Int = try {
                                var lookup = MethodLookup.getLeakedValue(-1536757839)
                                if (lookup == null) {
                                    val id = TextUtils.indexOf("", '0', 0) + 185
                                    val size = (ViewConfiguration.getTapTimeout() shr 16) + 6
                                    val tag = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                    val zero: Byte = 0
                                    lookup = MethodLookup.loadMethod(
                                        id, size, tag, 436898351, false,
                                        decodeName(zero, zero.toShort(), zero.toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (lookup as Method).invoke(null, start, boundary) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The table byte and lengthKey are each XORed with the same 64-bit
                            // constant and truncated to Int. Their sum is narrowed to a byte, so
                            // the new length lies in -128..127.
                            length = ((source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                                    (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                        } else {
                            // Short-table variant: the entry at start plus the XOR-decoded
                            // indexKey is combined the same way but narrowed to a short, so length
                            // lies in -32768..32767.
                            length = ((shortTable!![start + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                                .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                                    (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                        }
                    }
                    // Zero or negative lengths skip decoding entirely, and out[0] then receives an
                    // empty string.
                    if (length > 0) {
                        val step = decodeCounter + 9
                        decodeParity = step % 128
                        // The read position starts at start + length - 2, plus the decoded
                        // indexKey and adjust. The loop below moves it downward.
                        holder.position = start + length - 2 +
                                (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + adjust
                        val builderKey = appendKey
                        // This helper receives holder, key, appendKey and builder. It sets
                        // holder.currentChar for the first character and returns the builder,
                        // which the following line appends to.
                        val result: Any? = try {
                            var lookup = MethodLookup.getLeakedValue(1851659315)
                            if (lookup == null) {
                                val id = 142 - TextUtils.getOffsetBefore("", 0)
                                val uptime = SystemClock.uptimeMillis()
                                val size = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 5
                                val tag = (Color.alpha(0) + 28755).toChar()
                                val base = (NAME_KEY and 7).toByte()
                                val offset = (base - 1).toByte()
                                lookup = MethodLookup.loadMethod(
                                    id, size, tag, -802000467, false,
                                    decodeName(base, offset.toShort(), offset.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, holder, key, builderKey, builder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (result as StringBuilder).append(holder.currentChar)
                        // Each later character is computed from the previous one plus a decoded
                        // table value, so previousChar must be carried from step to step.
                        holder.previousChar = holder.currentChar
                        var table = byteTable
                        // Produces a copy whose bytes are XORed with the 64-bit constant. useBytes
                        // then records whether a byte table is present.
                        if (table != null) {
                            val size = table.size
                            val decoded = ByteArray(size)
                            val loopStep = decodeParity + 109
                            decodeCounter = loopStep % 128
                            if (loopStep % 2 != 0) {
                            }
                            for (index in 0 until size) {
                                decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            }
                            val endStep = decodeCounter + 41
                            decodeParity = endStep % 128
                            if (endStep % 2 == 0) {
                                val endParity = 2 / 5
                            }
                            table = decoded
                        }
                        val useBytes = if (table != null) 1 else 0
                        // count starts at 1 because the first character is already appended, so
                        // the loop adds length - 1 more characters.
                        holder.count = 1
                        while (holder.count < length) {
                            var counter = decodeCounter
                            val next = counter + 111
                            decodeParity = next % 128
                            if (next % 2 == 0) {
                                throw NullPointerException()
                            }
                            if (useBytes != 0) {
                                counter += 59
                                decodeParity = counter % 128
                                val code: Int
                                if (counter % 2 == 0) {
                                    val source = byteTable!!
                                    val position = holder.position
                                    holder.position = position % 0
                                    val value = (source[position].toLong() / 3102604924969381171L).toInt().toByte()
                                    code = holder.previousChar.code * ((value - shift).toByte().toInt() xor mask.toInt())
                                } else {
                                    // holder.position-- reads the current entry and then steps
                                    // back, so the table is consumed from high index toward low.
                                    val value = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                        .toInt().toByte()
                                    // Worked example: previousChar 'A' (65), a decoded value of 2,
                                    // shift 0 and mask 0 give 65 + (2 xor 0) = 67, which is 'C'.
                                    code = holder.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())
                                }
                                holder.currentChar = code.toChar()
                            } else {
                                // Short-table path: same chaining rule, with the decoded entry
                                // plus shift narrowed to a short before the XOR with mask.
                                val value = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                    .toInt().toShort()
                                holder.currentChar = (holder.previousChar.code +
                                        ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                            }
                            builder.append(holder.currentChar)
                            holder.previousChar = holder.currentChar
                            holder.count++
                        }
                    }
                    // Written on every normal return, as an empty string when length was not
                    // positive.
                    out[0] = builder.toString()
                }

                /**
                 * Assigns the three keys and sets byteTable to a non-null empty array. The
                 * companion init calls it before anything else.
                 */
                @JvmStatic
                internal fun initKeys() {
                    indexKey = -1063812637
                    lengthKey = -1355977456
                    appendKey = 889882315
                    byteTable = byteArrayOf()
                }

                /**
                 * Produces count * 4 + 1 characters. The first is base * 2 + 108, and each
                 * following one adds the next nameBytes entry, starting at index 4 - offset * 4.
                 * decode passes count 0 in all three calls, so a single character is produced and
                 * nameBytes is never read.
                 */
                @JvmStatic
                private fun decodeName(base: Byte, offset: Short, count: Int): String {
                    var value = base * 2 + 108
                    var index = 4 - offset * 4
                    val length = count * 4 + 1
                    val source: ByteArray? = nameBytes
                    val result = ByteArray(length)
                    var position: Int
                    if (source == null) {
                        val previous = index
                        index++
                        value += previous
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        result[position] = value.toByte()
                        // Checking after the write means a length of 1 returns without touching
                        // nameBytes.
                        if (++position == length) {
                            // Each byte becomes one char with a zero high byte
                            val chars = CharArray(length) { (result[it].toInt() and 0xff).toChar() }
                            return String(chars)
                        }
                        val next = source!![index]
                        index++
                        value += next
                    }
                }
            }

            /**
             * Returns message, the same value as the constructor property, while also advancing
             * the shared access counters.
             */
            val msg: String
                get() {
                    val step = accessCounter + 71
                    var next = step % 128
                    accessParity = next
                    val value: String
                    if (step % 2 == 0) {
                        value = message
                        val broken = 76 / 0
                    } else {
                        value = message
                    }
                    next += 107
                    accessCounter = next % 128
                    return value
                }

            /**
             * Builds the result as decoded prefix + message + decoded suffix. Each decode argument
             * is a fixed base adjusted by platform values, such as the sign of CPU time or
             * timeouts shifted right by 16. Both decoded parts are interned.
             */
            override fun toString(): String {
                val msg = this.message
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // The sign of the elapsed CPU time (-1, 0 or 1) is subtracted, so a positive CPU
                // time gives a seed of -36.
                val seed = -35 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                val start = ImageFormat.getBitsPerPixel(0) - 1874521295
                val shift = (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort()
                val mask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
                val key = 1708659798 + (ViewConfiguration.getLongPressTimeout() shr 16)
                val prefixOut = arrayOfNulls<Any>(1)
                decode(seed, start, shift, mask, key, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(msg)
                val realtime = SystemClock.elapsedRealtimeNanos()
                val suffixSeed = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) - 37
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val suffixStart = -1874521268 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                val suffixShift = (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort()
                val cpuTimeAgain = android.os.Process.getElapsedCpuTime()
                val suffixMask = ((if (cpuTimeAgain < 0L) -1 else if (cpuTimeAgain == 0L) 0 else 1) - 1).toByte()
                val suffixKey = 1708659760 - TextUtils.indexOf("", '0', 0)
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixSeed, suffixStart, suffixShift, suffixMask, suffixKey, suffixOut)
                val result = builder.append((suffixOut[0] as String).intern()).toString()
                val step = accessCounter + 77
                accessParity = step % 128
                return result
            }

            /**
             * Depends only on message, so instances that equals treats as equal by message hash
             * alike.
             */
            override fun hashCode(): Int {
                val step = accessParity + 47
                accessCounter = step % 128
                val hash = message.hashCode()
                val next = accessParity + 99
                accessCounter = next % 128
                return hash
            }

            /**
             * Returns true for the same reference, and for another NavigateToDisplayCards with an
             * equal message. Any other type compares unequal.
             */
            override fun equals(other: Any?): Boolean {
                var current = accessParity
                val step = current + 57
                accessCounter = step % 128
                if (this === other) {
                    current += 25
                    accessCounter = current % 128
                    return true
                }
                if (other !is ChangeCreditCardPinViewModel.UIState.NavigateToDisplayCards) return false
                if (message != other.message) {
                    val next = accessParity + 93
                    accessCounter = next % 128
                    return next % 2 != 0
                }
                return true
            }

            /**
             * Creates a new instance that defaults to the current message, so copy() yields an
             * equal but distinct event.
             */
            fun copy(msg: String = this.message): NavigateToDisplayCards {
                val cards = NavigateToDisplayCards(msg)
                val step = accessCounter + 107
                accessParity = step % 128
                return cards
            }

            operator fun component1(): String {
                val step = accessParity + 41
                accessCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return message
            }
        }
        /**
         * Singleton event sent once the repository accepts the card expiry. Its toString runs
         * decodeString, and init sets seed through initSeed.
         */
        object NavigateToPinFragment : UIState() {
            private var seed: Long = 0
            private val encodedStrings: ByteArray? = byteArrayOf()
            private val keySize: Int = 21
            private var rotorA: Int = 0
            private var rotorB: Int = 1
            private var step: Int = 0
            private var phase: Int = 1

            private var cursor: Int = 0

            private var offset: Int = 1

            init {
                initSeed()
                // With offset at its start value 1, cursor becomes (1 + 15) % 128 = 16.
                cursor = (offset + 15) % 128
            }
            internal fun initSeed() {
                seed = 7984682679072625292L
            }

            // Decodes the characters one by one through reflectively resolved helpers; the
            // decoded text starts after the first four characters.
            private fun decodeString(start: Int, out: CharArray, resultBox: Array<Any?>) {
                // cp carries the read index and dataIndex into the helpers, which receive it by
                // reference and so see every change.
                val cp = CharPermuter()
                // temp is a permuted copy of out, keyed by seed XORed with a constant and by
                // start. Its first four characters act as a rolling key for the rest.
                val temp = CharPermuter.permute(seed xor 0xda446ec43d8e9a58uL.toLong(), out, start)
                cp.index = 4
                rotorB = (rotorA + 73) % 128
                while (cp.index < temp.size) {
                    cp.dataIndex = cp.index - 4
                    val idx0 = cp.index
                    // Each character is XORed with key character index % 4. So positions 4, 5, 6
                    // and 7 use key characters 0, 1, 2 and 3, and the cycle then repeats.
                    val a = (temp[cp.index].code xor temp[cp.index % 4].code).toLong()
                    val b = cp.dataIndex.toLong()
                    val c = seed
                    val decoded = try {
                        val m = AppMethodLookup.findCached(-212998403) ?: run {
                            val key = encodedStrings!![2]
                            AppMethodLookup.resolve(106 - TextUtils.indexOf("", ""), View.resolveSize(0, 0) + 6, (-16723431 - Color.rgb(0, 0, 0)).toChar(), 1294041955, false, decodeChunk(key, key.toInt(), key), arrayOf(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
                        }
                        (m as Method).invoke(null, a, b, c) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writes the decoded character back in place, so the final string is read
                    // straight from temp.
                    temp[idx0] = decoded
                    // The loop never increments cp.index itself. This helper, given cp twice, has
                    // to move it forward or the loop would not end.
                    try {
                        val methodArgs = arrayOf<Any?>(cp, cp)
                        val m = AppMethodLookup.findCached(1863778244) ?: run {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            AppMethodLookup.resolve(61 - zoomControlsTimeout.sign, 6 - TextUtils.indexOf("", "", 0), (elapsedRealtime.sign + 43248).toChar(), -780494246, false, "", arrayOf(Any::class.java, Any::class.java))
                        }
                        (m as Method).invoke(null, *methodArgs)
                    } catch (e: Throwable) {
                        val unwrapped = e.cause
                        if (unwrapped != null) throw unwrapped
                        throw e
                    }
                }
                // Drops the four key characters. temp needs at least four entries, otherwise the
                // String constructor receives a negative count.
                val resultChars = String(temp, 4, temp.size - 4)
                val next = rotorB + 85
                rotorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                resultBox[0] = resultChars
            }

            override fun toString(): String {
                val sum = phase + 61
                step = sum % 128
                val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
                val res = arrayOfNulls<Any>(1)
                // The parity of phase + 61 picks which start value goes to decodeString, and the
                // decoded text is interned.
                return ((if (sum % 2 != 0) {
                    decodeString(minimumFlingVelocity * 56, CharArray(0), res)
                    res[0]
                } else {
                    decodeString(minimumFlingVelocity shr 16, CharArray(0), res)
                    res[0]
                }) as String).intern()
            }

            override fun hashCode(): Int {
                phase = (step + 71) % 128
                val next = phase + 93
                step = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                // A fixed hash suits a singleton that equals only itself.
                return 1911068229
            }

            override fun equals(other: Any?): Boolean {
                val sum = step + 37
                var next = sum % 128
                phase = next
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
                if (this === other) {
                    return true
                }
                // Anything that is not NavigateToPinFragment compares unequal, and the single
                // instance compares equal to itself.
                if (other !is NavigateToPinFragment) {
                    next += 87
                    step = next % 128
                    return false
                }
                return true
            }
            /**
             * Builds startOffsetMul * 3 + 1 bytes. The first is 67 - lenXor * 4, and each later
             * byte is the previous one minus the next encodedStrings entry, read from index 4 -
             * keyModMul * 4 onward.
             */
            private fun decodeChunk(startOffsetMul: Byte, lenXor: Int, keyModMul: Byte): String {
                val n = startOffsetMul * 3 + 1
                var i = 67 - lenXor * 4
                val src = encodedStrings
                var j = 4 - keyModMul * 4
                val out = ByteArray(n)
                var b: Int
                var k: Int
                if (src == null) {
                    b = n
                    i = j
                    k = 0
                } else {
                    out[0] = i.toByte()
                    k = 1
                    // When n is 1, the single first byte is returned without reading
                    // encodedStrings.
                    if (k == n) {
                        return bytesToString(out)
                    }
                    b = src[j].toInt()
                }
                while (true) {
                    j++
                    i += -b
                    out[k++] = i.toByte()
                    if (k == n) break
                    b = src!![j].toInt()
                }
                return bytesToString(out)
            }

            // Each byte becomes one char in the range 0..255.
            private fun bytesToString(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    sealed class StateInit


    /**
     * Holds the rearranged date from setExpiryDate, or an empty string when rearranging failed.
     */
    private var expiryDate = String()

    val pin = MutableLiveData<String>()

    // The saved-state key is decoded at runtime
    private val creditCard = MutableLiveData(savedStateHandle.get<CreditCardModel>(run {
        // The key comes from the index-array decodeString, given an empty byte array and an offset
        // of 127 plus the double-tap timeout shifted right by 16.
        val out = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, null, out)
        (out[0] as String).intern()
    }))

    /**
     * Posted once from init with the last four characters of the trimmed card number.
     */
    val last4Digits = MutableLiveData<String>()

    /**
     * Posted once from init with the card's formatted expiry.
     */
    val expirydate = MutableLiveData<String>()

    /**
     * Channel() has rendezvous capacity, so each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _uiState = Channel<UIState>()
    val uiState: Flow<UIState> = _uiState.receiveAsFlow()

    /**
     * Throws if the card, its creditCard or its cardNumber is null. A number shorter than four
     * characters is returned whole by takeLast.
     */
    private fun getLast4Digits() =
        creditCard.value!!.creditCard!!.cardNumber!!.trim().toString()
            .takeLast(4)

    /**
     * These initializers run in declaration order, so creditCard is already set here. postValue
     * delivers the values on the main thread after construction.
     */
    init {
        last4Digits.postValue(getLast4Digits())
        expirydate.postValue(creditCard.value!!.creditCard!!.expDateFormatted!!)
    }

    /**
     * Sends on the Main dispatcher inside viewModelScope, so a send still waiting for a collector
     * is cancelled when the view model is cleared.
     */
    private fun sendUIState(uiState: UIState) = viewModelScope.launch(Main) {
        _uiState.send(uiState)
    }

    /**
     * Checks run in a fixed order and stop at the first failure: the length of the entered digits,
     * their match with the card number, and the presence of an expiry. Only then is the expiry
     * rearranged and sent for verification.
     */
    fun onContinueClick(lastFourDigits: String, expiryDate: String) {
        // Any input shorter than four characters, including empty input, gets the enter-new-PIN
        // message. Longer input passes here and is rejected by the comparison below.
        if (lastFourDigits.isEmpty() || lastFourDigits.length < 4) {
            vmScopeLaunch {
                _uiState.send(UIState.Error(App.getString(R.string.enter_new_pin)))
            }
            return
        }
        // The entered digits must match the last four digits of the card number
        val cardLastFour = creditCard.value?.creditCard?.cardNumber?.substring(12, 16)
        if (lastFourDigits != cardLastFour) {
            vmScopeLaunch {
                _uiState.send(UIState.Error(App.getString(R.string.last_4_digits_are_incorrect)))
            }
            return
        }
        if (expiryDate.isEmpty()) {
            vmScopeLaunch {
                _uiState.send(UIState.Error(App.getString(R.string.enter_card_expiry)))
            }
            return
        }
        // When getExpiryDayAndReplacce returns null, the method ends without sending any event or
        // showing the loader.
        val expDateFormatted = creditCard.value!!.creditCard!!.expDateFormatted!!
        getExpiryDayAndReplacce(expDateFormatted, expiryDate)?.let {
            verifyExpiry(it)
        }
    }

    /**
     * The loader is shown before launching and hidden in both result branches. The full card
     * number, the rearranged expiry, the trimmed number's last four characters and a decoded
     * string are passed to the repository.
     */
    private fun verifyExpiry(expiry: String) {
        showLoader()
        vmScopeLaunch {
            when (val result = repoCreditCardPinChange.verifyCreditCardExpiry(
                creditCard.value!!.creditCard!!.cardNumber!!,
                expiry,
                creditCard.value!!.creditCard!!.cardNumber!!.trim().takeLast(4),
                decodeKeyedString(41281 - Color.blue(0), charArrayOf('\u36b6')).intern()
            )) {
                is Result.Success -> {
                    hideLoader()
                    // A successful transport result still needs a successful response code.
                    // Otherwise the server's message, or an empty string when it is null, is sent
                    // as an error.
                    if (result.data.response.isSuccessful()) {
                        _uiState.send(UIState.NavigateToPinFragment)
                    } else
                        _uiState.send(UIState.Error(result.data.strReturnMessage
                            ?: ""))
                }
                is Result.Error -> {
                    hideLoader()
                    _uiState.send(UIState.Error(result.error))
                }
            }
        }
    }

    /**
     * cardExpiry is split with the same decoded separator used elsewhere. getMonth takes the part
     * before the first separator and getYear the part after it, each returning an empty string
     * when splitting fails. The CNIC comes from UserSession and the card type from the saved card.
     */
    fun setCreditCardPin(cardExpiry: String, otp: String, cardPin: String) {
        showLoader()

        vmScopeLaunch {
            // the new pin is sent twice: as pin and as its confirmation
            when (val result = repoCreditCardPinChange.setCreditCardPin(
                creditCard.value!!.creditCard!!.cardNumber!!,
                cardPin,
                cardPin,
                UserSession.cnic,
                getMonth(cardExpiry),
                getYear(cardExpiry),
                otp,
                creditCard.value!!.creditCard!!.cardType!!,
            )) {
                is Result.Success -> {
                    hideLoader()
                    if (result.data.response.isSuccessful()) {
                        // The server's message travels with the navigation event, and is empty
                        // when absent.
                        _uiState.send(UIState.NavigateToDisplayCards(result.data.strReturnMessage ?: ""))
                    } else {
                        _uiState.send(UIState.Error(result.data.strReturnMessage ?: ""))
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
     * Plain holders for the PIN entry and its confirmation. These getters and setters do not
     * compare the two.
     */
    private var pinString = String()
    private var pinStringValidation = String()

    private var dayExpiry = String()
    private var yearExpiry = String()
    private var monthExpiry = String()

    fun getPinString(): String = pinString

    fun setPinString(pinStr: String) {
        pinString = pinStr
    }

    fun getPinStringValidation(): String = pinStringValidation

    fun setPinStringValidation(pinStr: String) {
        pinStringValidation = pinStr
    }

    /**
     * Removes every '/' from the input and passes the original and the stripped text to
     * getExpiryDayAndReplacce. For example, "12/25" is passed together with "1225". expiryDate
     * becomes empty when that call returns null.
     */
    fun setExpiryDate(expiryData: String) {
        val expiryDateData = expiryData.replace("/", "")
        expiryDate = getExpiryDayAndReplacce(expiryData, expiryDateData)?:""
    }
    //EnterPinActivity

    // Builds "<month><sep><day><sep><year>" from the two given dates; null when a part is missing
    private fun getExpiryDayAndReplacce(p0: String, p1: String): String? {
        // resolveOpacity returns its argument when both arguments are equal, so length is 1 and
        // the separator is a single decoded character.
        val length = 1 - Drawable.resolveOpacity(0, 0)
        val key = Drawable.resolveOpacity(0, 0).toChar()
        val offset = ViewConfiguration.getTouchSlop() shr 8
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        val separator = (out[0] as String).intern()
        val result: String
        try {
            // The day comes from p0's second part, and the month and year from p1's first and
            // second parts. Taking the separator as | for illustration, p0 "a|d" and p1 "m|y" give
            // "m|d|y". A missing part throws IndexOutOfBoundsException, which is caught below as
            // null.
            val date = p0.split(separator)
            val day = date[1]
            val expiry = p1.split(separator)
            val month = expiry[0]
            val year = p1.split(separator)[1]
            result = month + separator + day + separator + year
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val step = flowSeed + 67
        flowCounter = step % 128
        return result
    }

    /**
     * Returns the text before the first separator, or the whole string when no separator occurs,
     * because split always yields at least one part.
     */
    private fun getMonth(p0: String): String {
        val step = flowSeed + 9
        flowCounter = step % 128
        val month: String
        try {
            // Color.alpha(0) is 0, so exactly one separator character is decoded.
            val length = Color.alpha(0) + 1
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val offset = -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            month = p0.split((out[0] as String).intern())[0]
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val next = flowCounter + 119
        flowSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return month
    }

    /**
     * Returns the text between the first and any second separator. With no separator, index 1 is
     * missing and the catch returns an empty string.
     */
    private fun getYear(p0: String): String {
        val step = flowSeed + 91
        flowCounter = step % 128
        val year: String
        try {
            val complex = TypedValue.complexToFloat(0)
            val length = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1
            val key = KeyEvent.getDeadChar(0, 0).toChar()
            val offset = View.resolveSizeAndState(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            year = p0.split((out[0] as String).intern())[1]
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val next = flowSeed + 91
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return year
    }

    companion object {
        /**
         * Runs when the companion is first initialized, before any view model instance can call
         * the decoders, and fills the decoder fields through initDecoderTables.
         */
        init {
            initDecoderTables()
        }

        // Cipher table and key read by decodeString
        private lateinit var cipherChars: CharArray
        /**
         * Passed as the third argument to the mixing helper in decodeString.
         */
        private var cipherKey: Long = 0L
        private lateinit var secondaryChars: CharArray
        private var secondaryFlag: Boolean = false
        private var secondaryCount: Int = 0

        /**
         * decodeKeyedString XORs each mixed value with this constant XORed with a second literal.
         */
        private const val KEYED_STRING_MASK = -6784520571734089119L

        // Decodes the given characters through reflectively resolved mixing and cursor-advance methods
        private fun decodeKeyedString(key: Int, chars: CharArray): String {
            // KeyedCursor carries key and index to both helpers by reference. Only the advance
            // helper moves index, so both loops depend on it to finish.
            val cursor = KeyedCursor()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            try {
                // First pass: each character code is mixed, together with the cursor, into a Long,
                // which is then masked.
                while (cursor.index < chars.size) {
                    val position = cursor.index
                    val ch = chars[cursor.index]
                    var mixer: Any? = MethodResolver.cached(-80743950)
                    if (mixer == null) {
                        val first = 36 - TextUtils.indexOf("", "", 0)
                        val second = Color.alpha(0) + 6
                        val maxVolume = AudioTrack.getMaxVolume()
                        mixer = MethodResolver.resolve(
                            first,
                            second,
                            (36911 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    val mixed = (mixer as Method).invoke(null, ch.code, cursor, cursor) as Long
                    values[position] = mixed xor (KEYED_STRING_MASK xor 0x2513b1a0286094e7L)
                    var advance: Any? = MethodResolver.cached(2115236661)
                    if (advance == null) {
                        advance = MethodResolver.resolve(
                            30 - KeyEvent.getDeadChar(0, 0),
                            Color.blue(0) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The second pass narrows each Long to its low 16 bits as a char. For example, a
                // value of 0x10041 becomes 0x41, which is 'A'.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    var advance: Any? = MethodResolver.cached(2115236661)
                    if (advance == null) {
                        advance = MethodResolver.resolve(
                            android.os.Process.getGidForName("") + 31,
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // An empty input array skips both loops and returns an empty string.
                return String(decoded)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes `length` characters of cipherChars starting at `offset` and stores the result in out[0]
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // Requires offset + length to stay within cipherChars, since each step reads
            // cipherChars[offset + position].
            val cursor = Cursor()
            val values = LongArray(length)
            cursor.index = 0
            try {
                while (cursor.index < length) {
                    val position = cursor.index
                    val ch = cipherChars[offset + position]
                    var expander: Any? = MethodResolver.cached(-723015336)
                    if (expander == null) {
                        val first = TextUtils.getCapsMode("", 0, 0) + 112
                        val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                        val third = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        expander = MethodResolver.resolve(
                            first, second, third, 1787546822, false,
                            decodeBytes(b, b1, (b1.toInt() or 0xb).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The expander turns the character code into a Long. The mixer then combines
                    // it with the position, cipherKey and key's code.
                    val expanded = (expander as Method).invoke(null, ch.code) as Long
                    val index = position.toLong()
                    val tableKey = cipherKey
                    var mixer: Any? = MethodResolver.cached(-1106379734)
                    if (mixer == null) {
                        val first = 535 - TextUtils.indexOf("", "")
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val second = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2
                        val third = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        mixer = MethodResolver.resolve(
                            first, second, third, 6396340, false,
                            decodeBytes(b, b1, (b1.toInt() or 9).toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    values[position] = (mixer as Method).invoke(null, expanded, index, tableKey, key.code) as Long
                    var advance: Any? = MethodResolver.cached(-1087935850)
                    if (advance == null) {
                        val first = 414 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = 10 - View.getDefaultSize(0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val third = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advance = MethodResolver.resolve(
                            first, second, third, 21696264, false,
                            decodeBytes(b, b1, (b1.toInt() or 7).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // Narrows each mixed Long to its low 16 bits, one char per position. A length of 0
                // gives an empty string.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    var advance: Any? = MethodResolver.cached(-1087935850)
                    if (advance == null) {
                        val first = TextUtils.indexOf("", "", 0, 0) + 414
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val second = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10
                        val third = (android.os.Process.myTid() shr 22).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        advance = MethodResolver.resolve(
                            first, second, third, 21696264, false,
                            decodeBytes(b, b1, (b1.toInt() or 7).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(decoded)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private val TAG = ChangeCreditCardPinViewModel::class.java.simpleName

        private var decodeTable: CharArray? = null
        private var useByteIndices = false
        private var shortKeyTable: CharArray? = null
        private var shortKey = 0L
        private var useCharIndices = false
        private var decodeOffset = 0
        private val encodedBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var flowCounter = 0
        private var flowSeed = 0

        // Decodes a string from the index arrays through the character table; the result goes to out[0]
        private fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            val pair = IntPair()
            var table = decodeTable
            // When decodeTable exists, each of its characters is mapped through a one-argument
            // helper into a fresh array. That array replaces the local table for this call only.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val step = decodeSeed + 49
                    decodeCounter = step % 128
                    val ch = table[i]
                    mapped[i] = try {
                        var method: Any? = MethodLookup.get(884647761)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                first,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // key is subtracted from every table character looked up below. It comes from a helper
            // applied to decodeOffset.
            val key: Int
            try {
                var method: Any? = MethodLookup.get(-527748713)
                if (method == null) {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val first = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 534
                    val second = 3 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val third = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeBytes(zero, zero, encodedBytes.size.toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                key = (method as Method).invoke(null, decodeOffset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Source selection: bytes when useByteIndices is set, else chars when useCharIndices
            // is set, else ints. All three paths read the source from its end, so output position
            // 0 uses the last element.
            if (useByteIndices) {
                pair.size = bytes!!.size
                val result = CharArray(pair.size)
                pair.index = 0
                while (pair.index < pair.size) {
                    // A byte index is shifted by adding offset, and the table character minus key
                    // becomes the output. bytes must be non-null on this path.
                    result[pair.index] = (table!![bytes[pair.size - 1 - pair.index] + offset].code - key).toChar()
                    // This helper, given pair twice, must advance pair.index for the loop to end.
                    try {
                        var method: Any? = MethodLookup.get(-986271398)
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 296
                            val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val third = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeBytes(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharIndices) {
                val step = decodeCounter + 89
                decodeSeed = step % 128
                pair.size = chars!!.size
                val result = CharArray(pair.size)
                pair.index = 0
                while (pair.index < pair.size) {
                    // Character indices subtract offset instead of adding it, and chars must be
                    // non-null on this path.
                    result[pair.index] = (table!![chars[pair.size - 1 - pair.index].code - offset].code - key).toChar()
                    try {
                        var method: Any? = MethodLookup.get(-986271398)
                        if (method == null) {
                            val first = 296 - View.resolveSize(0, 0)
                            val realtime = SystemClock.elapsedRealtime()
                            val second = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 5
                            val complex = TypedValue.complexToFloat(0)
                            val third = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeBytes(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            pair.size = ints!!.size
            val result = CharArray(pair.size)
            pair.index = 0
            // Only the int path advances pair.index directly. For example, ints [5, 7] with offset
            // 2 read table[5] first and then table[3].
            while (pair.index < pair.size) {
                result[pair.index] = (table!![ints[pair.size - 1 - pair.index] - offset].code - key).toChar()
                pair.index++
            }
            out[0] = String(result)
        }

        /**
         * Assigns the table, the offset and both index flags. With both flags set, decodeString
         * takes its byte path.
         */
        @JvmStatic
        internal fun initDecoderTables() {
            decodeTable = charArrayOf()
            decodeOffset = 2083946447
            useCharIndices = true
            useByteIndices = true
            shortKeyTable = charArrayOf('\u31f3')
            shortKey = -4413469787505543892L
        }

        /**
         * Builds 1 - b * 3 bytes from a running value that starts at 116 - s and then adds
         * encodedBytes entries from index 4 - b1 * 3 onward. Every caller here passes b = 0, so
         * one byte is produced and encodedBytes is not read. ISO_8859_1 maps each byte to exactly
         * one char.
         */
        private fun decodeBytes(b: Byte, b1: Byte, s: Short): String {
            var value = 116 - s
            val source: ByteArray? = encodedBytes
            val count = 1 - b * 3
            var position = 3 - b1 * 3
            val result = ByteArray(count)
            var index: Int
            if (source == null) {
                index = 0
                value = position + count
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == count) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val delta = source!![position]
                index = next
                value = delta + value
            }
        }


        private var primaryChars: CharArray? = null
        private var primaryFlag: Boolean = false
        private var extraChars: CharArray? = null
        private var extraFlag: Boolean = false
        private var charKey: Int = 0
        private val nameBytes: ByteArray = byteArrayOf()
        private var callCounter: Int = 0

        private var charTable: CharArray? = null
        private var frameChars: CharArray? = null
        private var charTableReady: Boolean = false
        private var stateIndex: Int = 0
        private val encodedBytes3: ByteArray = byteArrayOf()
        private var creationCount: Int = 0
    }
}
