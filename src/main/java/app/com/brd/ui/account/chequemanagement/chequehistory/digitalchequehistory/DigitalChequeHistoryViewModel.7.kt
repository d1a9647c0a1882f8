/*
 * Holds a view model with a sealed event type whose subclass NavigateToChequeDetail wraps one
 * cheque and gives it data-class behaviour: value equality, hashing, copy and destructuring. Its
 * toString puts text on both sides of the cheque, and each piece comes from the companion's decode
 * routine. decode runs a two-character table cipher whose table and width are first mapped through
 * helper methods found by reflection via MethodCache. It then xors every character with a fixed
 * constant. The cipher table is set in the companion initializer before any decode call. Many
 * members also step shared counters kept in the range 0 to 127.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import guard.CipherState
import guard.MethodCache
import java.lang.reflect.Method

/**
 * Adds no behaviour of its own to BaseViewModel here beyond the nested event types and a companion
 * of static fields.
 */
class DigitalChequeHistoryViewModel :
    BaseViewModel() {

    /**
     * Sealed root for events the history screen emits, so a when over it can match
     * NavigateToChequeDetail as a subclass.
     */
    sealed class DigitalChequeHistoryEvent {
        /**
         * Wraps one cheque and hand-writes the members a data class would generate, and most of
         * those members also advance the companion counters.
         */
        class NavigateToChequeDetail(
            private val chequeItemValue: UnifiedChequeModel
        ) : DigitalChequeHistoryEvent() {

            /**
             * Adds 47 to accessCounterMirror and stores the result mod 128 in accessCounter before
             * returning the item; a mirror of 1 gives 48, stores 48 and returns the cheque.
             */
            val chequeItem: UnifiedChequeModel
                get() {
                    val i = accessCounterMirror + 47
                    accessCounter = i % 128
                    if (i % 2 != 0) {
                        throw NullPointerException()
                    }
                    return chequeItemValue
                }

            /**
             * Builds the result as a decoded prefix, then the cheque's own toString, then a
             * decoded suffix; interning lets repeated calls share one string instance for each
             * piece.
             */
            override fun toString(): String {
                val chequeItem = chequeItemValue
                val cs = charArrayOf()
                // Length and byte key are derived at runtime instead of written as literals;
                // PointF.length(0, 0) is 0, so the sign term adds nothing and b is 38.
                val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 34
                val pointLength = PointF.length(0.0f, 0.0f)
                val b = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 38).toByte()
                val out = arrayOfNulls<Any>(1)
                decode(cs, length, b, out)
                val prefix = (out[0] as String).intern()
                val builder = StringBuilder(prefix).append(chequeItem)
                // The suffix is encoded as one char and getCapsMode with no requested modes
                // returns 0, so length1 is 1; for touch slops under 256, b1 is 4.
                val cs1 = charArrayOf('\u35b7')
                val length1 = TextUtils.getCapsMode("", 0, 0) + 1
                val b1 = (4 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
                val out1 = arrayOfNulls<Any>(1)
                decode(cs1, length1, b1, out1)
                val result = builder.append((out1[0] as String).intern()).toString()
                // Steps the counter pair the other way round from the getter, writing
                // accessCounterMirror from accessCounter.
                val i = accessCounter + 111
                accessCounterMirror = i % 128
                if (i % 2 == 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val quotient = 81 / 0
                }
                return result
            }

            /**
             * Delegates to the cheque's hashCode, so events with equal cheques hash alike, which
             * keeps it consistent with equals; the counter steps do not change the result.
             */
            override fun hashCode(): Int {
                val i = accessCounter + 67
                accessCounterMirror = i % 128
                val hashCode = chequeItemValue.hashCode()
                val i1 = accessCounterMirror + 15
                accessCounter = i1 % 128
                return hashCode
            }

            /**
             * Events are equal when identical, or when both are NavigateToChequeDetail and their
             * cheques are equal by the model's own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is NavigateToChequeDetail) {
                    val i = accessCounterMirror + 47
                    accessCounter = i % 128
                    return false
                }
                if (chequeItemValue != other.chequeItemValue) {
                    return false
                }
                val i = accessCounterMirror + 13
                accessCounter = i % 128
                return true
            }

            /**
             * Creates a new event, by default around the current cheque, just as a generated
             * data-class copy would.
             */
            fun copy(chequeItem: UnifiedChequeModel = this.chequeItemValue): NavigateToChequeDetail {
                val detail = NavigateToChequeDetail(chequeItem)
                val i = accessCounterMirror + 29
                accessCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return detail
            }

            /**
             * Supports destructuring such as val (item) = event; both writes use the same read of
             * accessCounter, so only counter + 69 mod 128 remains afterwards.
             */
            operator fun component1(): UnifiedChequeModel {
                val counter = accessCounter
                accessCounterMirror = (counter + 41) % 128
                val chequeItem = chequeItemValue
                accessCounterMirror = (counter + 69) % 128
                return chequeItem
            }

            /**
             * Static state shared by all events: the cipher table and width used by decode, the
             * byte table read by buildName, and three counter pairs kept in 0 to 127 by mod 128
             * updates.
             */
            companion object {
                /**
                 * Passed through the reflective helper in decode to get the table row width used
                 * for all index arithmetic.
                 */
                private var encodedWidth: Char = '\u0000'
                /**
                 * Set by initCipherTable; decode maps each of its chars through a reflective
                 * helper before indexing into it.
                 */
                private var cipherTable: CharArray? = null
                private val nameBytes = byteArrayOf()
                private val nameSeed: Int = 94
                private var decodeCounter = 0
                private var decodeCounterMirror = 1
                private var accessCounter = 0
                private var accessCounterMirror = 1
                private var initCounter = 0
                private var initCounterMirror = 1

                /**
                 * Runs once, when the companion is first used, so the table and width are in place
                 * before toString calls decode.
                 */
                init {
                    initCipherTable()
                    val i = initCounter + 25
                    initCounterMirror = i % 128
                    if (i % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                private fun initCipherTable() {
                    cipherTable = charArrayOf()
                    encodedWidth = '\u0cf3'
                }

                // Decodes a character-pair table cipher; the table and its width are first
                // passed through reflectively resolved helpers, then every char is xored.
                private fun decode(cs: CharArray, length: Int, b: Byte, out: Array<Any?>) {
                    // CipherState holds the pair index and both chars, and it is passed into the
                    // reflective helpers; the row fields read below are not set in this method, so
                    // the code relies on those calls to fill them.
                    val state = CipherState()
                    var table = cipherTable
                    if (table != null) {
                        val size = table.size
                        val decoded = CharArray(size)
                        // Each table char is mapped through the helper into a new array that
                        // replaces table for this call only; cipherTable itself keeps its initial
                        // contents.
                        for (i in 0 until size) {
                            decodeCounterMirror = (decodeCounter + 89) % 128
                            val c = table[i]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                // MethodCache.lookup returns a cached Method for the id; only when
                                // it returns null is resolve called with computed arguments, and
                                // the Method is then invoked statically with the char code.
                                var method = MethodCache.lookup(1367257159)
                                if (method == null) {
                                    // makeMeasureSpec(0, 0) is 0 and normalizeMetaState(0) is 0,
                                    // so the offset is 320 and the key is 3213.
                                    val offset = 320 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val count = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                                    val key = (3213 - KeyEvent.normalizeMetaState(0)).toChar()
                                    method = MethodCache.resolve(
                                        offset, count, key, -283978279, false,
                                        buildName(0, 0, 2), arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps a helper's exception in
                                // InvocationTargetException, so the cause is rethrown and the
                                // helper's own error reaches the caller.
                                throw e.cause ?: e
                            }
                            decoded[i] = charValue
                        }
                        decodeCounterMirror = (decodeCounter + 3) % 128
                        table = decoded
                    }
                    val width: Char = try {
                        val args = arrayOf<Any?>(encodedWidth.code)
                        var method = MethodCache.lookup(1367257159)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // uptimeMillis is positive while the device runs, and axisFromString
                            // returns -1 for an unknown name, so this gives offset 320, count 6
                            // and key 3213, the same as the table step.
                            val offset = 321 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val count = 5 - MotionEvent.axisFromString("")
                            val uptimeMillis1 = SystemClock.uptimeMillis()
                            val key = (3214 - (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1)).toChar()
                            method = MethodCache.resolve(
                                offset, count, key, -283978279, false,
                                buildName(0, 0, 2), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Output has exactly length chars; with an odd length the last char has no
                    // partner and is only shifted down by b, e.g. length 5 pairs indices 0 to 3
                    // and shifts index 4.
                    val result = CharArray(length)
                    val pairedLength: Int
                    if (length % 2 != 0) {
                        pairedLength = length - 1
                        result[pairedLength] = (cs[pairedLength].code - b).toChar()
                    } else {
                        pairedLength = length
                    }
                    // Pairs are handled two at a time from index 0, and pairedLength is even, so
                    // index + 1 always stays in range.
                    if (pairedLength > 1) {
                        state.index = 0
                        while (state.index < pairedLength) {
                            state.first = cs[state.index]
                            state.second = cs[state.index + 1]
                            // A pair of identical chars skips the table and each char is simply
                            // shifted down by b.
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - b).toChar()
                                result[state.index + 1] = (state.second.code - b).toChar()
                            } else {
                                // The helper's int result is compared with state.secondColumn; a
                                // match selects the branch that takes the first index from a
                                // second helper call.
                                val column: Int = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, state, state, width.code,
                                        state, state, width.code, state, state, width.code, state
                                    )
                                    var method = MethodCache.lookup(-171403031)
                                    if (method == null) {
                                        val offset = 112 - TextUtils.indexOf("", "", 0, 0)
                                        val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                                        val key = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                        method = MethodCache.resolve(
                                            offset, count, key, 1269103991, false,
                                            buildName(0, 0, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                if (column == state.secondColumn) {
                                    decodeCounterMirror = (decodeCounter + 53) % 128
                                    val firstIndex: Int = try {
                                        val args = arrayOf<Any?>(
                                            state, state, width.code, width.code, state, state,
                                            width.code, width.code, state, width.code, state
                                        )
                                        var method = MethodCache.lookup(-269196218)
                                        if (method == null) {
                                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                            val offset = 303 - (if (globalActionKeyTimeout < 0L) -1
                                            else if (globalActionKeyTimeout == 0L) 0 else 1)
                                            @Suppress("DEPRECATION")
                                            val maxVolume = AudioTrack.getMaxVolume()
                                            val count = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                                            val key = (TextUtils.getTrimmedLength("") + 17106).toChar()
                                            method = MethodCache.resolve(
                                                offset, count, key, 1368916440, false,
                                                buildName(0, 0, 3),
                                                arrayOf<Class<*>>(
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // A flat table position is row * width + column; with width 5,
                                    // row 2 and column 3 this gives 13.
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    result[state.index] = table!![firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // Same row: both columns move one step left, wrapping through
                                    // + width - 1 mod width, so with width 5 column 0 becomes 4
                                    // and column 3 becomes 2.
                                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                    val firstIndex = state.firstRow * width.code + state.firstColumn
                                    val secondIndex = state.secondRow * width.code + state.secondColumn
                                    result[state.index] = table!![firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                } else {
                                    // Different rows and columns: each char takes the other char's
                                    // column in its own row, swapping the corners of the rectangle
                                    // the pair spans.
                                    val firstIndex = state.firstRow * width.code + state.secondColumn
                                    val secondIndex = state.secondRow * width.code + state.firstColumn
                                    result[state.index] = table!![firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                }
                            }
                            // Moves to the next pair; the loop ends once index reaches
                            // pairedLength.
                            state.index += 2
                        }
                    }
                    // Every output char, whether it came from the table or from a shift by b, is
                    // then xored with 0x359a, so the table step alone does not give the final
                    // text.
                    for (i in 0 until length) {
                        decodeCounter = (decodeCounterMirror + 123) % 128
                        result[i] = (result[i].code xor 0x359a).toChar()
                    }
                    // The method returns nothing, so the string is handed back through out[0],
                    // which callers cast to String.
                    out[0] = String(result)
                }

                // Builds a reflective member name from nameBytes; each char is the low byte of the running sum.
                private fun buildName(i: Int, s: Short, s1: Short): String {
                    // length is i * 4 + 1, so callers passing i = 0 get a one-char name whose only
                    // byte is s1 + 117, for example 119 for s1 = 2, and no nameBytes entry is
                    // read.
                    val bytes = nameBytes
                    val length = i * 4 + 1
                    var value = s1 + 117
                    var index = s * 4 + 4
                    val built = ByteArray(length)
                    var position: Int
                    if (bytes == null) {
                        val start = index
                        index++
                        value = start + length
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        built[position] = value.toByte()
                        if (next == length) {
                            // Each byte is masked to 0 to 255 before it becomes a char, so byte
                            // values above 127, stored as negative, do not sign-extend.
                            return String(CharArray(built.size) { (built[it].toInt() and 0xff).toChar() })
                        }
                        // For longer names, each later char adds the next nameBytes entry to the
                        // running value, reading from index s * 4 + 4 onward.
                        val step = bytes[index]
                        index++
                        value += step
                        position = next
                    }
                }
            }
        }
    }

    /**
     * Static fields of the view model class, shared by every instance rather than held per
     * instance.
     */
    companion object {
        private var guardFlag: Boolean = false
        private var traceFlag: Boolean = false
        private var viewModelCounter: Int = 0
        private var viewModelTable: CharArray? = null
        private var viewModelCounterMirror: Int = 0
        private val viewModelNameBytes = byteArrayOf()
        private var viewModelStep: Int = 0

        /**
         * JvmField exposes this as a plain static field with no accessor, so Java code in the same
         * module reads it directly.
         */
        @JvmField
        internal var viewModelStepMirror: Int = 0
    }
}
