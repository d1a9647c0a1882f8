/*
 * Provides a three-argument function object that inflates FragmentAOSelectAccountTypeBinding from
 * a LayoutInflater, an optional parent and an attach flag, and exposes it as one shared INSTANCE.
 * The name and signature strings passed to the FunctionReferenceImpl constructor are produced at
 * class initialization by decodeString. decodeString first maps a static character table through a
 * method loaded by reflection, then decodes input characters in pairs by row and column lookups in
 * that table, and finally XORs every character with 0x359a. Reflected methods are taken from
 * MethodLookup's cache by an integer id and loaded on a miss, with decodeBytes building one of the
 * load arguments. The companion init must call initKeys before constructing INSTANCE, because the
 * constructor arguments call decodeString, which reads encodedChars and lastChar.
 */
package app.com.brd.ui.accountopening.selectaccounttype

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentAOSelectAccountTypeBinding
import reflect.MethodLookup
import app.reflect.ParsedFields

import java.lang.reflect.Method

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and the binding class are passed to FunctionReferenceImpl together with the decoded name
 * and signature, so the reference carries that metadata while invoke does the actual work.
 */
internal class BindingInflater : FunctionReferenceImpl(
    3,
    FragmentAOSelectAccountTypeBinding::class.java,
    referenceName(),
    referenceSignature(),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Delegates directly to the binding's static inflate with the same three arguments and returns
     * the binding unchanged; the counter updates around it do not affect the result.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): FragmentAOSelectAccountTypeBinding {
        val inflate = 2 % 2
        val step = invokeCounterB + 73
        invokeCounterA = step % 128
        val inflate1 = FragmentAOSelectAccountTypeBinding.inflate(layoutInflater, viewGroup, attachToRoot)
        val step1 = invokeCounterB + 29
        invokeCounterA = step1 % 128
        return inflate1
    }

    companion object {
        private var lastChar = '\u0000'
        /**
         * Key table for decodeString; it must be non-null whenever a pair of differing characters
         * is decoded, because the table is then dereferenced with !! and a null would throw.
         */
        private var encodedChars: CharArray? = null
        /**
         * Source bytes for decodeBytes, read cumulatively from index start + 5 onward; it is never
         * read when decodeBytes is called with count 0.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private const val nameSeed = 178

        private var decodeIndexA = 0
        private var decodeIndexB = 1
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        private var initCounterA = 0
        private var initCounterB = 1

        /**
         * Assigned once in the companion init, after initKeys, so every user shares this single
         * function object.
         */
        @JvmField
        val INSTANCE: BindingInflater

        /**
         * Order matters here: initKeys fills encodedChars and lastChar before the constructor
         * evaluates referenceName and referenceSignature, which depend on both.
         */
        init {
            initKeys()
            INSTANCE = BindingInflater()
            val step = initCounterB + 29
            initCounterA = step % 128
        }

        private fun initKeys() {
            encodedChars = charArrayOf()
            lastChar = '\u0cf0'
        }

        /**
         * The sign term is 0 because PointF.length(0, 0) is 0, so count comes out as 0 + 7 = 7
         * characters.
         */
        private fun referenceName(): String {
            val encoded = charArrayOf()
            val length = PointF.length(0.0f, 0.0f)
            val count = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 7
            val offset = (113 - MotionEvent.axisFromString("")).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(encoded, count, offset, result)
            return (result[0] as String).intern()
        }

        /**
         * MeasureSpec.getSize(0) yields 0, giving a count of 123 characters for the decoded
         * signature.
         */
        private fun referenceSignature(): String {
            val encoded = charArrayOf()
            val count = 123 - View.MeasureSpec.getSize(0)
            val offset = (TextUtils.getOffsetBefore("", 0) + 120).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(encoded, count, offset, result)
            return (result[0] as String).intern()
        }

        /**
         * Writes its result into out[0] instead of returning it; length sets the output size, and
         * offset is subtracted from characters that are not looked up in the table.
         */
        private fun decodeString(input: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            val state = ParsedFields()
            var table = encodedChars
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                // Builds a transformed copy of the key table: each character code is passed to the
                // reflected method with id 1367257159, and its Char result is stored at the same
                // position.
                while (index < size) {
                    val step = decodeIndexB + 115
                    decodeIndexA = step % 128
                    if (step % 2 != 0) {
                        val decodedChar = try {
                            val args = arrayOf<Any?>(table[index].code)
                            var method: Any? = MethodLookup.cached(1367257159)
                            if (method == null) {
                                val loadOffset = 320 - Color.blue(0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val loadLength = 7 - uptimeMillis.compareTo(0L)
                                val loadKey = ((ViewConfiguration.getTapTimeout() shr 16) + 3213).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.load(
                                    loadOffset, loadLength, loadKey, -283978279, false,
                                    decodeBytes(zero.toShort(), minusOne, (minusOne + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in an
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real failure.
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedChar
                        index = index ushr 1
                        continue
                    }
                    val decodedChar = try {
                        val args = arrayOf<Any?>(table[index].code)
                        var method: Any? = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val loadOffset = 320 - Color.blue(0)
                            val loadLength = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loadKey = (elapsedRealtimeNanos.compareTo(0L) + 3212).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                loadOffset, loadLength, loadKey, -283978279, false,
                                decodeBytes(zero.toShort(), minusOne, (minusOne + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                    index++
                }
                // Later lookups use this transformed copy, while encodedChars itself keeps its
                // original contents.
                table = decoded
            }
            // The key comes from lastChar passed through the same reflected method and serves as
            // the table's row width: an index is row * key + column.
            val key: Char = try {
                val args = arrayOf<Any?>(lastChar.code)
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val loadOffset = 320 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val loadLength = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val loadKey = (3213 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.load(
                        loadOffset, loadLength, loadKey, -283978279, false,
                        decodeBytes(zero.toShort(), minusOne, (minusOne + 3).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairLength: Int
            // With an odd length, the final character is decoded alone by subtracting offset, so
            // the pair loop below only covers an even count.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (input[pairLength].code - offset).toChar()
                val step = decodeIndexA + 27
                decodeIndexB = step % 128
                val parity = step % 2
            } else {
                pairLength = length
            }
            // Characters are decoded in pairs through the key table.
            if (pairLength > 1) {
                state.pos = 0
                // Advances two characters per pass; state carries the current pair and the row and
                // column values that the reflected helpers read and update.
                while (state.pos < pairLength) {
                    state.first = input[state.pos]
                    state.next = input[state.pos + 1]
                    // A pair of identical characters skips the table and has offset subtracted
                    // from each character.
                    if (state.first == state.next) {
                        output[state.pos] = (state.first.code - offset).toChar()
                        output[state.pos + 1] = (state.next.code - offset).toChar()
                        val step = decodeIndexB + 39
                        decodeIndexA = step % 128
                        if (step % 2 != 0) {
                            val unusedQuotient = 4 / 5
                        }
                    } else {
                        // The reflected method with id -171403031 receives state and key and
                        // returns a column, which decides which of the three lookup rules below
                        // applies.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code,
                                state, state, key.code, state, state, key.code, state
                            )
                            var method: Any? = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val loadOffset = KeyEvent.getModifierMetaStateMask().toByte() + 113
                                val loadLength = 6 - ExpandableListView.getPackedPositionGroup(0L)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loadKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                method = MethodLookup.load(
                                    loadOffset, loadLength, loadKey, 1269103991, false,
                                    decodeBytes(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort()),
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
                        // When that column matches secondColumn, the first character's index comes
                        // from another reflected method, and the second is read at secondRow * key
                        // + secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method: Any? = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val loadOffset = 302 - Color.red(0)
                                    val loadLength = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    val loadKey = (View.resolveSize(0, 0) + 17106).toChar()
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MethodLookup.load(
                                        loadOffset, loadLength, loadKey, 1368916440, false,
                                        decodeBytes(zero.toShort(), minusOne, (minusOne + 4).toByte().toShort()),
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
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.pos] = table!![firstIndex]
                            output[state.pos + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.pos] = table!![firstIndex]
                            output[state.pos + 1] = table!![secondIndex]
                        } else {
                            // Different rows and columns: the two columns are swapped. With key 5,
                            // rows 1 and 2 and columns 0 and 3, the indices are 1*5+3 = 8 and
                            // 2*5+0 = 10.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            output[state.pos] = table!![firstIndex]
                            output[state.pos + 1] = table!![secondIndex]
                        }
                    }
                    state.pos += 2
                }
            }
            // The XOR with 0x359a runs over all length characters, including those decoded by
            // subtracting offset, and is the last step before building the String.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            out[0] = String(output)
        }

        /**
         * Builds count * 2 + 1 bytes: the first is seed + 117 and each later byte adds the next
         * encodedBytes entry to a running sum. The deprecated String(bytes, 0) constructor then
         * turns each byte into a char with a zero high byte. With count 0, as in every call here,
         * it returns one character without reading encodedBytes.
         */
        private fun decodeBytes(count: Short, start: Byte, seed: Short): String {
            var index = start + 4
            val last = count * 2
            var value = seed + 117
            val source = encodedBytes
            val result = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = index + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val nextPosition = position + 1
                // The check comes after the store, so position last is still written before
                // returning, which gives last + 1 bytes in total.
                if (position == last) {
                    return java.lang.String(result, 0).toString()
                }
                value += source!![index]
                position = nextPosition
            }
        }
    }
}
