/*
 * Provides a three-argument function object that inflates FragmentAddNewUtilityBillBinding, and
 * builds the name and signature strings it reports as a function reference. When the object is
 * first initialised, referenceName and referenceSignature each derive five arguments from fixed
 * constants and Android framework calls, then pass them to buildString. buildString gets a length,
 * a start position and the first character from helper methods that MethodLookup resolves and that
 * are called reflectively. It then adds each later character by reading a table backwards and
 * summing decoded deltas onto the previous character. The file-level counters are shared by all
 * these functions and hold values modulo 128; their parity picks some branches.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.shared.databinding.FragmentAddNewUtilityBillBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * The key is XORed as a Long and then cut to Int and then to Byte or Short, so only its low bits
 * reach the tables and keys.
 */
private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

/**
 * typeName reads this array only when its s argument is negative. Every call in this file passes s
 * = 0, so no element is ever read.
 */
private val nameBytes: ByteArray? = byteArrayOf()
private const val NAME_SEED = 81
/**
 * Each update stores (counter + constant) % 128, so these stay in 0..127.
 */
private var decodeParity = 0
private var decodeStep = 1
private var invokeTick = 0
private var invokeSeed = 1
private var initTick = 0
private var initSeed = 1

/**
 * Read with !! only on the paths taken when byteTable is null.
 */
private var shortTable: ShortArray? = null
/**
 * These keys go raw to the reflective helpers but are XORed with XOR_KEY before any arithmetic in
 * buildString.
 */
private var indexKey = -106818050
private var lengthKey = 1860359215
private var charKey = 1889495639
private var byteTable: ByteArray? = byteArrayOf()

/**
 * The constructor arguments are evaluated before the object exists, so the name and signature are
 * decoded once, on first access to this singleton.
 */
internal object InflateUtilityBillBinding : FunctionReferenceImpl(
    3, // number of arguments
    FragmentAddNewUtilityBillBinding::class.java, // owner of the method
    referenceName(), // name, decoded at runtime
    referenceSignature(), // signature, decoded at runtime
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    // Runs after the superclass constructor, so the strings are already built; it changes only
    // initTick.
    init {
        val step = initSeed + 101
        initTick = step % 128
    }

    // Narrowing the return type from Any? keeps the Function3 contract and lets Kotlin callers get
    // the typed binding.
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddNewUtilityBillBinding {
        // The counter updates around inflate do not change the binding that is returned.
        val tick = invokeSeed + 111
        invokeTick = tick % 128
        val binding = FragmentAddNewUtilityBillBinding.inflate(inflater, group, attachToParent)
        val next = invokeSeed + 123
        invokeTick = next % 128
        return binding
    }
}

