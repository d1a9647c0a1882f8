/*
 * Builds a three-argument function object that inflates FragmentSignUpEcCreateUserNameBinding. The
 * function reference's name and signature strings are produced when the class loads. The
 * companion's init block fills charTable and keyChar first and then constructs INSTANCE, whose
 * superclass arguments call decodeFirstName and decodeSecondName. Both go through decodeString,
 * which looks up helper methods through MethodLookup and calls them reflectively. The generic
 * Function3 invoke casts its arguments and delegates to the typed invoke, which calls the
 * binding's inflate. Both the decoding and the invoke paths read and rewrite plain integer
 * counters kept in the companion.
 */
package com.veldarex.signup.presentation.createusername

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.signup.databinding.FragmentSignUpEcCreateUserNameBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentSignUpEcCreateUserNameBinding.inflate], used to create the fragment's view binding.
 */
internal class SignUpECCreateUserNameFragmentInflater internal constructor() :
    FunctionReferenceImpl(3, FragmentSignUpEcCreateUserNameBinding::class.java, decodeFirstName(), decodeSecondName(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Typed entry point that returns the binding created by
     * FragmentSignUpEcCreateUserNameBinding.inflate. As with generated view bindings,
     * attachToParent decides whether the inflated root is added to viewGroup.
     */
    operator fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentSignUpEcCreateUserNameBinding {
        val first = invokeCounterA + 23
        invokeCounterB = first % 128
        if (first % 2 == 0) {
            FragmentSignUpEcCreateUserNameBinding.inflate(inflater, viewGroup, attachToParent)
            throw NullPointerException()
        }
        val binding = FragmentSignUpEcCreateUserNameBinding.inflate(inflater, viewGroup, attachToParent)
        val second = invokeCounterB + 119
        invokeCounterA = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * Function3 entry point. p1 must be a LayoutInflater, p2 a ViewGroup or null, and p3 a
     * Boolean, or the casts throw. The write to invokeCounterB here is overwritten inside the
     * typed invoke before anything reads it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invokeCounterB = (invokeCounterA + 77) % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        invokeCounterB = (invokeCounterA + 39) % 128
        return binding
    }

    /**
     * Property initializers run in declaration order before the init block, so encodedData and the
     * counters are set before initTables and the constructor run.
     */
    companion object {
        /**
         * Set by initTables. decodeString passes it through the reflective helper, and the
         * resulting char's code becomes the grid width.
         */
        private var keyChar: Char = '\u0000'
        /**
         * The table that decodeString indexes by row * width + column. decodeString translates a
         * local copy, and this field itself is never replaced there.
         */
        private var charTable: CharArray? = null
        /**
         * decodeText reads this as running deltas added to a starting value, one per output byte
         * after the first.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private const val KEY_SEED: Int = 180
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var invokeCounterA: Int = 0
        private var invokeCounterB: Int = 1
        private var initCounterA: Int = 0
        private var initCounterB: Int = 1

        @JvmField
        val INSTANCE: SignUpECCreateUserNameFragmentInflater

        /**
         * initTables must run before the constructor call, because the superclass arguments decode
         * strings that read charTable and keyChar.
         */
        init {
            initTables()
            INSTANCE = SignUpECCreateUserNameFragmentInflater()
            initCounterA = (initCounterB + 9) % 128
        }

        private fun initTables() {
            charTable = CharArray(0)
            keyChar = '\u0cf0'
        }

        // Builds a short lookup string from encodedData, one byte per character.
        private fun decodeText(count: Short, offset: Byte, base: Int): String {
            // The output has 1 - 2*count bytes and the loop stops when position equals last. With
            // count 0, last is 0, so one byte is written and returned before any encodedData
            // element is read. ISO_8859_1 maps each byte to exactly one char.
            var index = offset + 4
            val doubled = count * 2
            val data = encodedData
            var value = 120 - base
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (data == null) {
                value = index + last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += data[index]
            }
        }

        // Decodes a digraph-encoded string over the character table and stores it in out[0].
        private fun decodeString(input: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            // state carries the pair index, the two characters, and their rows and columns. It is
            // passed by reference to the reflective helpers, so fields they set are visible to the
            // branches below.
            val state = ParsedFields()
            var table = charTable
            // When a table exists, each entry is passed through the helper with id 1367257159 into
            // decodedTable. That copy then replaces the local table, and later lookups index into
            // it.
            if (table != null) {
                altCounterB = (altCounterA + 91) % 128
                val size = table.size
                val decodedTable = CharArray(size)
                var i = 0
                while (i < size) {
                    val step = altCounterA + 7
                    altCounterB = step % 128
                    if (step % 2 == 0) {
                        val encoded = table[i]
                        val decoded = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 319
                                val second = Gravity.getAbsoluteGravity(0, 0) + 6
                                val third = (3213 - KeyEvent.keyCodeFromString("")).toChar()
                                val zeroByte: Byte = 0
                                val minusOneByte = (zeroByte - 1).toByte()
                                method = MethodLookup.resolve(first, second, third, -283978279, false,
                                    decodeText(zeroByte.toShort(), minusOneByte, (-minusOneByte).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the helper in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // helper's own exception, and other failures are rethrown unchanged.
                            throw e.cause ?: e
                        }
                        decodedTable[i] = decoded
                        i = i ushr 1
                        continue
                    }
                    val encoded = table[i]
                    val decoded = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The cache lookup comes first. Only when it yields null is the method
                        // resolved through MethodLookup.resolve, with a one-int parameter list and
                        // a name built by decodeText.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 321
                            val second = Color.blue(0) + 6
                            val maxVolume = AudioTrack.getMaxVolume()
                            val third = (3214 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val zeroByte: Byte = 0
                            val minusOneByte = (zeroByte - 1).toByte()
                            method = MethodLookup.resolve(first, second, third, -283978279, false,
                                decodeText(zeroByte.toShort(), minusOneByte, (-minusOneByte).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decoded
                    // On this path i advances by one per entry, so every table slot is translated
                    // exactly once.
                    i++
                }
                table = decodedTable
            }
            // keyChar goes through the same one-int helper. The char code of the result is the row
            // width used in every index calculation below.
            val gridSize = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val complexFloat = TypedValue.complexToFloat(0)
                    val first = 320 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                    val second = 5 - TextUtils.lastIndexOf("", '0')
                    val third = (MotionEvent.axisFromString("") + 3214).toChar()
                    val zeroByte: Byte = 0
                    val minusOneByte = (zeroByte - 1).toByte()
                    method = MethodLookup.resolve(first, second, third, -283978279, false,
                        decodeText(zeroByte.toShort(), minusOneByte, (-minusOneByte).toByte().toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length, the last character is decoded alone by subtracting key and the
            // pairs cover the rest. Example: length 7 gives evenLength 6, result[6] = input[6] -
            // key, and pairs start at 0, 2 and 4.
            val result = CharArray(length)
            val evenLength: Int
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (input[evenLength].code - key).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // For a doubled character, the taken path at 203 shifts both chars down by
                    // key. For example, key 12 turns code 100 into 88.
                    if (state.firstChar == state.secondChar) {
                        val step = altCounterA + 19
                        altCounterB = step % 128
                        if (step % 2 == 0) {
                            result[state.index] = (state.firstChar.code % key).toChar()
                            result[state.index] = (state.secondChar.code * key).toChar()
                        } else {
                            result[state.index] = (state.firstChar.code - key).toChar()
                            result[state.index + 1] = (state.secondChar.code - key).toChar()
                        }
                    } else {
                        // The helper with id -171403031 receives state and the grid width four
                        // times. Its integer result is compared with state.secondColumn to choose
                        // one of three lookups.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, gridSize.code, state, state, gridSize.code,
                                state, state, gridSize.code, state, state, gridSize.code, state)
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0', 0) + 113
                                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
                                val third = View.getDefaultSize(0, 0).toChar()
                                val zeroByte: Byte = 0
                                val minusOneByte = (zeroByte - 1).toByte()
                                method = MethodLookup.resolve(first, second, third, 1269103991, false,
                                    decodeText(zeroByte.toShort(), minusOneByte, (minusOneByte + 4).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Here the first table index comes from another reflective helper. The
                        // second is computed row-major as secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            altCounterA = (altCounterB + 125) % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, gridSize.code, gridSize.code, state, state,
                                    gridSize.code, gridSize.code, state, gridSize.code, state)
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val first = 302 - TextUtils.getOffsetAfter("", 0)
                                    val second = 5 - TextUtils.indexOf("", '0')
                                    val third = ((KeyEvent.getMaxKeyCode() shr 16) + 17106).toChar()
                                    val zeroByte: Byte = 0
                                    val minusOneByte = (zeroByte - 1).toByte()
                                    method = MethodLookup.resolve(first, second, third, 1368916440, false,
                                        decodeText(zeroByte.toShort(), minusOneByte, (minusOneByte + 1).toByte().toInt()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo moves each column one step left
                            // and wraps without going negative. Example: width 5 and column 0 give
                            // (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                            val firstIndex = state.firstRow * gridSize.code + state.firstColumn
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                        } else {
                            // The columns are swapped between the pair: the first char takes
                            // (firstRow, secondColumn) and the second takes (secondRow,
                            // firstColumn). Example: width 5, with (1,2) and (3,4), gives indices
                            // 9 and 17.
                            val firstIndex = state.firstRow * gridSize.code + state.secondColumn
                            val secondIndex = state.secondRow * gridSize.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table!![secondIndex]
                            altCounterA = (altCounterB + 61) % 128
                        }
                    }
                    // Each pass consumes two input characters, matching the even bound checked by
                    // the loop.
                    state.index += 2
                }
            }
            // Every output char, including an odd trailing one, is XORed with the same fixed mask
            // as the final step.
            for (row in 0 until length) {
                result[row] = (result[row].code xor 0x359a).toChar()
            }
            // Results go back through out[0] rather than a return value. The callers cast it to
            // String.
            out[0] = String(result)
        }

        /**
         * Supplies the name argument of the FunctionReferenceImpl constructor, whose arity 3
         * matches Function3. The decoded string is interned, so equal values share one instance.
         */
        private fun decodeFirstName(): String {
            val chars = charArrayOf()
            val length = 7 - Gravity.getAbsoluteGravity(0, 0)
            val key = (ImageFormat.getBitsPerPixel(0) + 12).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(chars, length, key, result)
            return (result[0] as String).intern()
        }

        /**
         * Supplies the signature argument of the FunctionReferenceImpl constructor. The key is 6
         * minus the sign of the thread time compared with -1, and the decoded result is interned.
         */
        private fun decodeSecondName(): String {
            val chars = charArrayOf()
            val length = ExpandableListView.getPackedPositionType(0L) + 136
            val threadTime = SystemClock.currentThreadTimeMillis()
            val key = (6 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeString(chars, length, key, result)
            return (result[0] as String).intern()
        }
    }
}
