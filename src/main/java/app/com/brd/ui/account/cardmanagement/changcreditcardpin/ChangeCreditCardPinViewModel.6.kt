/*
 * Holds the view model for changing a credit card PIN and its sealed UI state, whose shown subtype
 * NavigateToDisplayCards carries a private message string. That subtype acts like a data class:
 * the msg getter, toString, hashCode, equals, copy and component1 all work from the message and
 * also update counters in its companion object. toString wraps the message between two strings
 * built at runtime by decode, which gets helper methods through MethodLookup, caches them and
 * reads tables and keys that initKeys sets in the companion's init block. All companion state is
 * shared by every instance, and no shown code synchronises access to it.
 */
package app.com.brd.ui.account.cardmanagement.changcreditcardpin

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Extends BaseViewModel; the shown body holds only the UI state types and a companion object.
 */
class ChangeCreditCardPinViewModel : BaseViewModel() {
    sealed class UIState {
        /**
         * Keeps message private and exposes it through msg, component1, copy and the equality and
         * text methods.
         */
        class NavigateToDisplayCards(private val message: String) : ChangeCreditCardPinViewModel.UIState() {
            companion object {
                /**
                 * Read only in decode's branches taken when the byte table is null.
                 */
                private var shortTable: ShortArray? = null
                /**
                 * lengthKey, appendKey and indexKey are set by initKeys and passed to the
                 * reflected helpers or xored with the 64-bit constant inside decode.
                 */
                private var lengthKey: Int = 0
                private var appendKey: Int = 0
                private var indexKey: Int = 0
                /**
                 * initKeys sets this to a non-null empty array, so decode follows its byte-table
                 * branches.
                 */
                private var byteTable: ByteArray? = null
                /**
                 * Source of the bytes that decodeName adds to its running value.
                 */
                private val nameBytes: ByteArray = byteArrayOf()
                /**
                 * In decode, 225 and 7 gives 1 as the base and 0 as the offset passed to
                 * decodeName.
                 */
                private const val NAME_KEY = 225

                // Counters that drive the always-true/always-false branch checks
                private var decodeCounter: Int = 0
                /**
                 * Each parity field stores step % 128 from its counter, and the counter and parity
                 * fields are written back and forth by the same methods.
                 */
                private var decodeParity: Int = 1
                private var accessCounter: Int = 0
                private var accessParity: Int = 1
                private var initCounter: Int = 0
                private var initParity: Int = 1

                /**
                 * initKeys runs first, so the keys and byte table are set before toString can call
                 * decode; with initCounter 0 the step is 81, so initParity becomes 81 and the odd
                 * step skips the branch.
                 */
                init {
                    initKeys()
                    val step = initCounter + 81
                    initParity = step % 128
                    if (step % 2 == 0) {
                        val broken = 53 / 0
                    }
                }

                // Decodes an encrypted string and stores it in out[0]
                @JvmStatic
                private fun decode(seed: Int, start: Int, shift: Short, mask: Byte, key: Int, out: Array<Any?>) {
                    // Gets a length from a reflected helper, may recompute it from a table when
                    // that helper returns -1, then builds length characters into builder and
                    // stores the text in out[0]; a length of zero or less leaves the result empty.
                    val unused = 2 % 2
                    val holder = PositionHolder()
                    val builder = StringBuilder()
                    val seedKey = lengthKey
                    // getLeakedValue is tried first, and only a null leads to loadMethod with a
                    // name from decodeName and an (Int, Int) signature; the method found is called
                    // with seed and lengthKey.
                    var length: Int = try {
                        var lookup = MethodLookup.getLeakedValue(-1536757839)
                        if (lookup == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // convertQuartSecToDecDegrees(0) returns 0.0, so id is 184.
                            val id = 184 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            // normalizeMetaState(0) gives 0, so size is 6, and Color.red(0) gives
                            // a tag of char 0.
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
                        // Reflection wraps the helper's exception, so the cause is rethrown so
                        // that callers see the helper's own exception; e itself is thrown when it
                        // has no cause.
                        throw e.cause ?: e
                    }
                    // adjust is 1 only for a length of -1 and later moves the starting position up
                    // by one.
                    val adjust: Int = if (length == -1) 1 else 0
                    if (adjust != 0) {
                        var table = byteTable
                        if (table != null) {
                            val size = table.size
                            val decoded = ByteArray(size)
                            // Passes every byte through a one-int reflected helper; with the empty
                            // table from initKeys the size is 0 and the loop body never runs.
                            for (index in 0 until size) {
                                val raw = table[index]
                                val value: Byte = try {
                                    var lookup = MethodLookup.getLeakedValue(1027704143)
                                    if (lookup == null) {
                                        // Color.argb(0, 0, 0, 0) is 0, so id is 344, and indexOf
                                        // on an empty string is -1, so the tag is char 0.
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
                            // Uses the same two-int helper as the length lookup, now called with
                            // start and indexKey, to get the index into the table.
                            val index: Int = try {
                                var lookup = MethodLookup.getLeakedValue(-1536757839)
                                if (lookup == null) {
                                    // indexOf on an empty string returns -1, giving id 184, the
                                    // same id as the first lookup.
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
                            // toInt keeps the low 32 bits of each xor and toByte the low 8, so the
                            // recomputed length always falls in -128..127.
                            length = ((source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                                    (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                        } else {
                            // The short-table path does the same arithmetic but truncates to a
                            // short, so the length falls in -32768..32767.
                            length = ((shortTable!![start + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                                .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                                    (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                        }
                    }
                    // Only a positive length produces characters.
                    if (length > 0) {
                        val step = decodeCounter + 9
                        decodeParity = step % 128
                        val stepParity = step % 2
                        // Sets the starting read position from start, length, the keyed index
                        // offset and adjust; later reads go downwards from here.
                        holder.position = start + length - 2 +
                                (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + adjust
                        val builderKey = appendKey
                        // The four-argument helper gets the holder, key, appendKey and the
                        // builder, and returns the StringBuilder whose first character is then
                        // taken from holder.currentChar.
                        val result: Any? = try {
                            var lookup = MethodLookup.getLeakedValue(1851659315)
                            if (lookup == null) {
                                // getOffsetBefore("", 0) is 0, so id is 142; with a positive
                                // uptime size is 6, and Color.alpha(0) is 0, so the tag is char
                                // 28755.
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
                        // previousChar seeds the running sum from which each next character is
                        // built.
                        holder.previousChar = holder.currentChar
                        var table = byteTable
                        if (table != null) {
                            val size = table.size
                            val decoded = ByteArray(size)
                            val loopStep = decodeParity + 109
                            decodeCounter = loopStep % 128
                            if (loopStep % 2 != 0) {
                                val loopParity = 4 % 2
                            }
                            // Xors each byte into a copy; decode then uses this copy only to check
                            // that the table is non-null.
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
                        // useBytes decides whether the loop reads byteTable or shortTable.
                        val useBytes = if (table != null) 1 else 0
                        holder.count = 1
                        // count starts at 1 because the reflected helper supplied the first
                        // character, so the loop adds length - 1 more.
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
                                    // Reads at the current position and then decrements it, so the
                                    // table is walked from high index to low; for example, a
                                    // previous 'A' (65), a value plus shift of 3 and a mask of 0
                                    // give 68, 'D'.
                                    val value = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L)
                                        .toInt().toByte()
                                    code = holder.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())
                                }
                                holder.currentChar = code.toChar()
                            } else {
                                // Same step for the short table, with the sum truncated to 16 bits
                                // before the mask is xored in.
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
                    // Always written, so the result is an empty string when length is zero or
                    // less.
                    out[0] = builder.toString()
                }

                /**
                 * Sets fixed key values and an empty byte table; the companion's init block calls
                 * this before any decode.
                 */
                @JvmStatic
                internal fun initKeys() {
                    indexKey = -1063812637
                    lengthKey = -1355977456
                    appendKey = 889882315
                    byteTable = byteArrayOf()
                }

                @JvmStatic
                private fun decodeName(base: Byte, offset: Short, count: Int): String {
                    // value starts at base * 2 + 108 and then grows by each source byte added, and
                    // each stored value is truncated to a byte.
                    var value = base * 2 + 108
                    var index = 4 - offset * 4
                    // The result has count * 4 + 1 characters; decode passes a count of 0, which
                    // gives a length of 1.
                    val length = count * 4 + 1
                    val source: ByteArray? = nameBytes
                    val result = ByteArray(length)
                    var position: Int
                    // nameBytes is a non-null val, so the else branch is the one that runs and
                    // index stays at its starting value.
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
                        // With a length of 1 the method returns after the first store, before any
                        // source byte is read.
                        if (++position == length) {
                            // Each byte becomes one char with a zero high byte
                            val chars = CharArray(length) { (result[it].toInt() and 0xff).toChar() }
                            return String(chars)
                        }
                        // Reached only when more than one character is needed, and the non-null
                        // assertion relies on nameBytes.
                        val next = source!![index]
                        index++
                        value += next
                    }
                }
            }

            val msg: String
                get() {
                    // Returns message in both branches; with accessCounter at 0 the first step is
                    // 71, which is odd, so the plain branch runs.
                    val unused = 2 % 2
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
                    // Adding 107 to the stored parity and reducing by 128 gives the next
                    // accessCounter.
                    next += 107
                    accessCounter = next % 128
                    val parity = next % 2
                    return value
                }

            override fun toString(): String {
                val unused = 2 % 2
                // Returns prefix + message + suffix, where decode builds the prefix and the suffix
                // from arguments taken from system values.
                val msg = this.message
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // A positive elapsed CPU time makes seed -36.
                val seed = -35 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                val start = ImageFormat.getBitsPerPixel(0) - 1874521295
                // For timeouts below 65536 ms each right shift by 16 yields 0, which makes shift
                // and mask 0 and key 1708659798.
                val shift = (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort()
                val mask = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
                val key = 1708659798 + (ViewConfiguration.getLongPressTimeout() shr 16)
                val prefixOut = arrayOfNulls<Any>(1)
                decode(seed, start, shift, mask, key, prefixOut)
                // intern returns the shared canonical instance of the decoded text.
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(msg)
                val realtime = SystemClock.elapsedRealtimeNanos()
                // A positive realtime makes suffixSeed -36, and a positive global action key
                // timeout makes suffixStart -1874521269.
                val suffixSeed = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) - 37
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val suffixStart = -1874521268 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                // getPackedPositionChild(0L) returns -1 for a group position, so suffixShift is 0.
                val suffixShift = (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort()
                val cpuTimeAgain = android.os.Process.getElapsedCpuTime()
                // With a positive CPU time suffixMask is 0, and indexOf on an empty string gives
                // -1, so suffixKey is 1708659761.
                val suffixMask = ((if (cpuTimeAgain < 0L) -1 else if (cpuTimeAgain == 0L) 0 else 1) - 1).toByte()
                val suffixKey = 1708659760 - TextUtils.indexOf("", '0', 0)
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixSeed, suffixStart, suffixShift, suffixMask, suffixKey, suffixOut)
                val result = builder.append((suffixOut[0] as String).intern()).toString()
                val step = accessCounter + 77
                accessParity = step % 128
                val parity = step % 2
                return result
            }

            /**
             * The hash depends only on message, which matches equals comparing messages.
             */
            override fun hashCode(): Int {
                val unused = 2 % 2
                val step = accessParity + 47
                accessCounter = step % 128
                val parity = step % 2
                val hash = message.hashCode()
                val next = accessParity + 99
                accessCounter = next % 128
                val nextParity = next % 2
                return hash
            }

            /**
             * Returns true for the same reference and false for any object that is not a
             * NavigateToDisplayCards.
             */
            override fun equals(p0: Any?): Boolean {
                val unused = 2 % 2
                var current = accessParity
                val step = current + 57
                accessCounter = step % 128
                val parity = step % 2
                if (this === p0) {
                    current += 25
                    accessCounter = current % 128
                    val sameParity = current % 2
                    return true
                }
                if (p0 !is ChangeCreditCardPinViewModel.UIState.NavigateToDisplayCards) return false
                // For messages that differ, the returned value is the parity of accessParity + 93.
                if (message != p0.message) {
                    val next = accessParity + 93
                    accessCounter = next % 128
                    return next % 2 != 0
                }
                return true
            }

            /**
             * Creates a new instance whose message defaults to this one's, then advances the
             * shared counter.
             */
            fun copy(msg: String = this.message): NavigateToDisplayCards {
                val unused = 2 % 2
                val cards = NavigateToDisplayCards(msg)
                val step = accessCounter + 107
                accessParity = step % 128
                val parity = step % 2
                return cards
            }

            /**
             * Supports destructuring and returns the private message.
             */
            operator fun component1(): String {
                val unused = 2 % 2
                val step = accessParity + 41
                accessCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return message
            }
        }
    }

    /**
     * Holds class-level state of the view model, separate from the companion object of
     * NavigateToDisplayCards; its nameBytes is a different property from the one decodeName reads.
     */
    companion object {
        private var primaryChars: CharArray? = null
        private var primaryFlag: Boolean = false
        private var extraChars: CharArray? = null
        private var extraFlag: Boolean = false
        private var charKey: Int = 0
        private val nameBytes: ByteArray = byteArrayOf()
        private var callCounter: Int = 0
    }
}