private fun referenceName(): String {
    val seed = 1043351274 - ImageFormat.getBitsPerPixel(0)
    val index = Color.red(0) - 1452243149
    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    // extra is 1 minus the sign of the timeout: 0 when positive, 1 when zero, 2 when negative.
    val extra = (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toShort()
    val offset = (View.MeasureSpec.getMode(0) - 68).toByte()
    val base = 541980933 - Color.alpha(0)
    val out = arrayOfNulls<Any>(1)
    buildString(seed, index, extra, offset, base, out)
    // buildString always fills out[0] unless it throws, so the cast has a string to work on;
    // intern returns the canonical instance.
    return (out[0] as String).intern()
}

private fun referenceSignature(): String {
    val seed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1043351399
    val index = -1452243143 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
    val extra = KeyEvent.getDeadChar(0, 0).toShort()
    val offset = (-18 - TextUtils.getTrimmedLength("")).toByte()
    val base = TextUtils.indexOf("", '0', 0, 0) + 541980934
    val out = arrayOfNulls<Any>(1)
    buildString(seed, index, extra, offset, base, out)
    return (out[0] as String).intern()
}

// Decodes an encoded string into out[0]; the length, position and first-character
// helpers are resolved through MethodLookup and called reflectively.
private fun buildString(
    seed: Int,
    index: Int,
    extra: Short,
    offset: Byte,
    base: Int,
    out: Array<Any?>
) {
    // cursor carries the read position, the current and previous characters, and the loop index.
    // It is handed to the four-argument helper before cursor.current is first read.
    val cursor = PositionHolder()
    val output = StringBuilder()
    val lengthSeed = lengthKey
    // The helper is cached under an id and loaded on a miss. The position lookup further down uses
    // the same id and parameter types.
    var length = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthSeed
        args[0] = seed
        var method: Any? = MethodLookup.cached(-1536757839)
        if (method == null) {
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            method = MethodLookup.load(
                Color.alpha(0) + 184,
                5 - TextUtils.indexOf("", '0'),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                436898351,
                false,
                typeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Rethrows the helper's own exception rather than the reflective wrapper. When there is no
        // cause, the wrapper itself is rethrown.
        throw e.cause ?: e
    }

    val flag: Int
    // A length of -1 selects the table path, in which the real length is read from a table.
    if (length == -1) {
        val step = decodeStep + 51
        decodeParity = step % 128
        flag = 1
    } else {
        flag = 0
    }

    if (flag != 0) {
        // Each byte of byteTable is passed, widened to Int, through a one-argument helper into a
        // copy. Both parity branches size the copy the same way.
        var table = byteTable
        if (table != null) {
            val step = decodeStep + 123
            decodeParity = step % 128
            val size: Int
            val copy: ByteArray
            if (step % 2 != 0) {
                size = table.size
                copy = ByteArray(size)
            } else {
                size = table.size
                copy = ByteArray(size)
            }
            for (k in 0 until size) {
                val raw = table[k]
                val decoded = try {
                    val args = arrayOf<Any?>(raw.toInt())
                    var method: Any? = MethodLookup.cached(1027704143)
                    if (method == null) {
                        val first = 344 - Color.alpha(0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.load(
                            first,
                            7 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copy[k] = decoded
            }
            table = copy
        }
        if (table != null) {
            val step = decodeStep + 83
            decodeParity = step % 128
            // The length entry is read from the byteTable field itself, not from the transformed
            // copy.
            val sourceTable = byteTable
            val indexSeed = indexKey
            val position = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = indexSeed
                args[0] = index
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.load(
                        (ViewConfiguration.getTapTimeout() shr 16) + 184,
                        Color.blue(0) + 6,
                        View.MeasureSpec.getSize(0).toChar(),
                        436898351,
                        false,
                        typeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The sum is cut to a byte, so the length falls in -128..127; any value of 0 or less
            // later yields an empty string.
            length = ((sourceTable!![position].toLong() xor XOR_KEY).toInt().toByte()
                    + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
            // The slot is index plus the decoded indexKey, and the result is cut to a Short.
            length = ((shortTable!![index + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }

    // If length is 0 or negative, decoding is skipped and out[0] becomes the empty string.
    if (length > 0) {
        // Reading moves backwards from here: one helper-supplied character plus length-1 table
        // entries gives length characters. For length 4 the entries read are start, start-1 and
        // start-2.
        val start = index + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
        val adjust: Int
        if (flag != 0) {
            val step = decodeStep + 125
            decodeParity = step % 128
            // A one-slot shift is applied only on the table path, and only when the step is even.
            adjust = if (step % 2 == 0) 1 else 0
        } else {
            adjust = 0
        }
        cursor.position = start + adjust
        val charSeed = charKey
        // The helper's return value is cast to StringBuilder, and the first character is appended
        // to that builder.
        val appended = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = output
            args[2] = charSeed
            args[1] = base
            args[0] = cursor
            var method: Any? = MethodLookup.cached(1851659315)
            if (method == null) {
                val first = 142 - KeyEvent.getDeadChar(0, 0)
                val friction = ViewConfiguration.getScrollFriction()
                val second = 7 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                val marker = (28755 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = MethodLookup.load(
                    first,
                    second,
                    marker,
                    -802000467,
                    false,
                    typeName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(cursor.current)
        // previous seeds the running sum that every later character adds to.
        cursor.previous = cursor.current

        // Only whether decodedTable is null matters below; the loop reads byteTable directly.
        var decodedTable = byteTable
        if (decodedTable != null) {
            val size = decodedTable.size
            val copy = ByteArray(size)
            var k = 0
            while (k < size) {
                val step = decodeStep + 65
                decodeParity = step % 128
                if (step % 2 != 0) {
                    copy[k] = (decodedTable[k] * 3102604924969381171L).toInt().toByte()
                    continue
                }
                copy[k] = (decodedTable[k].toLong() xor XOR_KEY).toInt().toByte()
                k++
            }
            decodedTable = copy
        }

        val useBytes: Int
        if (decodedTable != null) {
            val step = decodeParity + 33
            decodeStep = step % 128
            useBytes = 1
        } else {
            useBytes = 0
        }

        cursor.index = 1
        // Runs length-1 times, because index starts at 1.
        while (cursor.index < length) {
            val step = decodeStep + 25
            var tick = step % 128
            decodeParity = tick
            if (useBytes != 0) {
                tick += 65
                decodeStep = tick % 128
                // Each character equals previous plus ((entry + extra, truncated) XOR offset), so
                // the entries hold deltas. For example, with previous 100, entry 5, extra 1 and
                // offset 2, the delta is 6 XOR 2 = 4, giving 104. The post-decrement then moves
                // one slot back.
                val encoded = (byteTable!![cursor.position--].toLong() xor XOR_KEY).toInt().toByte()
                cursor.current = (cursor.previous + ((encoded + extra).toByte().toInt() xor offset.toInt())).toChar()
            } else {
                val encoded = (shortTable!![cursor.position--].toLong() xor XOR_KEY).toInt().toShort()
                cursor.current = (cursor.previous + ((encoded + extra).toShort().toInt() xor offset.toInt())).toChar()
            }
            output.append(cursor.current)
            cursor.previous = cursor.current
            cursor.index++
            val next = decodeStep + 117
            decodeParity = next % 128
        }
    }

    // Written on every path that does not throw, including the empty case.
    out[0] = output.toString()
}

// Builds the type name passed to MethodLookup from nameBytes.
private fun typeName(s: Short, i: Int, s1: Short): String {
    var value = s1 * 2 + 108
    var pos = i + 4
    val count = s * 4
    val source = nameBytes
    val result = ByteArray(1 - count)
    val last = 0 - count
    val n0 = 0
    var n = n0
    if (source == null) {
        value = pos + value
    }
    while (true) {
        result[n] = value.toByte()
        if (n == last) {
            // Each byte is masked to 0..255 and mapped straight to a char.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        pos++
        val step = source!![pos]
        n++
        value += step
    }
}
