/*
 * Provides the inflate function of FragmentReceiveMoneyQrBinding as a Kotlin function reference of
 * arity three. The typed invoke passes the inflater, parent and attach flag straight to
 * FragmentReceiveMoneyQrBinding.inflate and returns the binding; the generic invoke casts its
 * three arguments and calls the typed one. The reference's name and JVM signature are not
 * literals. When INSTANCE is made during class initialization, decodeName and decodeSignature each
 * run decodeString, which builds the text from the companion's keys and tables through reflective
 * methods found by MethodLookup.
 */
package app.com.brd.ui.payment.qrcodepay.receive.receievemoney

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentReceiveMoneyQrBinding
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments are the arity 3, the owner class, the name, the signature and a flags value of 0.
 * FunctionReferenceImpl keeps these for reflection and for comparing references, and Function3
 * supplies the untyped invoke.
 */
internal class ReceiveMoneyQRFragmentBindingInflater : FunctionReferenceImpl(
    3, FragmentReceiveMoneyQrBinding::class.java, decodeName(), decodeSignature(), 0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every field here is static, so each decode and invoke reads and writes the same values. Each
     * counter or parity update takes a value modulo 128 and so stays between 0 and 127.
     */
    companion object {

        /**
         * Passed to the reflective method that produces the first character; it is set by
         * initTables.
         */
        private var outputKey = 0
        /**
         * Passed with seed to the length lookup, and mixed into both fallback length formulas.
         */
        private var lengthKey = 0
        /**
         * Read only when byteTable is null, both for a fallback length and for every character.
         */
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        /**
         * "Masked" below means xored with the fixed 64-bit constant and cut to Int. The masked
         * offsetKey is added to the start index and to the index of the fallback length.
         */
        private var offsetKey = 0

        /**
         * Source bytes for decodeChunk, whose result is passed as text to MethodLookup.resolve.
         */
        private val decodeTable = byteArrayOf()

        private const val decodeTableLength = 200

        private var decodeCounter = 0
        private var decodeParity = 1
        private var invokeCounter = 0
        private var invokeParity = 1
        private var initCounter = 0
        private var initParity = 1

        @JvmField
        val INSTANCE: ReceiveMoneyQRFragmentBindingInflater

        /**
         * initTables must run before INSTANCE is created, because the constructor's super-call
         * evaluates decodeName and decodeSignature, which read the keys and tables set there.
         */
        init {
            initTables()
            INSTANCE = ReceiveMoneyQRFragmentBindingInflater()
            val next = initCounter + 115
            initParity = next % 128
            if (next % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
        }

        /**
         * Sets the three keys and gives byteTable a value; shortTable stays null, so the decode
         * takes the byte-table paths.
         */
        private fun initTables() {
            offsetKey = 926079032
            lengthKey = -1355977389
            outputKey = 241943693
            byteTable = byteArrayOf()
        }

        // Name of the referenced function, decoded at runtime.
        private fun decodeName(): String {
            // These five values, each a constant adjusted by a platform call, are the only inputs
            // that differ from decodeSignature. Both functions then share decodeString and return
            // its out[0] slot.
            val seed = Color.rgb(0, 0, 0) + 16777119
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1742752501
            val shift = View.resolveSizeAndState(0, 0, 0).toShort()
            val mask = (KeyEvent.getDeadChar(0, 0) + 34).toByte()
            val extra = 1589204651 - (ViewConfiguration.getScrollBarSize() shr 8)
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, shift, mask, extra, out)
            // intern() returns the pooled instance, so equal names share one String object.
            return (out[0] as String).intern()
        }

        // JVM signature of the referenced function, decoded at runtime.
        private fun decodeSignature(): String {
            val seed = -98 - MotionEvent.axisFromString("")
            val offset = TextUtils.getTrimmedLength("") + 1742752508
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The comparisons turn the fraction into its sign, -1, 0 or 1, which becomes shift.
            val shift = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort()
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            // The same sign mapping is applied to the packed position, then offset by a constant
            // to form the mask byte.
            val mask = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) - 125).toByte()
            val maxVolume = AudioTrack.getMaxVolume()
            val extra = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1589204650
            val out = arrayOfNulls<Any>(1)
            decodeString(seed, offset, shift, mask, extra, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(seed: Int, offset: Int, shift: Short, mask: Byte, extra: Int, out: Array<Any?>) {
            // position carries the read index, the current and previous characters and the count
            // across the reflective call and the loop below.
            val position = PositionHolder()
            val builder = StringBuilder()
            val key = lengthKey
            // The first length comes from the method cached under one id, called with seed and
            // lengthKey. On a cache miss, that method is resolved from a descriptor whose text
            // comes from decodeChunk and whose parameters are two ints.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = seed
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val zero: Byte = 0
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 184,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        436898351, false, decodeChunk(zero.toInt(), zero, (zero + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps whatever the callee throws in InvocationTargetException.
                // Rethrowing its cause surfaces the callee's own exception, or the wrapper itself
                // when there is no cause.
                throw e.cause ?: e
            }
            val adjust: Int
            // A length of -1 sends the code to read the length from a table instead; adjust
            // records this, and later moves the start index by one.
            if (length == -1) {
                val next = decodeParity + 77
                decodeCounter = next % 128
                adjust = 1
            } else {
                adjust = 0
            }
            if (adjust != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        mapped[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 344,
                                    TextUtils.indexOf("", "", 0, 0) + 6,
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    -2094145327, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // With a byte table, the length byte sits at an index returned by the same two-int
                // method, this time called with offset and offsetKey. The parity of decodeCounter
                // + 85 picks which of two formulas turns that byte into the length.
                if (table != null) {
                    val next = decodeCounter + 85
                    decodeParity = next % 128
                    val result: Int
                    if (next % 2 == 0) {
                        val source = byteTable
                        val keyOffset = offsetKey
                        val lookup = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = keyOffset
                            args[0] = offset
                            var method = MethodLookup.getCached(-1536757839)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    184 - View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    436898351, false, decodeChunk(zero.toInt(), zero, (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (source!![lookup] - 3102604924969381171L).toInt().toByte() /
                            (lengthKey.toLong() or 0x2b0eaabdaf2d6d33L).toInt()
                    } else {
                        val source = byteTable
                        val keyOffset = offsetKey
                        val lookup = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = keyOffset
                            args[0] = offset
                            var method = MethodLookup.getCached(-1536757839)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    184 - Color.alpha(0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                    (Process.myPid() shr 22).toChar(),
                                    436898351, false, decodeChunk(zero.toInt(), zero, (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (source!![lookup].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    }
                    length = result.toByte().toInt()
                } else {
                    // Without a byte table, the length is a short from shortTable at offset plus
                    // the masked offsetKey; that short is masked again and shifted by the masked
                    // lengthKey.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                        xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all appending, so out[0] receives an empty string.
            if (length > 0) {
                // Characters are read backwards, so the index starts at the far end: offset +
                // length - 2 + masked offsetKey + adjust. It then drops by one on each step of the
                // loop.
                position.index = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + adjust
                val keyOutput = outputKey
                // A third reflective method is called with position, extra, outputKey and builder;
                // it returns the builder, to which position.current is then appended as the first
                // character.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = keyOutput
                    args[1] = extra
                    args[0] = position
                    var method = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 142,
                            5 - TextUtils.indexOf("", '0'),
                            (28755 - Color.alpha(0)).toChar(),
                            -802000467, false, decodeChunk(zero.toInt(), zero, zero),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(position.current)
                position.previous = position.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        val next = decodeParity + 83
                        decodeCounter = next % 128
                        mapped[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = mapped
                }
                val hasTable = if (table != null) 1 else 0
                // The first character is already in place, so count starts at 1 and the loop adds
                // length - 1 more.
                position.count = 1
                while (position.count < length) {
                    val next = decodeCounter + 87
                    decodeParity = next % 128
                    if (hasTable != 0) {
                        // Each new character is the previous one plus the masked table value after
                        // shift is added and the result is xored with mask. Every character
                        // therefore depends on all the characters before it.
                        val value = (byteTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        position.current =
                            (position.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // This is the same step, using a short read from shortTable when there is
                        // no byte table.
                        val value = (shortTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        position.current =
                            (position.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(position.current)
                    position.previous = position.current
                    position.count++
                }
            }
            val text = builder.toString()
            val next = decodeCounter + 107
            decodeParity = next % 128
            // The result is handed back only through out[0], which the callers read.
            out[0] = text
        }

        /**
         * Builds a string of stringLength * 4 + 1 characters. The first value is 110 - 2 *
         * chunkOffset, and each later one is the previous value minus the next byte of
         * decodeTable, read upward from index 4 - 3 * start.
         */
        private fun decodeChunk(
            start: Int, stringLength: Byte, chunkOffset: Byte
        ): String {
            var inputIndex = 3 - start * 3
            val inputString = decodeTable
            var value = 110 - chunkOffset * 2
            val lastIndex = stringLength * 4
            val outputString = ByteArray(lastIndex + 1)
            var outputIndex = 0
            while (true) {
                outputString[outputIndex] = value.toByte()
                inputIndex++
                val nextIndex = outputIndex + 1
                if (outputIndex == lastIndex) {
                    // Each stored byte is widened with and 0xFF, so each value maps straight to a
                    // char from 0 to 255 without going through a charset.
                    return String(CharArray(outputString.size) { (outputString[it].toInt() and 0xFF).toChar() })
                }
                val delta = inputString[inputIndex]
                outputIndex = nextIndex
                value = -delta + value
            }
        }
    }

    /**
     * Passes the three arguments unchanged to the generated FragmentReceiveMoneyQrBinding.inflate.
     * When attachToParent is true, the inflated root is also added to group.
     */
    fun invoke(
        inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean
    ): FragmentReceiveMoneyQrBinding {
        val first = invokeCounter + 33
        invokeParity = first % 128
        if (first % 2 == 0) {
            FragmentReceiveMoneyQrBinding.inflate(inflater, group, attachToParent)
            (null as Any?)!!.hashCode()
        }
        val binding = FragmentReceiveMoneyQrBinding.inflate(inflater, group, attachToParent)
        val second = invokeCounter + 21
        invokeParity = second % 128
        return binding
    }

    /**
     * This is the untyped entry point from Function3. p1 must be a LayoutInflater and p3 a
     * Boolean, both non-null, while p2 may be null. Any other type fails its cast with an
     * exception before anything is inflated.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = invokeParity + 31
        invokeCounter = first % 128
        val parity = first % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val booleanValue = p3 as Boolean
        if (parity != 0) {
            invoke(inflater, group, booleanValue)
            (null as Any?)!!.hashCode()
        }
        // Every invoke inflates a fresh binding, so no view is reused between calls.
        val binding = invoke(inflater, group, booleanValue)
        val second = invokeCounter + 81
        invokeParity = second % 128
        if (second % 2 == 0) {
            val quotient = 30 / 0
        }
        return binding
    }
}
