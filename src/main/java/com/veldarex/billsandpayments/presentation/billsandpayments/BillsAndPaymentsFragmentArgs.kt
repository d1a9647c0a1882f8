/*
 * Holds one Int navigation argument, paymentMenuSeqId, and moves it into and out of a Bundle or
 * SavedStateHandle, with value-style equals, hashCode, copy and component1. Key names and toString
 * text are computed when needed: toBundle, toSavedStateHandle and toString use decodeString, a
 * pair-wise table substitution followed by an XOR mask, while fromBundle and fromSavedStateHandle
 * use decodeBlocks, a 16-round Feistel routine over round keys. Both routines reach helper methods
 * through MethodLookup, building each one on first use and invoking it reflectively. Companion
 * counters, stepped modulo 128, are shared by every instance and updated without locking.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntArrayUtils
import support.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * The default of 2 matches the value fromBundle and fromSavedStateHandle fall back to when the key
 * is absent, so a missing argument and an omitted constructor argument give equal objects.
 */
class BillsAndPaymentsFragmentArgs(
    val paymentMenuSeqId: Int = 2
) : NavArgs {
    /**
     * Writes paymentMenuSeqId into a new Bundle under a key built by decodeString. The long-press
     * timeout shifted right by 16 is 0 for any timeout below 65536 ms, so the length is 16, and
     * getMode(0) is 0, so the shift byte is 47.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val keyLength = 16 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val keyShift = (47 - View.MeasureSpec.getMode(0)).toByte()
        val keyOutput = arrayOfNulls<Any>(1)
        // decodeString reports through a one-slot array rather than a return value, so slot 0 has
        // to be read and cast to String after the call.
        decodeString(charArrayOf(), keyLength, keyShift, keyOutput)
        // Interning makes repeated calls share one String instance for the key, and the value is
        // stored as a plain int.
        result.putInt((keyOutput[0] as String).intern(), this.paymentMenuSeqId)
        // The modulo keeps flagA in 0..127. It is a companion field, so every instance and thread
        // updates this same counter.
        val step = flagB + 87
        flagA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Color.red(0) is 0, giving length 16, and a scroll bar size under 256 px shifts to 0, giving
     * shift 47. These are the same length, shift and data that toBundle passes, so both paths
     * write under the same key name.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val keyLength = Color.red(0) + 16
        val keyShift = ((ViewConfiguration.getScrollBarSize() shr 8) + 47).toByte()
        val keyOutput = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), keyLength, keyShift, keyOutput)
        // set keeps the Int boxed, and fromSavedStateHandle reads it back with get<Int>.
        result.set((keyOutput[0] as String).intern(), this.paymentMenuSeqId)
        val step = flagA + 73
        flagB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds prefix + id + suffix, with both fixed parts produced by decodeString on each call.
     */
    override fun toString(): String {
        val paymentMenuSeqId = this.paymentMenuSeqId
        // The minimum fling velocity is far below 65536, so the shift gives 0 and the prefix
        // length is 46. convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the shift
        // byte is 40.
        val prefixLength = 46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefixShift = (40 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toByte()
        val prefixOutput = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), prefixLength, prefixShift, prefixOutput)
        val prefix = (prefixOutput[0] as String).intern()
        val builder = StringBuilder(prefix).append(paymentMenuSeqId)
        // getSize(0) and Color.blue(0) are both 0, so the suffix has length 1 and shift 87. With
        // an odd length, decodeString shifts the single data char, skips the pair loop and then
        // applies the mask.
        val suffixLength = 1 - View.MeasureSpec.getSize(0)
        val suffixShift = (87 - Color.blue(0)).toByte()
        val suffixOutput = arrayOfNulls<Any>(1)
        decodeString(charArrayOf('\u360a'), suffixLength, suffixShift, suffixOutput)
        val result = builder.append((suffixOutput[0] as String).intern()).toString()
        val step = flagB + 27
        flagA = step % 128
        return result
    }

    /**
     * Returns the id itself as the hash, which agrees with equals comparing only paymentMenuSeqId:
     * two args with id 5 both hash to 5.
     */
    override fun hashCode(): Int {
        val counter = flagB
        flagA = (counter + 3) % 128
        val paymentMenuSeqId = this.paymentMenuSeqId
        flagA = (counter + 85) % 128
        return paymentMenuSeqId
    }

    /**
     * Checks identity first, then type, then paymentMenuSeqId. A subclass instance passes the type
     * check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flagA + 69
            flagB = step % 128
            if (step % 2 == 0) {
                val quotient = 84 / 0
            }
            return true
        }
        // A null other also lands here, since null is not a BillsAndPaymentsFragmentArgs, and
        // gives false.
        if (other !is BillsAndPaymentsFragmentArgs) {
            val step = flagB + 97
            flagA = step % 128
            return false
        }
        if (paymentMenuSeqId != other.paymentMenuSeqId) {
            val step = flagA + 77
            flagB = step % 128
            return false
        }
        return true
    }

    /**
     * Returns a new instance. With no argument it carries this object's id, so copy() is equal to
     * the receiver but not identical to it.
     */
    fun copy(paymentMenuSeqId: Int = this.paymentMenuSeqId): BillsAndPaymentsFragmentArgs {
        val args = BillsAndPaymentsFragmentArgs(paymentMenuSeqId)
        val step = flagA + 41
        flagB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Supports destructuring, as in val (id) = args, and returns the same value as the property.
     */
    operator fun component1(): Int {
        val step = flagB + 73
        flagA = step % 128
        val paymentMenuSeqId = this.paymentMenuSeqId
        val nextStep = flagA + 7
        flagB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return paymentMenuSeqId
    }

    companion object {
        /**
         * Byte source that decodeLiteral reads by offset. Every call in this class passes size 0,
         * and with that size decodeLiteral returns before indexing it.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedLength: Int = 141

        /**
         * Step counters: each update adds a constant and stores the result modulo 128 in a partner
         * field, so the values stay in 0..127. They live in the companion and are common to all
         * instances.
         */
        private var stateCounter: Int = 0
        private var stateIndex: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1
        private var flagC: Int = 0
        private var flagD: Int = 1

        /**
         * keyChar is converted by a looked-up helper into gridSize, the row width of the square
         * table, and keyChars is that table, read row-major. Only initKeys sets them.
         */
        private var keyChar: Char = '\u0000'
        private var keyChars: CharArray? = null

        /**
         * Byte source for decodeBlockLiteral. With the size 0 that both calls here pass,
         * decodeBlockLiteral returns before reading it.
         */
        private val blockEncodedBytes: ByteArray? = byteArrayOf()
        private val blockEncodedLength: Int = 77

        private var blockCounter: Int = 0
        private var blockState: Int = 1
        private var blockFlagA: Int = 0
        private var blockFlagB: Int = 1
        /**
         * Round-key source for decodeBlocks, which converts it twice, copies it into roundKeys and
         * reads indices 0 through 17 of that copy.
         */
        private var blockKeys: IntArray? = intArrayOf()

        /**
         * Runs once, when the companion is initialised and before any static method can run, so
         * keyChars is already non-null when decodeString converts it.
         */
        init {
            initKeys()
            flagD = (flagC + 61) % 128
        }

        /**
         * Installs the substitution table and the grid character. It has to run before
         * decodeString, whose keyTable!! reads fail on a null table.
         */
        private fun initKeys() {
            keyChars = charArrayOf()
            keyChar = '\u0cf3'
        }

        /**
         * Reads paymentMenuSeqId back from a Bundle and falls back to 2 when the key is missing.
         * currentThreadTimeMillis is thread CPU time and is not negative, so timeSign is 1, making
         * the key length 16 for an odd step and 81 for an even one. Starting from blockFlagA 0,
         * the step is 77, which is odd, so the length is 16.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillsAndPaymentsFragmentArgs {
            val step = blockFlagA + 77
            blockFlagB = step % 128
            // Setting the class loader lets the Bundle unpack class-loaded contents with this
            // app's loader before containsKey and getInt read it.
            bundle.setClassLoader(BillsAndPaymentsFragmentArgs::class.java.classLoader)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val timeSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            val keyLength = if (step % 2 == 0) 82 - timeSign else timeSign + 15
            val keyOutput = arrayOfNulls<Any>(1)
            decodeBlocks(keyLength, intArrayOf(), keyOutput)
            val paymentMenuSeqId: Int
            // A missing key is not an error: it selects 2, the same as the constructor default.
            if (bundle.containsKey((keyOutput[0] as String).intern())) {
                val foundStep = blockFlagB + 5
                blockFlagA = foundStep % 128
                // A fading edge length below 65536 px shifts to 0, so the value key is decoded
                // with length 16.
                val valueKeyLength = 16 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val valueOutput = arrayOfNulls<Any>(1)
                decodeBlocks(valueKeyLength, intArrayOf(), valueOutput)
                // Bundle.getInt returns 0, not the default 2, when the key holds something other
                // than an int.
                paymentMenuSeqId = bundle.getInt((valueOutput[0] as String).intern())
                val readStep = blockFlagB + 77
                blockFlagA = readStep % 128
            } else {
                paymentMenuSeqId = 2
            }
            return BillsAndPaymentsFragmentArgs(paymentMenuSeqId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillsAndPaymentsFragmentArgs {
            val step = blockFlagA + 95
            blockFlagB = step % 128
            val keyLength = if (step % 2 == 0) {
                53 - KeyEvent.getDeadChar(1, 0)
            } else {
                KeyEvent.getDeadChar(0, 0) + 16
            }
            val keyOutput = arrayOfNulls<Any>(1)
            decodeBlocks(keyLength, intArrayOf(), keyOutput)
            val paymentMenuSeqId: Int
            // contains only tests whether the key exists, not whether its value is non-null, which
            // is why the read below still needs a null branch.
            if (!savedStateHandle.contains((keyOutput[0] as String).intern())) {
                paymentMenuSeqId = 2
            } else {
                val valueStep = blockFlagB + 69
                blockFlagA = valueStep % 128
                val valueKeyLength = if (valueStep % 2 != 0) {
                    51 % (ViewConfiguration.getKeyRepeatTimeout() ushr 127)
                } else {
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16
                }
                val valueOutput = arrayOfNulls<Any>(1)
                decodeBlocks(valueKeyLength, intArrayOf(), valueOutput)
                // get<Int> yields null when the stored value is null. The elvis branch then builds
                // a 72-character message (the jump tap timeout shifted by 16 is 0) and throws it,
                // so no object is returned.
                paymentMenuSeqId =
                    savedStateHandle.get<Int>((valueOutput[0] as String).intern()) ?: run {
                        val messageLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 72
                        val messageOutput = arrayOfNulls<Any>(1)
                        decodeBlocks(messageLength, intArrayOf(), messageOutput)
                        throw IllegalArgumentException((messageOutput[0] as String).intern())
                    }
            }
            // The counter update after construction happens only on the successful path.
            val args = BillsAndPaymentsFragmentArgs(paymentMenuSeqId)
            val doneStep = blockFlagB + 1
            blockFlagA = doneStep % 128
            return args
        }

        // Decodes a string by pairs against a square character table, then removes the fixed mask.
        private fun decodeString(
            data: CharArray,
            length: Int,
            shift: Byte,
            output: Array<Any?>
        ) {
            // ParsedFields carries the pair index, the two chars and their rows and columns. The
            // reflective helpers receive this same object, and its row and column fields are read
            // after they return.
            val state = ParsedFields()
            var keyTable = keyChars
            // Each table char is passed through the helper with id 1367257159 into a fresh array.
            // keyChars itself keeps its contents, so this conversion repeats on every call.
            if (keyTable != null) {
                val step = stateCounter + 23
                stateIndex = step % 128
                val newTable = CharArray(keyTable.size)
                for (i in keyTable.indices) {
                    val ch = keyTable[i]
                    newTable[i] = try {
                        // findCached gives null until the helper exists. In that case
                        // MethodLookup.create builds it, and the result is used directly.
                        var method = MethodLookup.findCached(1367257159)
                        if (method == null) {
                            // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and
                            // shifting right by 6 gives 0, making methodNum 320. The packed
                            // position for group 0 is 0, so size is 6. Color.rgb(0, 0, 0) is
                            // -16777216, so the tag is 3213.
                            val methodNum = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 320
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val size = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6
                            val tag = (-16774003 - Color.rgb(0, 0, 0)).toChar()
                            method = MethodLookup.create(
                                methodNum, size, tag, -283978279, false,
                                decodeLiteral(0, -1, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps helper failures in InvocationTargetException.
                        // Rethrowing the cause gives callers the helper's own exception, and e
                        // itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                }
                keyTable = newTable
            }

            val c = keyChar
            // gridSize is keyChar converted by the same helper id, and its code is the row width
            // in every row * size + column index below.
            val gridSize: Char = try {
                var method = MethodLookup.findCached(1367257159)
                if (method == null) {
                    // A touch slop of a few pixels shifts to 0, keyCodeFromString("") gives 0, and
                    // a positive global-action timeout gives size 6. This builds the same lookup
                    // as the table loop above: 320, 6 and 3213.
                    val methodNum = (ViewConfiguration.getTouchSlop() shr 8) + 320
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val size = 7 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                    val tag = (3213 - KeyEvent.keyCodeFromString("")).toChar()
                    method = MethodLookup.create(
                        methodNum, size, tag, -283978279, false,
                        decodeLiteral(0, -1, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length leaves one char without a partner. That char is handled first, by
            // subtracting the shift, and is kept out of the pair loop. For length 5, pairEnd is 4
            // and result[4] comes from data[4]; for length 1, pairEnd is 0 and the loop is
            // skipped.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (data[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }

            // A pairEnd of 0 means there are no pairs, so only the odd tail and the final mask
            // apply.
            if (pairEnd > 1) {
                val step = stateCounter + 95
                stateIndex = step % 128
                state.index = 0
                while (state.index < pairEnd) {
                    val loopStep = stateIndex + 71
                    stateCounter = loopStep % 128
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // Two equal chars are never looked up in the table; each one is only shifted
                    // down by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val size = gridSize.code
                        // The helper with id -171403031 receives state and the row width and
                        // returns the first char's column. That column is compared with
                        // state.secondColumn, which is read from state after the call.
                        val firstColumn: Int = try {
                            var method = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val methodNum = View.combineMeasuredStates(0, 0) + 112
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val count = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5
                                val tag = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                method = MethodLookup.create(
                                    methodNum, count, tag, 1269103991, false,
                                    decodeLiteral(0, -1, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            val args = arrayOf<Any?>(
                                state, state, size, state, state, size, state,
                                state, size, state, state, size, state
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first output is the table entry at the index a helper
                        // returns, and the second is the entry at the second char's own row and
                        // column. With size 5, row 2 and column 3 give index 13.
                        if (firstColumn == state.secondColumn) {
                            val firstIndex: Int = try {
                                var method = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val methodNum = View.resolveSizeAndState(0, 0, 0) + 302
                                    val count = 6 - View.MeasureSpec.getMode(0)
                                    val tag = (17105 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                    method = MethodLookup.create(
                                        methodNum, count, tag, 1368916440, false,
                                        decodeLiteral(0, -1, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                val args = arrayOf<Any?>(
                                    state, state, size, size, state, state,
                                    size, size, state, size, state
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val row = state.secondRow * size + state.secondColumn
                            result[state.index] = keyTable!![firstIndex]
                            result[state.index + 1] = keyTable!![row]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound. Adding
                            // size - 1 before the modulo keeps the value non-negative, so with
                            // size 5, column 0 becomes 4 and column 3 becomes 2.
                            val rowStep = stateIndex + 81
                            stateCounter = rowStep % 128
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            val row1 = state.firstRow * size + state.firstColumn
                            val row = state.secondRow * size + state.secondColumn
                            result[state.index] = keyTable!![row1]
                            result[state.index + 1] = keyTable!![row]
                        } else {
                            // Different row and column: each char takes the other char's column in
                            // its own row, which gives the opposite corners of their rectangle.
                            // With size 5, rows 0 and 2 and columns 1 and 4 give indices 4 and 11.
                            val row1 = state.firstRow * size + state.secondColumn
                            val row = state.secondRow * size + state.firstColumn
                            result[state.index] = keyTable!![row1]
                            result[state.index + 1] = keyTable!![row]
                        }
                    }
                    // Advances by one pair. pairEnd is even, so the index never reaches a lone
                    // final char.
                    state.index += 2
                }
            }

            val finalStep = stateCounter + 111
            stateIndex = finalStep % 128
            // The mask covers every position, including the odd tail, and is applied only after
            // all pairs are done, as the last step before the String is built.
            for (m in 0 until length) {
                result[m] = (result[m].code xor 0x359a).toChar()
            }
            // Callers read slot 0 and cast it to String.
            output[0] = String(result)
        }

        /**
         * Builds a string of size * 3 + 1 chars. With size 0, which every call here passes, the
         * loop writes 120 minus initial into the only byte and returns at once, without indexing
         * encodedBytes.
         */
        private fun decodeLiteral(size: Byte, diff: Int, initial: Byte): String {
            val length = size * 3
            val bytes = encodedBytes
            var diffValue = diff + 4
            var i = 120 - initial
            val result = ByteArray(length + 1)
            // When there is no byte source, the start value is advanced by length instead. The
            // later bytes!! read happens only when length is above 0.
            if (bytes == null) {
                i += length
            }
            var counter = 0
            while (true) {
                result[counter] = i.toByte()
                // diffValue is advanced before the length check, so the first byte read is at diff
                // + 5.
                diffValue++
                if (counter == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                counter++
                i += bytes!![diffValue]
            }
        }

        // Decodes 16-round Feistel blocks with the decoded round keys.
        private fun decodeBlocks(length: Int, input: IntArray, output: Array<Any?>) {
            // block carries the index and the two 32-bit halves between this loop and the
            // reflective helpers, which receive it as an argument.
            val block = IntArrayUtils()
            val chunk = CharArray(4)
            // Holds two chars per input int, so an input of n ints yields 2n chars before the
            // final trim to length.
            val chars = CharArray(input.size * 2)
            var keys = blockKeys
            // These converted keys only supply keyCount. The round keys are converted again below
            // from blockKeys and then copied.
            if (keys != null) {
                val decodedKeys = IntArray(keys.size)
                val step = blockState + 111
                blockCounter = step % 128
                for (i in keys.indices) {
                    val key = keys[i]
                    decodedKeys[i] = try {
                        var method = MethodLookup.findCached(-642622809)
                        if (method == null) {
                            // Priority plus 20, shifted by 6, is 0, so methodNum is 511. A key
                            // repeat delay below 65536 ms gives count 3, and a positive
                            // elapsedRealtime gives tag 37198. The second loop reaches the same
                            // 511, 3 and 37198.
                            val methodNum = 511 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val count = 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val tag = (37199 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            method = MethodLookup.create(
                                methodNum, count, tag, 1742618425, false,
                                decodeBlockLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = decodedKeys
            }

            // keyCount comes from the first converted copy, and roundKeys receives exactly that
            // many entries from the second.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val step = blockState + 105
                blockCounter = step % 128
                val decodedKeys = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    val loopStep = blockState + 75
                    blockCounter = loopStep % 128
                    val key = sourceKeys[i]
                    decodedKeys[i] = try {
                        var method = MethodLookup.findCached(-642622809)
                        if (method == null) {
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val methodNum = (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 510
                            val count = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                            val tag = (37198 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            method = MethodLookup.create(
                                methodNum, count, tag, 1742618425, false,
                                decodeBlockLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = decodedKeys
            }
            // Only roundKeys is used from here on, and blockKeys keeps its contents.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)

            block.index = 0
            val startStep = blockCounter + 85
            blockState = startStep % 128
            // Each block reads two ints, at block.index and block.index + 1, and writes four chars
            // at block.index * 2 through block.index * 2 + 3.
            while (block.index < input.size) {
                // Splitting each int into high and low 16-bit chars and joining them again leaves
                // the value unchanged: 0x00410042 gives chars 0x0041 and 0x0042, and left is
                // 0x00410042 again.
                chunk[0] = (input[block.index] shr 16).toChar()
                chunk[1] = input[block.index].toChar()
                chunk[2] = (input[block.index + 1] shr 16).toChar()
                chunk[3] = input[block.index + 1].toChar()
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                // reorder runs on the shared roundKeys array before the rounds and again after the
                // output chars are formed, so twice per block.
                IntArrayUtils.reorder(roundKeys)
                var round = 0
                while (round < 16) {
                    val roundStep = blockCounter + 65
                    blockState = roundStep % 128
                    if (roundStep % 2 == 0) {
                        block.left = block.left xor roundKeys[round]
                        val mixed = IntArrayUtils.mix(block.left)
                        val next: Int = try {
                            var method = MethodLookup.findCached(1115630962)
                            if (method == null) {
                                val scale = TypedValue.complexToFloat(0)
                                val methodNum = (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 535
                                val count = 3 - View.combineMeasuredStates(0, 0)
                                val tag = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                method = MethodLookup.create(
                                    methodNum, count, tag, -65845012, false,
                                    decodeBlockLiteral(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, block, mixed, block, block) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = next
                        round += 37
                        continue
                    }
                    // One round: left is XORed with the round key and passed through mix, and a
                    // helper combines the result with the block into next. The halves then rotate,
                    // so the old right becomes left and next becomes right; sixteen such rounds
                    // use roundKeys[0] to roundKeys[15].
                    block.left = block.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(block.left)
                    val next: Int = try {
                        var method = MethodLookup.findCached(1115630962)
                        if (method == null) {
                            val methodNum = (ViewConfiguration.getFadingEdgeLength() shr 16) + 535
                            val maxVolume = AudioTrack.getMaxVolume()
                            val count = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2
                            val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                            method = MethodLookup.create(
                                methodNum, count, tag, -65845012, false,
                                decodeBlockLiteral(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                    round++
                }
                // The swap undoes the rotation of the last round. Keys 16 and 17 are then XORed
                // into the right and left halves, so indices 16 and 17 are read here.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr keeps the high half unsigned, and toChar splits each half back into two
                // 16-bit chars.
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                IntArrayUtils.reorder(roundKeys)
                chars[block.index * 2] = chunk[0]
                chars[block.index * 2 + 1] = chunk[1]
                chars[block.index * 2 + 2] = chunk[2]
                chars[block.index * 2 + 3] = chunk[3]
                // Once the chars are stored, block is passed twice to the helper with id
                // -286704317, the last step of each block.
                try {
                    var method = MethodLookup.findCached(-286704317)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.create(
                            25 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (Color.green(0) + 10249).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars form the result, so extra chars from the last block are
            // dropped.
            output[0] = String(chars, 0, length)
        }

        /**
         * Builds size * 3 + 1 chars. With size 0, which both calls here pass, and a non-null
         * source, the single byte is initial + 100 and the method returns before reading
         * blockEncodedBytes: initial 1 gives 101.
         */
        private fun decodeBlockLiteral(start: Short, size: Short, initial: Byte): String {
            val bytes = blockEncodedBytes
            val length = size * 3
            // position starts at 4 - start * 3 and moves one byte per output step.
            var position = 4 - start * 3
            val result = ByteArray(length + 1)
            run decoding@{
                var value: Int
                var step: Int
                var count: Int
                // Without a byte source, value starts at position and step stays equal to length,
                // so each output byte drops by the same amount.
                if (bytes == null) {
                    value = position
                    step = length
                    count = 0
                } else {
                    value = initial + 100
                    result[0] = value.toByte()
                    count = 1
                    if (length == 0) {
                        return@decoding
                    }
                    step = bytes[position].toInt()
                }
                while (true) {
                    // Each output byte is the previous value minus the current step, and toByte
                    // keeps only the low 8 bits.
                    value -= step
                    position++
                    result[count] = value.toByte()
                    if (count == length) {
                        break
                    }
                    count++
                    step = bytes!![position].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
